/*
 * Holds a code, its display text and a Boolean flag that starts false. The setter accepts null,
 * after which getaBoolean returns null and auto-unboxing that result throws.
 */
package net.altenex.fitax.bean;

public class CaseDialogBean {
    private String typeCodeText;

    private String typeCode;

    private Boolean aBoolean=false;

    public String getTypeCodeText() {
        return typeCodeText;
    }

    public void setTypeCodeText(String typeCodeText) {
        this.typeCodeText = typeCodeText;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public Boolean getaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(Boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
