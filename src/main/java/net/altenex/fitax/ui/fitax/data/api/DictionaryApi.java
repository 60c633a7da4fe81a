/*
 * Fetches dictionary entries for a code by wrapping it in a request object, serializing it to JSON
 * with fastjson and posting it through the shared ApiService as an Observable.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import java.util.List;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.Dictionary;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DictionaryApi {

    private ApiService apiService;

    public DictionaryApi() {
        // The service is fetched once, when the object is built.
        this.apiService = Api.getApiService();
    }

    public Observable<BaseResponse<List<Dictionary>>> getDictionary(String dictionaryCode) {

        DictionaryReq req = new DictionaryReq(dictionaryCode);
        // Sends a JSON object whose one key, dictionaryCode, comes from the public field below.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
        return apiService.userSelectDataLibra(body);
    }

    /**
     * Exists only to give the request body its shape.
     */
    class DictionaryReq {

        public String dictionaryCode;

        public DictionaryReq(String dictionaryCode) {
            this.dictionaryCode = dictionaryCode;
        }
    }

}
