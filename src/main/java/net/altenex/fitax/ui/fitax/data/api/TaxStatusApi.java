/*
 * Calls setTaxStatus with a company and period. Both values are wrapped in WageStatusReq,
 * serialised with fastjson and posted as a JSON body, and a WageStatusResp payload is returned.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.WageStatusResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaxStatusApi {

    private ApiService apiService;

    public TaxStatusApi() {
        this.apiService = Api.getApiService();
    }

    public Observable<BaseResponse<WageStatusResp>> setStatus(String companyId, String periodValue) {
        WageStatusReq req = new WageStatusReq(companyId, periodValue);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
        return apiService.setTaxStatus(body);
    }

    class WageStatusReq {

        public WageStatusReq(String companyId, String periodValue) {
            this.companyId = companyId;
            this.periodValue = periodValue;
        }

        /**
         * The constructor always overwrites these empty-string defaults. A null companyId or
         * periodValue is therefore left out of the JSON body by fastjson's default serialisation.
         */
        public String companyId = "";
        public String periodValue = "";

    }
}
