/*
 * Holds version details as plain fields: text such as the app code, title, version numbers,
 * outline and download address, plus two int settings. The accessors only store and return these
 * values.
 */
package net.altenex.fitax.bean;

public class AppVersionBean {
    private String appcode;

    public String getAppcode() {
        return appcode;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;
    private String editionNo;
    /**
     * editionNo and editionOrdinal are Strings, so ordering versions numerically requires parsing
     * them first; comparing the text directly puts "10" before "9".
     */
    private String editionOrdinal;
    private String outline;
    private String downloadAddress;
    private String editionsItem;
    /**
     * remind and renewMethod start at 0 and accept any int; nothing in this class maps their
     * values to behaviour.
     */
    private int remind;
    private int renewMethod;
    private String des;

    public String getEditionNo() {
        return editionNo;
    }

    public void setEditionNo(String editionNo) {
        this.editionNo = editionNo;
    }

    public String getEditionOrdinal() {
        return editionOrdinal;
    }

    public void setEditionOrdinal(String editionOrdinal) {
        this.editionOrdinal = editionOrdinal;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public String getEditionsItem() {
        return editionsItem;
    }

    public void setEditionsItem(String editionsItem) {
        this.editionsItem = editionsItem;
    }

    public int getRenewMethod() {
        return renewMethod;
    }

    public void setRenewMethod(int renewMethod) {
        this.renewMethod = renewMethod;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public String getOutline() {
        return outline;
    }

    public void setOutline(String outline) {
        this.outline = outline;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
