/*
 * Fetches the user's enterprises as a list. One overload returns the Observable for the caller to
 * compose; the other applies a caller-supplied transformer and subscribes the given subscriber in
 * one call.
 */
package net.altenex.fitax.ui.fitax.data.api;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;

/**
 * 获取用户企业
 */

public class UserEnterpriseApi {


    private ApiService apiService;

    public UserEnterpriseApi() {
        apiService = Api.getApiService();
    }

    public Observable<BaseResponse<ArrayList<UserEnterprise>>> findUserEnterprise() {
        return apiService.findUserEnterprises();
    }

    /**
     * No Disposable is returned from this method. Results and errors reach the caller only through
     * the subscriber, after passing through the raw, unchecked transformer.
     */
    public void findUserEnterprise(ObservableTransformer transformer, DefaultNetworkSubscriber<BaseResponse<ArrayList<UserEnterprise>>> subscriber) {
        apiService.findUserEnterprises().compose(transformer).subscribe(subscriber);
    }

}
