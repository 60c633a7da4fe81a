/*
 * Declares the menu, user-menu and order-count calls. The two listBySysIdAndCodes methods post to
 * one path but serialize different body types, BackBean or CBackBean, and both parse the reply as
 * a list of MyMenuBean. getOrderStatusNum is overloaded across two paths: one passes only query
 * parameters, while the other also sets the X-User-Token header.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.bean.BackBean;
import net.altenex.fitax.bean.CBackBean;
import net.altenex.fitax.bean.MenueNumBean;
import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.bean.UserMenuBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface MyItemApi {
    /**
     * 获取 全部我的
     *
     * @param hasMap
     * @return
     */
    @POST("mc-au/menu/group/listBySysId")
    Observable<BaseData<List<MyMenuBean>>> getListBySysId(@QueryMap HashMap<String, String> hasMap);

    /**
     * 获取 商城 我的
     *
     * @param body
     * @return
     */
    @POST("mc-au/menu/group/v2/listBySysIdAndCodes")
    Observable<BaseData<List<MyMenuBean>>> getListBySysIdAndCodes(@Body BackBean body);

    /**
     * Same path as getListBySysIdAndCodes; only the body class differs, so the converter writes
     * whatever fields CBackBean holds.
     */
    @POST("mc-au/menu/group/v2/listBySysIdAndCodes")
    Observable<BaseData<List<MyMenuBean>>> getListBySysIdAndCodesHome(@Body CBackBean body);

    /**
     * 获取我的个人信息
     *
     * @param body
     * @return
     */
    @POST("/mc-server/dggapp/head/v2/getUserMenu")
    Observable<BaseData<UserMenuBean>> getUserMenu(@Body BackBean body);

    /**
     * 获取订单状态的数量
     *
     * @param hashMap
     * @return
     */
    @GET("qdsorder/api/portal/order_api/v1/get_order_status_statistics.do")
    Observable<BaseData<List<MenueNumBean>>> getOrderStatusNum(@QueryMap HashMap<String, String> hashMap);

    /**
     * The token argument is sent as the X-User-Token header on this request only. The path starts
     * with '/', so it resolves from the host root, unlike the other overload.
     */
    @GET("/xdy-portal-order-api/order/count")
    Observable<BaseData<List<MenueNumBean>>> getOrderStatusNum(
            @Header("X-User-Token") String token,
            @QueryMap HashMap<String, String> hashMap);

}
