/*
 * Fetches voucher data for a company and period. Both values are wrapped in VoucherReq, serialised
 * to JSON with fastjson and posted as an application/json body through the shared ApiService.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.VoucherResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VoucherApi {

    private ApiService apiService;

    public VoucherApi() {
        this.apiService = Api.getApiService();
    }

    public Observable<BaseResponse<VoucherResp>> getVoucher(String companyId, String periodValue) {
        VoucherReq req = new VoucherReq(companyId, periodValue);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
        return apiService.getVoucher(body);
    }

    class VoucherReq {

        public VoucherReq(String companyId, String periodValue) {
            this.companyId = companyId;
            this.periodValue = periodValue;
        }

        /**
         * The constructor always replaces these defaults. A null argument stays null, and fastjson
         * leaves that key out, so the server may receive only one field.
         */
        public String companyId = "";
        public String periodValue = "";

    }
}
