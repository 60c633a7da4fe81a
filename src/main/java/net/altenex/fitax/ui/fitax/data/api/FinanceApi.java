/*
 * Fetches finance figures for a company. The period is not taken from the caller but from the User
 * singleton's current period. Both values are then posted as a fastjson-serialised JSON body
 * through the shared ApiService.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FinanceApi {

    private ApiService apiService;

    public FinanceApi() {
        apiService = Api.getApiService();
    }

    public Observable<BaseResponse<FinanceResp>> getFinanceData(String companyId) {
        // The period is read at call time, so changing the current period on User before calling
        // changes which period is requested. Callers cannot pass a different one.
        String periodValue = User.getInstance().getCurrentPeriod();
        FinanceReq req = new FinanceReq(companyId,periodValue);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
        return apiService.getFinanceData(body);
    }

    /**
     * Static and public so code outside FinanceApi can build one without an enclosing instance.
     * Its public fields become the JSON keys companyId and periodValue.
     */
    public static class FinanceReq{

        public FinanceReq(String companyId, String periodValue) {
            this.companyId = companyId;
            this.periodValue = periodValue;
        }

        public String companyId;
        public String periodValue;

        @Override
        public String toString() {
            return "FinanceReq{" +
                    "month='" + companyId + '\'' +
                    ", periodValue='" + periodValue + '\'' +
                    '}';
        }
    }
}
