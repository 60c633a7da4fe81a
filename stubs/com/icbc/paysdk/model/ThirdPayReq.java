/*
 * Stand-in for the ICBC pay SDK's ThirdPayReq (the ICBC/Alipay payment services can't be reached
 * from this host): the signed order that the merchant's server prepared for a payment.
 */
package com.icbc.paysdk.model;

/**
 * One payment request: interface name and version, order data, merchant signature and
 * certificate, client type.
 */
public class ThirdPayReq {

    private String interfaceName;
    private String interfaceVersion;
    private String tranData;
    private String merSignMsg;
    private String merCert;
    private String clientType;

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setInterfaceVersion(String interfaceVersion) {
        this.interfaceVersion = interfaceVersion;
    }

    public void setTranData(String tranData) {
        this.tranData = tranData;
    }

    public void setMerSignMsg(String merSignMsg) {
        this.merSignMsg = merSignMsg;
    }

    public void setMerCert(String merCert) {
        this.merCert = merCert;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }
}
