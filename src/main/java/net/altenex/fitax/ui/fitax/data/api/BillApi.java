/*
 * Fetches bills for a company and period. Both values are wrapped in BillReq, serialised to JSON
 * with fastjson and posted as an application/json body through the shared ApiService.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import java.util.ArrayList;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.BillResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BillApi {

    private ApiService apiService;

    public BillApi() {
        this.apiService = Api.getApiService();
    }

    public Observable<BaseResponse<ArrayList<BillResp>>> getBill(String companyId, String periodValue) {
        BillReq req = new BillReq(companyId, periodValue);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
        return apiService.getBill(body);
    }

    class BillReq {

        public BillReq(String companyId, String periodValue) {
            this.companyId = companyId;
            this.periodValue = periodValue;
        }

        /**
         * The constructor always replaces these defaults. A null companyId or periodValue stays
         * null, and fastjson drops that key, so the body then carries only the other field.
         */
        public String companyId = "";
        public String periodValue = "";


    }
}
