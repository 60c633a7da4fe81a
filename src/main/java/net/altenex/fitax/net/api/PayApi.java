/*
 * Declares the payment calls: two that fetch pay parameters from different paths, parsing the
 * replies as PayInfo or WechatPayInfo, and one that posts a record and returns a raw BaseData.
 * Each posts an Object-valued map as its body.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;

import net.altenex.fitax.net.beans.PayInfo;
import net.altenex.fitax.net.beans.WechatPayInfo;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApi {

    /**
     * Same body shape as getNewPayInfo, but a different path and result type.
     */
    @POST("pay/order/app_to_pay")
    Observable<BaseData<PayInfo>> getPayInfo(@Body HashMap<String, Object> hashMap);


    /**
     * 获取微信支付参数新接口
     * @param hashMap
     * @return
     */
    @POST("pay/order/to_pay")
    Observable<BaseData<WechatPayInfo>> getNewPayInfo(@Body HashMap<String, Object> hashMap);

    /**
     * 数据上报接口
     * @param hashMap
     * @return
     */
    @POST("log/save_agreement")
    Observable<BaseData> savaAgreement(@Body HashMap<String, Object> hashMap);
}
