/*
 * Declares the personal-center account calls: binding and unbinding third-party accounts, reading
 * bind info, merging ids, checking whether an account exists and updating user info. bindAccount
 * sends a BindDataBean body, and the other POSTs send string maps. bindInfo is a parameterless
 * GET. No path has a leading slash, so each resolves under the base URL's path.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;

import net.altenex.fitax.bean.BindDataBean;
import net.altenex.fitax.bean.BindInfoBean;
import net.altenex.fitax.bean.IBossIdIsHas;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * description：个人中心接口
 */

public interface PersonApi {
    /**
     * 绑定三方平台
     *
     * @param mHashMap
     * @return
     */
    @POST("authplatform/account/v1/bind_account.do")
    Observable<BaseData<BindInfoBean>> bindAccount(@Body BindDataBean mHashMap);

    /**
     * 解绑三方平台
     *
     * @param mHashMap
     * @return
     */
    @POST("authplatform/account/v1/unbind_bind_account.do")
    Observable<BaseData<BindInfoBean>> unBindAccount(@Body HashMap<String, String> mHashMap);


    /**
     * 获取绑定信息
     * @return
     */
    @GET("mc_user/user/bind_info.do")
    Observable<BaseData<BindInfoBean>> bindInfo();

    /**
     * Posts the string map to the mergeUserForApp path and yields a String payload in BaseData.
     */
    @POST("mc_user/user/mergeUserForApp.do")
    Observable<BaseData<String>> bindIBossAndUserId(@Body HashMap<String, String> map);

    /**
     * 校验账号(已存在返回code-403)
     * @param map
     * @return
     */
    @POST("auth-center-api/api/user/v2/check_account_pwd_exist.do")
    Observable<BaseData<IBossIdIsHas>> verifyThatTheAccountExists(@Body HashMap<String,String> map);


    /**
     * iboss我的个人信息绑定和个人中心绑定
     * @param map
     * @return
     */
    @POST("mc_user/user/updateUserInfo")
    Observable<BaseData<String>> updateUserInfo(@Body HashMap<String,String> map);
    
}
