/*
 * Holds six String values for one item, each with a plain getter and setter; all six field names
 * also appear in ClassifyItemBean. Setters store the reference as given without checks, and every
 * field stays null until its setter is called.
 */
package net.altenex.fitax.bean;

public class GoodsItemBean {

    private String comDefaultSkuImg;
    private String comProId;
    private String comName;
    private String comDefaultSkuCode;
    /**
     * Stored as text with no check on its form; a null or empty value passed in is returned
     * unchanged by getWapDetailsUrl.
     */
    private String wapDetailsUrl;
    private String comCode;

    public String getComDefaultSkuImg() {
        return comDefaultSkuImg;
    }

    public void setComDefaultSkuImg(String comDefaultSkuImg) {
        this.comDefaultSkuImg = comDefaultSkuImg;
    }

    public String getComProId() {
        return comProId;
    }

    public void setComProId(String comProId) {
        this.comProId = comProId;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComDefaultSkuCode() {
        return comDefaultSkuCode;
    }

    public void setComDefaultSkuCode(String comDefaultSkuCode) {
        this.comDefaultSkuCode = comDefaultSkuCode;
    }

    public String getWapDetailsUrl() {
        return wapDetailsUrl;
    }

    public void setWapDetailsUrl(String wapDetailsUrl) {
        this.wapDetailsUrl = wapDetailsUrl;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }
}
