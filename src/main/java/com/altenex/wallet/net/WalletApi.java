/*
 * Declares the wallet endpoints: bills, messages, home info, real-name certification, cities,
 * bank-card SMS binding, password SMS, reset and verification, and cash-out. Paths are built from
 * two server prefixes, so the host comes from whatever base URL the API is created with. Each
 * method returns an RxJava Observable of BaseData, typed when the payload is parsed and raw
 * otherwise.
 */
package com.altenex.wallet.net;

import com.altenex.library.bean.BaseData;
import com.altenex.wallet.bean.BillDetailsBean;
import com.altenex.wallet.bean.BillListBean;
import com.altenex.wallet.bean.CityBean;
import com.altenex.wallet.bean.MyLooseChangeBean;
import com.altenex.wallet.bean.NameMarkFinishInforBean;
import com.altenex.wallet.bean.NoticeInfoBean;
import com.altenex.wallet.bean.RealNameAuthenticationBean;
import com.altenex.wallet.bean.ServiceChargeBean;
import com.altenex.wallet.bean.SurePasswordBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * ApiHelper.wallet creates this interface with RxHttpUtils defaults rather than an explicit base
 * URL. Bill details use a GET with query parameters on a path outside both prefixes. One path can
 * back several methods with different result types: validate_pay_password.do maps to both
 * verifyOldPassWord and surePassword, and critical_info.do maps to getRealNameAuthenticationInfo
 * here and to isAuth in AuthApi.
 */
public interface WalletApi {

    /**
     * Path prefix for the account endpoints. BankCardApi and AuthApi reuse it, so changing it
     * moves their paths too.
     */
    String BANK_ACC_SERVER = "/bank-acc-server";
    /**
     * Path prefix for the bill-list and cash-out endpoints.
     */
    String BANK_OTC_SERVER = "/bank-otc-server";

    //查询所有账单
    @POST(BANK_OTC_SERVER + "/api/otc/gathering/v1/my_bill_list.do")
    Observable<BaseData<BillListBean>> getAllBill(@Body Map<String, Object> data);

    //查询账单详情
    @GET("/xdy-portal-order-api/bill/my_bill_detail.do")
    Observable<BaseData<BillDetailsBean>> getBillDetailsData(@QueryMap Map<String, Object> param);

    //查询消息列表
    @POST(BANK_ACC_SERVER + "/acc/message/get_message_list_data.do")
    Observable<BaseData<List<NoticeInfoBean>>> getMessageListData();

    //查询首页信息
    @POST(BANK_ACC_SERVER + "/acc/info/v1/app_acc_property_info.do")
    Observable<BaseData<MyLooseChangeBean>> getMyLooseChange();
    //实名认证
    @POST(BANK_ACC_SERVER + "/acc/id/certificate.do")
    Observable<BaseData<RealNameAuthenticationBean>> realNameAuthentication(@Body Map<String, Object> param);
    //获取实名认证信息
    @POST(BANK_ACC_SERVER + "/acc/id/critical_info.do")
    Observable<BaseData<NameMarkFinishInforBean>> getRealNameAuthenticationInfo();

    //获取城市列表
    @POST(BANK_ACC_SERVER + "/acc/card/city_list.do")
    Observable<BaseData<List<CityBean>>> getCity(@Body Map<String, Object> data);

    //忘记密码
    @POST(BANK_ACC_SERVER + "/acc/info/forget_password.do")
    Observable<BaseData> accInfo(@Body Map<String, Object> data);

    //绑定银行卡
    @POST(BANK_ACC_SERVER + "/acc/card/send_bank_card_sms.do")
    Observable<BaseData<String>> sendBankCardSms(@Body Map<String, String> data);

    //校验绑定银行卡
    @POST(BANK_ACC_SERVER + "/acc/card/validate_bank_card_sms.do")
    Observable<BaseData<String>> bindBankCardSms(@Body Map<String, String> data);

    //    发送验证码
    @POST(BANK_ACC_SERVER + "/acc/safe/info/send_password_sms.do")
    Observable<BaseData> getSMS(@Body Map<String, Object> data);

    //效验验证码
    @POST(BANK_ACC_SERVER + "/acc/safe/info/validate_password_sms.do")
    Observable<BaseData> erificationSMS(@Body Map<String, Object> data);

    //重置登陆密码和支付密码
    @POST(BANK_ACC_SERVER + "/acc/safe/info/rest_acc_info.do")
    Observable<BaseData> restPassWord(@Body Map<String, Object> data);
    //参数原密码 验证原密码是否正确
    @POST(BANK_ACC_SERVER + "/acc/safe/info/validate_pay_password.do")
    Observable<BaseData> verifyOldPassWord(@Body Map<String, Object> data);

    //    提现计算
    @POST(BANK_OTC_SERVER + "/otc/cash_out/count_service_charge.do")
    Observable<BaseData<ServiceChargeBean>> countServiceCharge(@Body Map<String, String> param);

    //提现
    @POST(BANK_OTC_SERVER + "/otc/cash_out/save_update_cash_out.do")
    Observable<BaseData<String>> countCharge(@Body Map<String, String> param);

    //验证原支付密码是否正确
    @POST(BANK_ACC_SERVER + "/acc/safe/info/validate_pay_password.do")
    Observable<BaseData<SurePasswordBean>> surePassword(@Body Map<String, String> param);
}
