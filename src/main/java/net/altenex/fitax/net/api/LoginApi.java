/*
 * Declares the authentication and account calls: sending SMS codes, registering, logging in,
 * fetching user info, recovering a password, and getting a related user id, order serial data and
 * a center id from other services. Most paths have no leading slash and resolve under the base
 * URL's path. getIBossUserCenterId starts with '/' and resolves from the host root. Most POSTs
 * serialize their map as the body, but getXDYUserId and getIBossUserCenterId put their map in the
 * query string instead.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;

import net.altenex.fitax.net.beans.FindPasswordBean;
import net.altenex.fitax.net.beans.GetUserInfo;
import net.altenex.fitax.net.beans.GetXDYUserId;
import net.altenex.fitax.net.beans.IBossUserCenterBean;
import net.altenex.fitax.net.beans.LoginBean;
import net.altenex.fitax.net.beans.VerificationCodeBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * verificationCode takes String values, while register, login and findPassword take Object values,
 * which the converter serializes as it finds them. getXDYOrderInfo parses its serial-number reply
 * as GetXDYUserId, whereas XDYSerialNumber declares the same path with XDYOrderInfo.
 */
public interface LoginApi {

    /**
     * 获取手机验证码
     *
     * @param mHashMap
     * @return
     */
    @POST("authplatform/message/v1/send_sms.do")
    Observable<BaseData<VerificationCodeBean>> verificationCode(@Body HashMap<String, String> mHashMap);

    /**
     * 注册账号
     *
     * @param mHashMap
     * @return
     */
    @POST("authplatform/auth/v1/register.do")
    Observable<BaseData<LoginBean>> register(@Body HashMap<String, Object> mHashMap);

    /**
     * 登录
     */
    @POST("authplatform/auth/v1/login.do")
    Observable<BaseData<LoginBean>> loginForPhoneVerification(@Body HashMap<String, Object> mHashMap);

    /**
     * 亿企邦用户信息
     */
    @GET("mc_user/user/v1/get.do")
    Observable<BaseData<GetUserInfo>> getUserInfo();

    /**
     * 向亿企邦请求小电鱼userId
     *
     * @param mHashMap
     * @return
     */
    @POST("xdy-portal-member-api/mem/auth/ssoLogin")
    Observable<BaseData<GetXDYUserId>> getXDYUserId(@QueryMap HashMap<String, Object> mHashMap);

    /**
     * 获取小电鱼订单列表信息
     *
     * @param mHashMap
     * @return
     */
    @GET("qdsorder/api/portal/order/v1/get_serial_number.do")
    Observable<BaseData<GetXDYUserId>> getXDYOrderInfo(@QueryMap HashMap<String, Object> mHashMap);

    /**
     * 找回密码
     *
     * @param mHashMap
     * @return
     */
    @POST("authplatform/account/v1/forget_password.do")
    Observable<BaseData<FindPasswordBean>> findPassword(@Body HashMap<String, Object> mHashMap);

    /**
     * 通过用户id获取ibiss给我们的东西iBossUserCenterId
     *
     * @param mHashMap
     * @return
     */
    @POST("/mc-server/dggapp/head/v1/getUserInfo")
    Observable<BaseData<IBossUserCenterBean>> getIBossUserCenterId(@QueryMap HashMap<String, Object> mHashMap);

}
