package com.altenex.wallet.bean;

/**
 * One city of the city list (获取城市列表) asked for by a region code (the parent's code; none
 * for the provinces).
 */
public class CityBean {

    /**
     * This is the code to send as the parent code when asking for the next level's list.
     */
    private String code;   //地区编码
    private String name;   //名称
    private String parentCode;   //上级编码

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null until set; see the class note for provinces.
     */
    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
