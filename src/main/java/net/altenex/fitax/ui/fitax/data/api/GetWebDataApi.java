/*
 * Forwards a request described by a JSON string. It reads a target url and a data object from that
 * string, copies each data field into a map as text, and calls get_web_data, returning its raw
 * String response.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;

public class GetWebDataApi {
    ApiService apiService;

    public static class Request {

        public String params;

        public Request(String params) {
            this.params = params;
        }
    }

    public GetWebDataApi() {
        apiService = Api.getApiService();
    }

    public Observable<String> execute(Request request) {

        // params must parse to an object holding a data object, since the loop below reads
        // req_data's keys without a null check.
        JSONObject jsonObject = JSON.parseObject(request.params);
        String url = jsonObject.getString("url");
        JSONObject req_data = jsonObject.getJSONObject("data");
        Map<String, Object> data_map = new HashMap<>();
        for (String key : req_data.keySet()) {
            // getString turns every value into text, so a numeric field 1 is sent as "1" and a
            // nested object as its JSON text.
            data_map.put(key, req_data.getString(key));
        }
        return apiService.get_web_data(url, data_map);
    }


}
