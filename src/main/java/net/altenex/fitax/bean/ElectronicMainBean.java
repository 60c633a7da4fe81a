package net.altenex.fitax.bean;

import java.util.List;

/**
 * Answer of the contract query by contract number or id: the matching contracts.
 */
public class ElectronicMainBean {

    /**
     * This is null until set, so callers check it before iterating.
     */
    private List<ElectronicBean> data;

    public List<ElectronicBean> getData() {
        return data;
    }

    public void setData(List<ElectronicBean> data) {
        this.data = data;
    }
}
