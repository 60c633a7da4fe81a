/*
 * Fetches FAQ data through the shared ApiService with no arguments. The payload comes back untyped
 * as Object inside BaseResponse.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FaqApi {

    private ApiService apiService;

    public FaqApi() {
        this.apiService = Api.getApiService();
    }

    /**
     * No response type is declared, so callers must cast or convert the Object payload themselves
     * before reading it.
     */
    public Observable<BaseResponse<Object>> getFaq() {

        FaqReq req = new FaqReq();
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
        return apiService.getFaq();
    }

    class FaqReq {


    }
}
