/*
 * Declares two user calls. isPlanner issues a GET to the getUserCode path and yields its String
 * payload. getMyCouponNum posts a string map and returns a raw BaseData with no declared payload
 * type.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MyApi {
    /**
     * Prefix without a leading slash, so 'mc-server/dggapp/...' resolves under the base URL's
     * path.
     */
    String base = "mc-server";

    /**
     * 是否是策划者的接口
     *
     * @param baseHashMap
     * @return
     */
    @GET(base + "/dggapp/head/getUserCode")
    Observable<BaseData<String>> isPlanner(@QueryMap HashMap<String, String> baseHashMap);

    /**
     * 获取优惠卷列表请求
     *
     * @param hashMap
     * @return
     */
    @POST(base + "/dggapp/coupon/getMyCoupon")
    Observable<BaseData> getMyCouponNum(@Body HashMap<String ,String> hashMap);
}
