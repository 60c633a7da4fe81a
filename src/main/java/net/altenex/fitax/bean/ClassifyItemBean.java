/*
 * Holds thirteen String values for one item, each read and written only through its own getter and
 * setter. Nothing is computed, validated or linked between fields: a setter stores the reference
 * it is given, including null, and the matching getter returns that same reference. A new instance
 * has every field null until its setter runs.
 */
package net.altenex.fitax.bean;

public class ClassifyItemBean {

    private String comProId;
    private String wapDetailsUrl;
    private String comDefaultSkuCode;
    private String comServeLabelsName;
    /**
     * compLabelName begins with comp rather than the com prefix its neighbours use, and its
     * accessors keep that spelling, so code looking it up by the com pattern will not find it.
     */
    private String compLabelName;
    private String comName;
    private String comCode;
    private String comSlogan;
    private String comRemark;
    private String comDefaultSkuImg;
    /**
     * Sales volume is held as text, so ordering by it compares characters: "9" sorts after "10"
     * unless the caller parses the values to numbers first.
     */
    private String comSalesVolumeSum;
    /**
     * The field and both accessors end in Pricea. Like comSkuMarketPrice below, it is a String, so
     * any arithmetic or comparison between the two prices needs parsing first.
     */
    private String comDefaultSkuPricea;
    private String comSkuMarketPrice;

    public String getComProId() {
        return comProId;
    }

    public void setComProId(String comProId) {
        this.comProId = comProId;
    }

    public String getWapDetailsUrl() {
        return wapDetailsUrl;
    }

    public void setWapDetailsUrl(String wapDetailsUrl) {
        this.wapDetailsUrl = wapDetailsUrl;
    }

    public String getComDefaultSkuCode() {
        return comDefaultSkuCode;
    }

    public void setComDefaultSkuCode(String comDefaultSkuCode) {
        this.comDefaultSkuCode = comDefaultSkuCode;
    }

    public String getComServeLabelsName() {
        return comServeLabelsName;
    }

    public void setComServeLabelsName(String comServeLabelsName) {
        this.comServeLabelsName = comServeLabelsName;
    }

    public String getCompLabelName() {
        return compLabelName;
    }

    public void setCompLabelName(String compLabelName) {
        this.compLabelName = compLabelName;
    }

    public String getComName() {
        return comName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public String getComCode() {
        return comCode;
    }

    public void setComCode(String comCode) {
        this.comCode = comCode;
    }

    public String getComSlogan() {
        return comSlogan;
    }

    public void setComSlogan(String comSlogan) {
        this.comSlogan = comSlogan;
    }

    public String getComRemark() {
        return comRemark;
    }

    public void setComRemark(String comRemark) {
        this.comRemark = comRemark;
    }

    public String getComDefaultSkuImg() {
        return comDefaultSkuImg;
    }

    public void setComDefaultSkuImg(String comDefaultSkuImg) {
        this.comDefaultSkuImg = comDefaultSkuImg;
    }

    public String getComSalesVolumeSum() {
        return comSalesVolumeSum;
    }

    public void setComSalesVolumeSum(String comSalesVolumeSum) {
        this.comSalesVolumeSum = comSalesVolumeSum;
    }

    public String getComDefaultSkuPricea() {
        return comDefaultSkuPricea;
    }

    public void setComDefaultSkuPricea(String comDefaultSkuPricea) {
        this.comDefaultSkuPricea = comDefaultSkuPricea;
    }

    public String getComSkuMarketPrice() {
        return comSkuMarketPrice;
    }

    public void setComSkuMarketPrice(String comSkuMarketPrice) {
        this.comSkuMarketPrice = comSkuMarketPrice;
    }
}
