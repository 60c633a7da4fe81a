/*
 * Declares the shopping-cart and product-detail calls as a Retrofit interface. Each method returns
 * an RxJava Observable that sends its request only when subscribed and emits the server reply
 * wrapped in BaseData. The cart-changing calls put their arguments in the URL query string even
 * when they use POST. Three of them, delCartSku, updateSkuNumber and saveCartSelected, parse the
 * reply as the cart's SettleDataBean.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import net.altenex.fitax.bean.CarBean;
import net.altenex.fitax.bean.CategoryBean;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CarApi {
    //商品详情
    @GET("/portal-pro-api/portal/commodity/commodity_detail")
    Observable<BaseData<CategoryBean>> commodityDetail(@Query("skuCode") String skuCode);

    /**
     * 根据属性  获取sku
     *
     * @param values
     * @param comId
     * @return
     */
    @GET("/portal-pro-api/portal/commodity_sku/commodity_details_by_prop")
    Observable<BaseData<CategoryBean>> commodityDetailsByProp(@Query("values") String values, @Query("comId") String comId);

    //删除购物车商品
    @POST("/cloud_product/api/shopCart/v1/del_cart_sku.do")
    Observable<BaseData<CarBean.SettleDataBean>> delCartSku(@Query("shopId") String shopId);

    //修改购物车数量
    @POST("/cloud_product/api/shopCart/v1/update_sku_number.do")
    Observable<BaseData<CarBean.SettleDataBean>> updateSkuNumber(@Query("shopIds") String shopId, @Query("shopSkuNumber") String shopSkuNumber);

    //选中/取消选中
    @POST("/cloud_product/api/shopCart/v1/save_cart_selected.do")
    Observable<BaseData<CarBean.SettleDataBean>> saveCartSelected(@Query("shopIds") String shopId, @Query("operType") String operType);

    //更改数量（选择属性）
    @POST("/cloud_product/api/shopCart/v1/update_shop_cart_sku.do")
    Observable<BaseData<Object>> updateShopCartSku(@Query("skuId") String skuId, @Query("skuNumber") String addCount, @Query("skuIdOld") String skuIdOld);

    /**
     * Sends no arguments of its own and parses the whole cart reply as a CarBean.
     */
    @GET("/cloud_product/api/shopCart/v1/shop_cart_list_xcx.do")
    Observable<BaseData<CarBean>> shopCartListXcx();
}
