/*
 * Declares the real-name check: a POST with no body that returns a string payload.
 */
package com.altenex.wallet.net;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface AuthApi {

    //判断是否实名
    @POST(WalletApi.BANK_ACC_SERVER+ "/acc/id/critical_info.do")
    Observable<BaseData<String>> isAuth();

}
