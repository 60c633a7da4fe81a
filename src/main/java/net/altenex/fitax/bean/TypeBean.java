/*
 * Pairs a type code with its display text, both held as Strings with plain accessors and no
 * checks.
 */
package net.altenex.fitax.bean;

public class TypeBean {
    /**
     * typeCode : string
     * typeCodeText : string
     */

    private String typeCode;
    /**
     * Independent of typeCode; setting one never changes the other.
     */
    private String typeCodeText;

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
}
