/*
 * Calls updateLastLoginTime on the shared ApiService with no arguments and returns its Observable.
 * The raw BaseResponse type gives callers no typed payload.
 */
package net.altenex.fitax.ui.fitax.data.api;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;

/**
 * 更新最近登录时间
 */

public class UpdateLastLoginTimeApi {

    private ApiService apiService;

    public UpdateLastLoginTimeApi() {
        apiService = Api.getApiService();
    }

    public Observable<BaseResponse> updateLastLoginTime() {
        return apiService.updateLastLoginTime();
    }
}
