/*
 * Collects many named parameters, such as order, SKU, user, token, navigation and display values,
 * as mutable fields with getters and setters and no logic between them. Fields are declared in
 * scattered groups among the accessors, but declaration order changes nothing, and each accessor
 * reads or writes only its own field.
 */
package net.altenex.fitax.bean;

public class AndroidParamsBean {

    private String skuId;
    /**
     * skuNumber and sourceType are ints that read as 0 until set; no range is checked, so zero or
     * negative counts are stored as given.
     */
    private int skuNumber;
    private int sourceType;
    private String isPromoters;
    private String companyId;
    /**
     * orderId and the later orderIds are separate String fields, and setting one never updates the
     * other.
     */
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getSkuNumber() {
        return skuNumber;
    }

    public void setSkuNumber(int skuNumber) {
        this.skuNumber = skuNumber;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getIsPromoters() {
        return isPromoters;
    }

    public void setIsPromoters(String isPromoters) {
        this.isPromoters = isPromoters;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Declared without an access modifier, so other classes in this package can read or write it
     * directly without going through the accessors; it starts false.
     */
    boolean whetherExperience = false;

    public boolean isWhetherExperience() {
        return whetherExperience;
    }

    public void setWhetherExperience(boolean whetherExperience) {
        this.whetherExperience = whetherExperience;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    private String period;
    private String excelUrl;

    public String getExcelUrl() {
        return excelUrl;
    }

    public void setExcelUrl(String excelUrl) {
        this.excelUrl = excelUrl;
    }

    /**
     * The setter is named setHorizontal while the getter is isHorizontal; isShowTitleByUrl and
     * setShowTitleByUrl follow the same pattern.
     */
    private boolean isHorizontal = false;

    public boolean isHorizontal() {
        return isHorizontal;
    }

    public void setHorizontal(boolean horizontal) {
        isHorizontal = horizontal;
    }

    private String tokenEmpNo;
    private String orderIds;

    public String getTokenEmpNo() {
        return tokenEmpNo;
    }

    public void setTokenEmpNo(String tokenEmpNo) {
        this.tokenEmpNo = tokenEmpNo;
    }


    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    private String userid;
    private String username;
    private String sysCode;
    private String fromSysCode;
    /**
     * backIds is a boxed Integer that starts at 0 but accepts null through setBackIds; a caller
     * that unboxes the getter's result to int then gets a NullPointerException.
     */
    private Integer backIds = 0;
    private boolean isShowTitleByUrl = false;
    /**
     * navType is text whose default is "0", so an instance where it was never set reports "0"
     * rather than null.
     */
    private String navType = "0";
    private String status;
    private String token;
    /**
     * userId is a different field from userid above; the two are set and read independently, so
     * setting one does not fill the other.
     */
    private String userId;
    private String platform;
    private String urlstr;
    private String title;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSysCode() {
        return sysCode;
    }

    public void setSysCode(String sysCode) {
        this.sysCode = sysCode;
    }

    public String getFromSysCode() {
        return fromSysCode;
    }

    public void setFromSysCode(String fromSysCode) {
        this.fromSysCode = fromSysCode;
    }

    public Integer getBackIds() {
        return backIds;
    }

    public void setBackIds(Integer backIds) {
        this.backIds = backIds;
    }

    public boolean isShowTitleByUrl() {
        return isShowTitleByUrl;
    }

    public void setShowTitleByUrl(boolean showTitleByUrl) {
        isShowTitleByUrl = showTitleByUrl;
    }

    public String getNavType() {
        return navType;
    }

    public void setNavType(String navType) {
        this.navType = navType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getUrlstr() {
        return urlstr;
    }

    public void setUrlstr(String urlstr) {
        this.urlstr = urlstr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * id is declared last, after its accessors; Java allows this because field references inside
     * methods resolve regardless of their position in the class.
     */
    private String id;
}
