package com.altenex.wallet.bean;

/**
 * Data of the real-name submission's answer (实名认证): the id of the certificate.
 */
public class RealNameAuthenticationBean {

    /**
     * Null until set, since only a real-name submission's answer carries it.
     */
    private String certificateId;

    public String getCertificateId() {
        return certificateId;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }
}
