/*
 * Fetches the month's finance events for a company and period, posting both values as a
 * fastjson-serialised JSON body. The reply is a list of lists of MonthAffairResp, so callers must
 * walk two levels to reach each item.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import java.util.ArrayList;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.MonthAffairResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MonthAffairApi {

    /**
     * These are public so other code can compare values against them. The request built in this
     * class does not send any of them.
     */
    public static final String TICKETS = "tickets";   //发票
    public static final String TAX_CONFIRM = "tax_confirm";  //财务报告单
    public static final String SALARY_CONFIRM = "salary_confirm"; //工资报告单

    private ApiService apiService;

    public MonthAffairApi() {
        this.apiService = Api.getApiService();
    }

    public Observable<BaseResponse<ArrayList<ArrayList<MonthAffairResp>>>> getFinanceEventInfo(String companyId, String periodValue) {
        MonthAffairReq req = new MonthAffairReq(companyId, periodValue);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(req));
        return apiService.getFinanceEventInfo(body);
    }


    class MonthAffairReq {

        public MonthAffairReq(String companyId, String periodValue) {
            this.companyId = companyId;
            this.periodValue = periodValue;
        }

        /**
         * The constructor overwrites these defaults. A null argument therefore reaches fastjson as
         * null, and that key is left out of the body.
         */
        public String companyId = "";
        public String periodValue = "";
    }

}
