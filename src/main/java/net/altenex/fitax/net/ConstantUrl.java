/*
 * Copies base URLs from DomainConfig.getDomain() into static final fields once, when this class is
 * first initialized, so later domain changes are not reflected here.
 */
package net.altenex.fitax.net;

import com.altenex.library.utils.domain.DomainConfig;

public class ConstantUrl {

    /**
     * ApiHelper uses this as the base URL for most of its getters.
     */
    public final static String BASE_URL_LOGIN = DomainConfig.getDomain().getBaseUrlLogin();

    public final static String BASE_URL_MACK = DomainConfig.getDomain().getBaseUrlMack();

    public final static String BASE_URL_ELECTRONIC = DomainConfig.getDomain().getUrlElectronic();

    public final static String BASE_URL_ELECTRONIC_MACK = DomainConfig.getDomain().getUrlElectronicMack();
    public final static String URL_PAYMENT_QR_CODE = DomainConfig.getDomain().getUrlPaymentQrCode();


    /**
     * This is a fixed literal, not read from DomainConfig.
     */
    public static final String AUTHPLATFORM = "authplatform";
    public static final String BASE_XDY = DomainConfig.getDomain().getBaseXdy();


}
