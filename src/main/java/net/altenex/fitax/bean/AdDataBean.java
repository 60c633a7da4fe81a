package net.altenex.fitax.bean;

import java.util.List;

/**
 * One ad block: its code and the ad items it holds, in the order the server sends them.
 */
public class AdDataBean {

    /**
     * Matched against {@link RelationBean#getExt1()}.
     */
    private String code;
    /**
     * Null when the server sends no items.
     */
    private List<AdItemBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the list itself; null when the server sent no items.
     */
    public List<AdItemBean> getData() {
        return data;
    }

    public void setData(List<AdItemBean> data) {
        this.data = data;
    }
}
