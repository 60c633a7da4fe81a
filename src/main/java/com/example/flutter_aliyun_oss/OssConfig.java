/*
 * Immutable holder for the bucket name, endpoint, secret and sysCode that the plugin passes to
 * OssHelper on init. The nested Builder collects the four values through chained setters, and
 * build copies them into a new OssConfig. Any value never set stays null.
 */
package com.example.flutter_aliyun_oss;

public class OssConfig {
    private String sysCode;
    private String secret;
    private String endPoint;
    private String bucketName;

    /**
     * Copies the builder's current values, so later setter calls on the same builder do not change
     * configs already built.
     */
    private OssConfig(Builder builder) {
        sysCode = builder.sysCode;
        secret = builder.secret;
        endPoint = builder.endPoint;
        bucketName = builder.bucketName;
    }

    public String getSysCode() {
        return sysCode;
    }

    public String getSecret() {
        return secret;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    /* 构建者模式 */
    public static class Builder {
        private String sysCode;
        private String secret;
        private String endPoint;
        private String bucketName;


        public Builder setSysCode(String sysCode) {
            this.sysCode = sysCode;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setEndPoint(String endPoint) {
            this.endPoint = endPoint;
            return this;
        }

        public Builder setBucketName(String bucketName) {
            this.bucketName = bucketName;
            return this;
        }

        public OssConfig build() {
            return new OssConfig(this);
        }
    }

    /**
     * Renders all four fields in the form OssConfig{sysCode='a', secret='b', endPoint='c',
     * bucketName='d'}; a null field prints as null.
     */
    @Override
    public String toString() {
        return "OssConfig{" +
                "sysCode='" + sysCode + '\'' +
                ", secret='" + secret + '\'' +
                ", endPoint='" + endPoint + '\'' +
                ", bucketName='" + bucketName + '\'' +
                '}';
    }
}
