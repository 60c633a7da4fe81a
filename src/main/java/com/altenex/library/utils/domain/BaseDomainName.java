package com.altenex.library.utils.domain;

/**
 * The addresses and codes of one environment. Every URL ends in "/": Retrofit needs that of a
 * base URL, and the web addresses are built by appending relative paths.
 */
public abstract class BaseDomainName {

    /**
     * Prefix put before each service's host name, e.g. "test-" for the test environment.
     */
    protected abstract String hostPrefix();

    /**
     * The environment type that the Flutter pages ask for ("getDomainType").
     */
    public abstract String getFlutterDomain();

    private String host(String service) {
        return DomainConfig.host(hostPrefix() + service);
    }

    /**
     * 网关（登录、首页、消息等接口）
     */
    public String getBaseUrlLogin() {
        return host("gateway");
    }

    /**
     * 网关（商城，系统码含 "-market" 的接口）
     */
    public String getBaseUrlMack() {
        return host("gateway-market");
    }

    /**
     * 电子合同
     */
    public String getUrlElectronic() {
        return host("contract");
    }

    /**
     * 电子合同（商城）
     */
    public String getUrlElectronicMack() {
        return host("contract-market");
    }

    /**
     * 扫码支付
     */
    public String getUrlPaymentQrCode() {
        return host("pay");
    }

    /**
     * 小电眼 H5（商品、订单、合同页面）
     */
    public String getBaseXdy() {
        return host("m");
    }

    /**
     * 小电眼订单支付接口
     */
    public String getXdyOrderUrl() {
        return host("order");
    }

    /**
     * 财税接口
     */
    public String getFinanceTax() {
        return host("finance");
    }

    /**
     * 财税（Fitax）接口
     */
    public String getHostFitax() {
        return host("fitax");
    }

    /**
     * 财税（Fitax）H5
     */
    public String getHostFitaxH5() {
        return host("fitax-h5");
    }

    /**
     * 通用 H5 页面
     */
    public String getH5() {
        return host("h5");
    }

    /**
     * System code sent with menu requests; the same as the "sysCode" request header.
     */
    public String getSysCode() {
        // Returns the same value in every environment; an environment may still override it, since
        // the method is not final.
        return "dggapp";
    }

    /**
     * Client code sent with menu requests; the same as the "X-Req-Client" request header.
     */
    public String getClientCode() {
        return "ANDROID";
    }
}
