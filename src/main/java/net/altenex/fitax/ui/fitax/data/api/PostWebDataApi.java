/*
 * Forwards a request described by a JSON string. The url and data object are read from it, and
 * data is re-serialised as a JSON body for post_web_data. The raw String response is returned.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostWebDataApi {
    ApiService apiService;

    public static class Request {

        public String params;

        public Request(String params) {
            this.params = params;
        }
    }

    public PostWebDataApi() {
        apiService = Api.getApiService();
    }

    public Observable<String> execute(Request request) {

        JSONObject jsonObject = JSON.parseObject(request.params);
        String url = jsonObject.getString("url");
        // The data object is sent whole, so nested values and numbers keep their JSON types. If
        // data is missing, fastjson serialises it as the literal null.
        JSONObject req_data = jsonObject.getJSONObject("data");


        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req_data));
        return apiService.post_web_data(url, body);
    }


}
