/*
 * Declares the serial-number query on the same path as LoginApi.getXDYOrderInfo, but this one
 * parses the reply as XDYOrderInfo instead of GetXDYUserId.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;

import net.altenex.fitax.net.beans.XDYOrderInfo;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface XDYSerialNumber {
    @GET("qdsorder/api/portal/order/v1/get_serial_number.do")
    Observable<BaseData<XDYOrderInfo>> getXDYOrderInfo(@QueryMap HashMap<String, Object> hashMap);
}
