package net.altenex.fitax.bean;

/**
 * Links an ad slot to an ad block: code is the slot (location code) and ext1 holds the code of the
 * ad block shown in it.
 */
public class RelationBean {

    /**
     * The slot's location code, the same kind of code that is sent in the ad query.
     */
    private String code;
    /**
     * Compared with {@link AdDataBean#getCode()} to pair the slot with its ads.
     */
    private String ext1;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }
}
