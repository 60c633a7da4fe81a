package net.altenex.fitax.net.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the WeChat pay request: the signed parameters handed to the WeChat SDK.
 */
public class WechatPayInfo {

    /**
     * Null when the answer has no payParam; check before calling the SDK.
     */
    private PayParamBean payParam;

    public PayParamBean getPayParam() {
        return payParam;
    }

    public void setPayParam(PayParamBean payParam) {
        this.payParam = payParam;
    }

    /**
     * The WeChat pay request fields, named as WeChat names them; the signature covers all of them,
     * so they are passed on unchanged.
     */
    public static class PayParamBean {

        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * Text, not a number, so the signed value goes on exactly as received.
         */
        private String timestamp;
        /**
         * Sent as "package", a Java keyword.
         */
        @SerializedName("package")
        private String packageX;
        /**
         * Covers every field above; changing any of them, even reformatting timestamp, makes the
         * signature fail.
         */
        private String sign;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Renaming packageX is harmless, but dropping the annotation would map the key packageX
         * and leave this null.
         */
        public String getPackageX() {
            return packageX;
        }

        public void setPackageX(String packageX) {
            this.packageX = packageX;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
