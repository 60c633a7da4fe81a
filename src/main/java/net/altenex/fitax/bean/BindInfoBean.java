/*
 * Holds two String bindings and a boolean flag; the field names are upper case, so the accessors
 * become getPHONE, getWECHAT and isPHONE_PWD.
 */
package net.altenex.fitax.bean;

public class BindInfoBean {

    private String PHONE;
    private String WECHAT;
    /**
     * Defaults to false until set.
     */
    private boolean PHONE_PWD;

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getWECHAT() {
        return WECHAT;
    }

    public void setWECHAT(String WECHAT) {
        this.WECHAT = WECHAT;
    }

    public boolean isPHONE_PWD() {
        return PHONE_PWD;
    }

    public void setPHONE_PWD(boolean PHONE_PWD) {
        this.PHONE_PWD = PHONE_PWD;
    }
}
