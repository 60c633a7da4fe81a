/*
 * Holds one ad material entry as plain mutable state: fifteen private fields, each with a getter
 * that returns exactly what its setter last stored, with no validation, conversion or rules
 * between fields.
 */
package net.altenex.fitax.bean;

public class AdItemBean {

    /**
     * String fields start as null and stay null until their setter runs, so code that reads them
     * must handle an absent value.
     */
    private String adMaterialLink;
    /**
     * Every int field starts at 0 when the object is created, so an unset size, window, type,
     * sort, height or status reads the same as an explicit 0.
     */
    private int adMaterialSize;
    private int adMaterialWindow;
    private int adMaterialType;
    private int adSort;
    private String adMaterialName;
    private String adMaterialDes;
    private int adMaterialHeight;
    private String adMaterialCode;
    private String adMaterial;
    /**
     * The accessors repeat the spelling adMaterialWith, so renaming this field also means renaming
     * getAdMaterialWith and setAdMaterialWith.
     */
    private int adMaterialWith;
    /**
     * The id is text, not a number, so equality checks on it need equals rather than ==.
     */
    private String id;
    private String ext2;
    private String ext1;
    /**
     * No range is enforced on status, so a negative value or any other int is stored as given.
     */
    private int status;

    public String getAdMaterialLink() {
        return adMaterialLink;
    }

    public void setAdMaterialLink(String adMaterialLink) {
        this.adMaterialLink = adMaterialLink;
    }

    public int getAdMaterialSize() {
        return adMaterialSize;
    }

    public void setAdMaterialSize(int adMaterialSize) {
        this.adMaterialSize = adMaterialSize;
    }

    public int getAdMaterialWindow() {
        return adMaterialWindow;
    }

    public void setAdMaterialWindow(int adMaterialWindow) {
        this.adMaterialWindow = adMaterialWindow;
    }

    public int getAdMaterialType() {
        return adMaterialType;
    }

    public void setAdMaterialType(int adMaterialType) {
        this.adMaterialType = adMaterialType;
    }

    public int getAdSort() {
        return adSort;
    }

    public void setAdSort(int adSort) {
        this.adSort = adSort;
    }

    public String getAdMaterialName() {
        return adMaterialName;
    }

    public void setAdMaterialName(String adMaterialName) {
        this.adMaterialName = adMaterialName;
    }

    public String getAdMaterialDes() {
        return adMaterialDes;
    }

    public void setAdMaterialDes(String adMaterialDes) {
        this.adMaterialDes = adMaterialDes;
    }

    public int getAdMaterialHeight() {
        return adMaterialHeight;
    }

    public void setAdMaterialHeight(int adMaterialHeight) {
        this.adMaterialHeight = adMaterialHeight;
    }

    public String getAdMaterialCode() {
        return adMaterialCode;
    }

    public void setAdMaterialCode(String adMaterialCode) {
        this.adMaterialCode = adMaterialCode;
    }

    public String getAdMaterial() {
        return adMaterial;
    }

    public void setAdMaterial(String adMaterial) {
        this.adMaterial = adMaterial;
    }

    public int getAdMaterialWith() {
        return adMaterialWith;
    }

    public void setAdMaterialWith(int adMaterialWith) {
        this.adMaterialWith = adMaterialWith;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
