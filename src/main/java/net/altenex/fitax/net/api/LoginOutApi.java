/*
 * Declares the logout call: a parameterless GET from the host root whose payload is a String in
 * BaseData.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * description：退出
 */

public interface LoginOutApi {

    @GET("/authplatform/auth/v1/login_out.do")
    Observable<BaseData<String>> loginOut();
}
