/*
 * Carries one case's fields as plain get and set pairs, with no checks or conversion. Text fields
 * are null until set, while duration and heatNumber start at 0, so a missing number reads the same
 * as a real zero.
 */
package net.altenex.fitax.net.beans;

/**
 * One case of the case list.
 */
public class CaseBean {

    private String caseId;
    private String caseName;
    /**
     * A path relative to the file host.
     */
    private String cover;
    /**
     * typeText and typeCodeText are kept as separate strings; nothing here links one to the other.
     */
    private String typeCodeText;
    private String typeText;
    /**
     * Days the case took.
     */
    private int duration;
    /**
     * How many people viewed it.
     */
    private int heatNumber;
    /**
     * Comma separated tags.
     */
    private String tagData;

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseName() {
        return caseName;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTypeCodeText() {
        return typeCodeText;
    }

    public void setTypeCodeText(String typeCodeText) {
        this.typeCodeText = typeCodeText;
    }

    public String getTypeText() {
        return typeText;
    }

    public void setTypeText(String typeText) {
        this.typeText = typeText;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getHeatNumber() {
        return heatNumber;
    }

    public void setHeatNumber(int heatNumber) {
        this.heatNumber = heatNumber;
    }

    /**
     * Returns the raw comma separated text; splitting it into tags, and handling null or empty, is
     * left to the caller.
     */
    public String getTagData() {
        return tagData;
    }

    public void setTagData(String tagData) {
        this.tagData = tagData;
    }
}
