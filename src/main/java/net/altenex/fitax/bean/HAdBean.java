package net.altenex.fitax.bean;

import java.util.List;

/**
 * Answer of the ad query by location codes: the ad blocks and the relations that place each block
 * in a slot.
 */
public class HAdBean {

    private List<AdDataBean> adData;
    /**
     * Each relation's ext1 is matched against an adData block's code to find the ads for that
     * slot.
     */
    private List<RelationBean> relation;

    public List<AdDataBean> getAdData() {
        return adData;
    }

    public void setAdData(List<AdDataBean> adData) {
        this.adData = adData;
    }

    public List<RelationBean> getRelation() {
        return relation;
    }

    public void setRelation(List<RelationBean> relation) {
        this.relation = relation;
    }
}
