/*
 * Requests voucher cover data. The caller builds and fills VoucherCoverReq itself; it is then
 * serialised with fastjson and posted as a JSON body through the shared ApiService, which returns
 * a VoucherCoverResp payload.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.VoucherCoverResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class VoucherCoverApi {

    private ApiService apiService;

    public VoucherCoverApi() {
        apiService = Api.getApiService();
    }

    public Observable<BaseResponse<VoucherCoverResp>> accountingVoucherCover(VoucherCoverReq req) {

        // req is serialised exactly as the caller filled it. Nothing here adds or checks values,
        // so a field left unset simply does not appear in the body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
        return apiService.accountingVoucherCover(requestBody);
    }

    /**
     * There is no constructor and no defaults, so an unset field is null and fastjson omits it.
     * For example, setting only companyId sends a body with just that key.
     */
    public static class VoucherCoverReq {
        public String companyId;
        public String periodValue;

        @Override
        public String toString() {
            return "VoucherCoverReq{" +
                    "month='" + companyId + '\'' +
                    ", periodValue='" + periodValue + '\'' +
                    '}';
        }
    }
}
