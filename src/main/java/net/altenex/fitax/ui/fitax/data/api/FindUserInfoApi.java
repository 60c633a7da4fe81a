/*
 * Fetches user info through the shared ApiService with no arguments and returns the call's
 * Observable for the caller to subscribe to.
 */
package net.altenex.fitax.ui.fitax.data.api;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.UserInfoResp;

/**
 * 获取用户信息
 */

public class FindUserInfoApi {

    /**
     * Obtained once from Api.getApiService() when the object is built.
     */
    private ApiService apiService;

    public FindUserInfoApi() {
        apiService = Api.getApiService();
    }

    public Observable<BaseResponse<UserInfoResp>> findUserInfo() {
        return apiService.findUserInfo();
    }

}
