/*
 * Sends a salary status change: setWageStatus bundles company id, period and wage total into a
 * WageStatusReq, serializes it with fastjson and posts it as JSON through the shared ApiService,
 * yielding an Observable of the wrapped WageStatusResp.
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

public class WageStatusApi {

  private ApiService apiService = Api.getApiService();


  public Observable<BaseResponse<WageStatusResp>> setWageStatus(String companyId,String periodValue,String wagesTotal){
    WageStatusReq wageReq = new WageStatusReq(companyId,periodValue,wagesTotal);
    // wagesTotal is a String, so it goes out as a JSON string rather than a number; passing
    // "1000.50" produces "wagesTotal":"1000.50", and the server gets exactly that text.
    RequestBody body = RequestBody.create(MediaType.parse("application/json"),JSON.toJSONString(wageReq));
    return apiService.setWageStatus(body);
  }

  class WageStatusReq{



    public WageStatusReq(String companyId, String periodValue,String wagesTotal) {
      this.companyId = companyId;
      this.periodValue = periodValue;
      this.wagesTotal = wagesTotal;
    }

    public String companyId = "";
    public String periodValue = "";
    public String wagesTotal = "";
  }
}
