/*
 * Requests a visitor token from the shared ApiService. One overload hands back the raw Observable
 * for the caller to compose; the other composes and subscribes it in a single call.
 */
package net.altenex.fitax.ui.fitax.data.api;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.base.Login;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;

/**
 * 获取token
 */

public class ApplyToken {

    /**
     * Fetched once from Api.getApiService() in the constructor and used by both overloads below.
     */
    private ApiService apiService;

    public ApplyToken() {
        apiService = Api.getApiService();
    }

    public Observable<BaseResponse<Login>> getApplyToken() {
        return apiService.applyVisitorToken();
    }

    /**
     * The caller's transformer is applied before subscribing, so it decides threading and error
     * handling. No Disposable is returned, so the result and any error reach the caller only
     * through the given subscriber.
     */
    public void getApplyToken(ObservableTransformer transformer, DefaultNetworkSubscriber<BaseResponse<Login>> subscriber) {
        apiService.applyVisitorToken().compose(transformer).subscribe(subscriber);
    }


}
