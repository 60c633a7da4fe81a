/*
 * Static factories that create the API interfaces through RxHttpUtils. wallet uses the library's
 * default setup. The other three pass the interface's simple name and a base URL, and the
 * bank-card and auth APIs share ConstantUrl.BASE_URL.
 */
package com.altenex.wallet.net;

import com.altenex.library.RxHttpUtils;
import com.altenex.wallet.base.ImageApi;

public class ApiHelper {

    public static WalletApi wallet() {
        return RxHttpUtils.createApi(WalletApi.class);
    }

    public static ImageApi geImageApi() {
        return RxHttpUtils.createApi(ImageApi.class.getSimpleName(), "https://files.example", ImageApi.class);
    }

    public static BankCardApi getBankCardApi() {
        return RxHttpUtils.createApi(BankCardApi.class.getSimpleName(), ConstantUrl.BASE_URL, BankCardApi.class);
    }

    public static AuthApi getAuthApi() {
        return RxHttpUtils.createApi(AuthApi.class.getSimpleName(), ConstantUrl.BASE_URL, AuthApi.class);
    }
}
