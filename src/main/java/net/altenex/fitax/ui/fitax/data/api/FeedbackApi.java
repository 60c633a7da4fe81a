/*
 * Submits user feedback. The fields are put into a map, serialised with fastjson and posted as an
 * application/json body through the shared ApiService.
 */
package net.altenex.fitax.ui.fitax.data.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackApi {

    private ApiService apiService;

    public FeedbackApi() {
        this.apiService = Api.getApiService();
    }

    public Observable<BaseResponse<String>> feedback(String contactWay, String content, String images, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("type", type);
        // contactWay and images are optional. TextUtils.isEmpty treats both null and empty strings
        // as empty, so such values leave their keys out entirely. content and type are always put,
        // though a null one is still dropped by fastjson's default serialisation.
        if (!TextUtils.isEmpty(contactWay)) {
            map.put("contactWay", contactWay);
        }
        if (!TextUtils.isEmpty(images)) {
            map.put("images", images);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(map));
        return apiService.feedback(requestBody);
    }
}
