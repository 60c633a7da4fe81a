/*
 * Declares the case calls: a paged list that posts a string map as the request body, and a
 * parameterless GET for case type codes. Both return Observables of BaseData-wrapped lists.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.bean.CaseDialogBean;
import net.altenex.fitax.net.beans.CaseBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CaseApi {

    /**
     * Prefix joined in front of each endpoint. Neither the prefix nor the joined path starts with
     * '/', so Retrofit resolves the paths under the base URL's own path.
     */
    String service ="caseevaluate-api";
    /**
     * 案例分页列表
     * @param query
     * @return
     */
    @POST(service+"/api/case/info/v1/list.do")
    Observable<BaseData<List<CaseBean>>> getCaselist(@Body HashMap<String, String> query);


    /**
     * 获取案例类型
     * @return
     */
    @GET(service+"/api/case/info/v1/findCaseTypeCode.do")
    Observable<BaseData<List<CaseDialogBean>>> findCaseTypeCode();

}
