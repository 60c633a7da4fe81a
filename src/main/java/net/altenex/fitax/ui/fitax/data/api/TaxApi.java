/*
 * Fetches tax-payment data for a company and period. Both values are wrapped in TaxReq, serialised
 * to JSON with fastjson and posted as an application/json body through the shared ApiService.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.PayTaxesResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TaxApi {

    private ApiService apiService;

    public TaxApi() {
        this.apiService = Api.getApiService();
    }

    public Observable<BaseResponse<PayTaxesResp>> getTax(String companyId, String periodValue) {
        TaxReq req = new TaxReq(companyId, periodValue);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
        return apiService.getTax(body);
    }

    class TaxReq {

        public TaxReq(String companyId, String periodValue) {
            this.companyId = companyId;
            this.periodValue = periodValue;
        }

        /**
         * The constructor always replaces these defaults. A null argument stays null, and fastjson
         * omits that key, so the body may carry only one of the two fields.
         */
        public String companyId = "";
        public String periodValue = "";

    }
}
