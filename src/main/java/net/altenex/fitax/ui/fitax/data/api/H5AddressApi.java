/*
 * Fetches the app's H5 URL configuration through the shared ApiService. The call takes no
 * arguments, and the result comes back as an H5Addresses payload inside BaseResponse.
 */
package net.altenex.fitax.ui.fitax.data.api;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.H5Addresses;

/**
 * description：获取h5地址的api
 */

public class H5AddressApi {

    private ApiService apiService;

    public H5AddressApi() {
        apiService = Api.getApiService();
    }

    public Observable<BaseResponse<H5Addresses>> getH5Addresses() {
        return apiService.getAppH5UrlConf();
    }
}
