/*
 * Each method builds a typed service interface through RxHttpUtils.createApi, from a key, a base
 * URL and the interface class. LoginApi and CaseApi share LOGIN_KEY. HomeApi, CarApi and
 * HomeServiceApi share HOME_KEY. Most other getters use the interface's simple name as the key.
 * Most base URLs come from ConstantUrl, whose values are fixed once that class loads. Some getters
 * instead get their address from DomainConfig or DomainNameUtils when called, from a fixed
 * literal, or from the caller.
 */
package net.altenex.fitax.net;

import com.altenex.library.RxHttpUtils;
import com.altenex.library.utils.domain.DomainConfig;

import net.altenex.fitax.net.api.CarApi;
import net.altenex.fitax.net.api.CaseApi;
import net.altenex.fitax.net.api.ElectronicApi;
import net.altenex.fitax.net.api.ElectronicContractApi;
import net.altenex.fitax.net.api.ElectronicContractListApi;
import net.altenex.fitax.net.api.FinanceApi;
import net.altenex.fitax.net.api.HomeApi;
import net.altenex.fitax.net.api.HomeServiceApi;
import net.altenex.fitax.net.api.ImManagerApi;
import net.altenex.fitax.net.api.ImageApi;
import net.altenex.fitax.net.api.JSApi;
import net.altenex.fitax.net.api.LoginApi;
import net.altenex.fitax.net.api.LoginOutApi;
import net.altenex.fitax.net.api.ManagerApi;
import net.altenex.fitax.net.api.MessageApi;
import net.altenex.fitax.net.api.MyApi;
import net.altenex.fitax.net.api.MyItemApi;
import net.altenex.fitax.net.api.PayApi;
import net.altenex.fitax.net.api.PaymentQrCode;
import net.altenex.fitax.net.api.PersonApi;
import net.altenex.fitax.net.api.ShareApi;
import net.altenex.fitax.net.api.XDYSerialNumber;
import net.altenex.fitax.uitls.DomainNameUtils;

public class ApiHelper {

    public static LoginApi getLoginApi() {
        return RxHttpUtils.createApi(AppUrlConfig.LOGIN_KEY, ConstantUrl.BASE_URL_LOGIN,
                LoginApi.class);
    }

    /**
     * This reuses the login key and base URL rather than a key named after the class, as most
     * later getters do.
     */
    public static CaseApi getCaseApi() {
        return RxHttpUtils.createApi(AppUrlConfig.LOGIN_KEY, ConstantUrl.BASE_URL_LOGIN,
                CaseApi.class);
    }

    /**
     * HOME_KEY is a different key from LOGIN_KEY, yet the three home getters still point at
     * BASE_URL_LOGIN.
     */
    public static HomeApi getHomeApi() {
        return RxHttpUtils.createApi(AppUrlConfig.HOME_KEY, ConstantUrl.BASE_URL_LOGIN,
                HomeApi.class);
    }

    public static CarApi getCarApi() {
        return RxHttpUtils.createApi(AppUrlConfig.HOME_KEY, ConstantUrl.BASE_URL_LOGIN,
                CarApi.class);
    }

    public static HomeServiceApi getHomeServiceApi() {
        return RxHttpUtils.createApi(AppUrlConfig.HOME_KEY, ConstantUrl.BASE_URL_LOGIN,
                HomeServiceApi.class);
    }

    /**
     * From here on, most getters use the interface's simple name as the key, so each of them gets
     * its own distinct key.
     */
    public static LoginOutApi getLoginOutApi() {
        return RxHttpUtils.createApi(LoginOutApi.class.getSimpleName(), ConstantUrl.BASE_URL_LOGIN, LoginOutApi.class);
    }

    public static MessageApi getMessageApi() {
        return RxHttpUtils.createApi(MessageApi.class.getSimpleName(), ConstantUrl.BASE_URL_LOGIN, MessageApi.class);
    }

    public static MyApi getMyApi() {
        return RxHttpUtils.createApi(MyApi.class.getSimpleName(), ConstantUrl.BASE_URL_LOGIN, MyApi.class);
    }

    /**
     * The base URL is a fixed literal. Unlike the other getters, it does not go through
     * ConstantUrl or DomainConfig.
     */
    public static ImageApi geImageApi() {
        return RxHttpUtils.createApi(ImageApi.class.getSimpleName(), "https://fss.files.example", ImageApi.class);
    }

    public static PersonApi getPersonApi() {
        return RxHttpUtils.createApi(PersonApi.class.getSimpleName(), ConstantUrl.BASE_URL_LOGIN, PersonApi.class);
    }

    public static ElectronicApi getElectronicApi() {
        return RxHttpUtils.createApi(ElectronicApi.class.getSimpleName(), ConstantUrl.BASE_URL_LOGIN, ElectronicApi.class);
    }

    /**
     * Both the key and the base URL come from the simple class name; the URL is the one
     * DomainNameUtils.getDomainElEName returns for that name.
     */
    public static ElectronicContractApi getElectronicContractApi() {
        return RxHttpUtils.createApi(ElectronicContractApi.class.getSimpleName(), DomainNameUtils.getDomainElEName(ElectronicContractApi.class.getSimpleName()), ElectronicContractApi.class);
    }

    public static ElectronicContractListApi getElectronicContractListApi() {
        return RxHttpUtils.createApi(ElectronicContractListApi.class.getSimpleName(), ConstantUrl.BASE_URL_LOGIN, ElectronicContractListApi.class);
    }

    public static MyItemApi getMyItemApi() {
        return RxHttpUtils.createApi(MyItemApi.class.getSimpleName(), ConstantUrl.BASE_URL_LOGIN, MyItemApi.class);
    }

    /**
     * The key stays "JS" whatever baseUrl the caller passes, so calls with different addresses
     * share one key.
     */
    public static JSApi getJsApi(String baseUrl) {
        return RxHttpUtils.createApi("JS", baseUrl, JSApi.class);
    }


    public static ManagerApi getManagerApi() {
        return RxHttpUtils.createApi(ManagerApi.class.getSimpleName(), ConstantUrl.BASE_URL_LOGIN, ManagerApi.class);
    }

    /**
     * The base URL comes from ConstantUrl.URL_PAYMENT_QR_CODE, not from the login URL.
     */
    public static PaymentQrCode paymentQrCode() {
        return RxHttpUtils.createApi(PaymentQrCode.class.getSimpleName(), ConstantUrl.URL_PAYMENT_QR_CODE, PaymentQrCode.class);
    }

    public static XDYSerialNumber getXDYSerialNumber() {
        return RxHttpUtils.createApi(XDYSerialNumber.class.getSimpleName(), ConstantUrl.BASE_URL_LOGIN, XDYSerialNumber.class);
    }

    public static ImManagerApi getImManagerApi() {
        return RxHttpUtils.createApi(ImManagerApi.class.getSimpleName(), ConstantUrl.BASE_URL_LOGIN, ImManagerApi.class);
    }

    public static ShareApi getShareApi() {
        return RxHttpUtils.createApi(ShareApi.class.getSimpleName(), ConstantUrl.BASE_URL_LOGIN, ShareApi.class);
    }

    /**
     * DomainConfig.getDomain() is read on every call. The ConstantUrl fields are fixed at class
     * load, so a domain change made after that load reaches this getter but not the ones using
     * BASE_URL_LOGIN.
     */
    public static PayApi payApi() {
        return RxHttpUtils.createApi(PayApi.class.getSimpleName(), DomainConfig.getDomain().getXdyOrderUrl(), PayApi.class);
    }

    /**
     * This key is the fully qualified name from getName(), not getSimpleName() as in the other
     * class-keyed getters. The base URL is read from DomainConfig on each call.
     */
    public static FinanceApi getFinanceApi() {
        return RxHttpUtils.createApi(FinanceApi.class.getName(), DomainConfig.getDomain().getFinanceTax(), FinanceApi.class);

    }

}
