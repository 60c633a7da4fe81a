/*
 * Requests one page of the user's collected news. The page number and page size are sent as a JSON
 * body through the shared ApiService.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.Collection;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FindUserNewsCollectApi {

    private ApiService apiService;

    public FindUserNewsCollectApi() {
        apiService = Api.getApiService();
    }

    public Observable<BaseResponse<Collection>> findUserNewsCollect(int pageNum, int pageSize) {
        // A fastjson JSONObject serves as the map, so pageNum 1 and pageSize 20 go out as the JSON
        // numbers 1 and 20, not strings. Neither value is range-checked here.
        JSONObject map = new JSONObject();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map));
        return apiService.findUserNewsCollect(requestBody);
    }
}
