/*
 * Fetches the asset list for a company and period. Both values are wrapped in AssetsReq,
 * serialised to JSON with fastjson and posted as an application/json body through the shared
 * ApiService.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import java.util.ArrayList;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.AssetsResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AssetsApi {

    private ApiService apiService;

    public AssetsApi() {
        this.apiService = Api.getApiService();
    }

    /**
     * The JSON keys are AssetsReq's public field names, so companyId "c1" and periodValue "p1"
     * produce a body with the keys companyId and periodValue.
     */
    public Observable<BaseResponse<ArrayList<AssetsResp>>> getAssets(String companyId, String periodValue) {
        AssetsReq req = new AssetsReq(companyId, periodValue);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
        return apiService.getAssets(body);
    }

    class AssetsReq {

        public AssetsReq(String companyId, String periodValue) {
            this.companyId = companyId;
            this.periodValue = periodValue;
        }

        /**
         * The constructor always overwrites these empty-string defaults. A null argument therefore
         * stays null, and fastjson's default serialisation leaves that key out of the body.
         */
        public String companyId = "";
        public String periodValue = "";


    }
}
