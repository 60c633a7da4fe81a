/*
 * Wraps the salary lookup call: getWage packs the company id and period into a WageReq, serializes
 * it to JSON with fastjson and posts it through the shared ApiService, returning an Observable of
 * the wrapped WageNewResp.
 */
package net.altenex.fitax.ui.fitax.data.api;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.data.api.base.Api;
import net.altenex.fitax.ui.fitax.data.api.base.ApiService;
import net.altenex.fitax.ui.fitax.data.resp.WageNewResp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WageApi {

  private ApiService apiService = Api.getApiService();


  public Observable<BaseResponse<WageNewResp>> getWage(String companyId, String periodValue){
    WageReq wageReq = new WageReq(companyId,periodValue);
    // Fastjson writes the public fields, for example {"companyId":"c1","periodValue":"p1"}; a null
    // argument replaces the empty default, and fastjson then leaves that key out.
    RequestBody body = RequestBody.create(MediaType.parse("application/json"),JSON.toJSONString(wageReq));
    return apiService.getWage(body);
  }

  class WageReq{



    public WageReq(String companyId, String periodValue) {
      this.companyId = companyId;
      this.periodValue = periodValue;
    }

    public String companyId = "";
    public String periodValue = "";
  }
}
