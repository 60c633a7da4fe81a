/*
 * Asks the server for the latest version details for a given channel. The channel name and a fixed
 * type are posted as a fastjson-serialised JSON body through the shared ApiService.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.LatestVersionInfoResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * description：获取最新版本信息api
 */

public class LatestVersionInfoApi {

    private ApiService apiService;

    public LatestVersionInfoApi() {
        apiService = Api.getApiService();
    }

    public Observable<BaseResponse<LatestVersionInfoResp>> getLatestVersionInfo(String channelName) {
        Map<String, Object> map = new HashMap<>();
        map.put("channelName", channelName);
        // type is always the integer 1 and is sent as a JSON number. A null channelName is dropped
        // from the body by fastjson's default serialisation.
        map.put("type", 1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map));
        return apiService.getLatestVersionInfo(requestBody);
    }
}
