/*
 * Declares the voucher query. Its Object-valued map is sent as URL query parameters on a POST, and
 * Retrofit's string conversion turns each value into text.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.net.beans.FinanceTaxVoucherBean;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FinanceApi {
    @POST("/app/api/financeTaxPlatform/v1/queryVoucher.do")
    Observable<BaseData<List<FinanceTaxVoucherBean>>> queryVoucher(@QueryMap HashMap<String, Object> hashMap);
}
