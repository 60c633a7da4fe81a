/*
 * Declares the customer-staff lookup. It is a POST that sends one string map as URL query
 * parameters and another as the converted request body, and it returns a list of ManagerBean.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.bean.ManagerBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The path has no leading slash, so it resolves under the base URL's path.
 */
public interface ManagerApi {

    /**
     * 获取客服
     *
     * @param mHashMap
     * @param body
     * @return
     */
    @POST("mc-server/dggapp/qgj/csc/v1/find_customer_staffs.do")
    Observable<BaseData<List<ManagerBean>>> findCustomerStaffs(@QueryMap HashMap<String, String> mHashMap, @Body HashMap<String, String> body);
}
