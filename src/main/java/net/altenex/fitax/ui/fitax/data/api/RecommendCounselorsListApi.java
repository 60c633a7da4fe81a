/*
 * Fetches recommended counselors by posting fixed paging values as a fastjson-serialised JSON body
 * through the shared ApiService.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.ConsultantExpertItem;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 获取推荐顾问
 */

public class RecommendCounselorsListApi {

    private ApiService apiService;

    public RecommendCounselorsListApi() {
        this.apiService = Api.getApiService();
    }

    public Observable<BaseResponse<ConsultantExpertItem>> recommendCounselorsList() {
        // Paging is fixed at pageId 1 and pageSize 2. Every call sends those same two numbers, so
        // callers cannot ask for another page or size.
        RecommendCounselorsListReq req = new RecommendCounselorsListReq(1, 2);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));

        return apiService.recommendCounselorsList(body);
    }

    /**
     * Its int fields are serialised as JSON numbers under the keys pageId and pageSize.
     */
    class RecommendCounselorsListReq {


        public RecommendCounselorsListReq(int pageId, int pageSize) {
            this.pageId = pageId;
            this.pageSize = pageSize;
        }

        public int pageId;
        public int pageSize;
    }

}
