/*
 * Holds two text fields from a result, keyData and extInfo, with no interpretation of their
 * values.
 */
package net.altenex.fitax.bean;

/**
 * 我的收益
 */
public class ShareAmountBean {
    private String keyData;//	成功  成功登录
    private String extInfo;//处理结果 notLogin:未登录
    public String getKeyData() {
        return keyData;
    }

    public void setKeyData(String keyData) {
        this.keyData = keyData;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

}
