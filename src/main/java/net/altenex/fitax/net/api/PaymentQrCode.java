package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.Map;

import net.altenex.fitax.net.beans.AliPayBean;
import net.altenex.fitax.net.beans.PaymentQrCodeBean;
import net.altenex.fitax.net.beans.StatusPayBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 *description：获取支付二维码接口
 */

public interface PaymentQrCode {
    /**
     * 获取支付二维码数据
     * @param mHashMap
     * @return
     */
    @POST("api/pay/guagua_pay/get_qr_code_by_party_no.do")
    Observable<BaseData<PaymentQrCodeBean>> getPaymentQrCode(@Body Map<String, Object> mHashMap);

    /**
     * 点击回首页查询数据
     * @param mHashMap
     * @return
     */
    @POST("api/pay/guagua_pay/get_status_by_party_no.do")
    Observable<BaseData<StatusPayBean>> getStatusByPartyNo(@Body Map<String, Object> mHashMap);

    /**
     * 获取工行支付链接
     * @return
     */
    @POST("api/pay/guagua_pay/get_app_param_by_party_no.do")
    Observable<BaseData<AliPayBean>> getICBCParam(@Body Map<String, Object> mHashMap);

}
