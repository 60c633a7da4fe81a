/*
 * Declares the backend HTTP endpoints as a Retrofit interface, which Api turns into a working
 * client with retrofit.create against its base URL. Each method pairs an HTTP verb and path with
 * its parameters. Each typed call answers with an RxJava Observable of BaseResponse that wraps the
 * expected payload. Most POST calls take a RequestBody that wrapper classes such as WageApi build
 * from JSON, while GET calls pass a single data query value. Paths that begin with a slash resolve
 * against the host of the base URL, so any path segment inside the base URL is replaced rather
 * than extended.
 */
package net.altenex.fitax.ui.fitax.data.api.base;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.base.Login;
import net.altenex.fitax.ui.fitax.data.resp.AssetsResp;
import net.altenex.fitax.ui.fitax.data.resp.BillResp;
import net.altenex.fitax.ui.fitax.data.resp.Collection;
import net.altenex.fitax.ui.fitax.data.resp.ConsultantExpertItem;
import net.altenex.fitax.ui.fitax.data.resp.DeclareFeedbackResp;
import net.altenex.fitax.ui.fitax.data.resp.Dictionary;
import net.altenex.fitax.ui.fitax.data.resp.FileUploadResp;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;
import net.altenex.fitax.ui.fitax.data.resp.H5Addresses;
import net.altenex.fitax.ui.fitax.data.resp.LatestVersionInfoResp;
import net.altenex.fitax.ui.fitax.data.resp.MonthAffairResp;
import net.altenex.fitax.ui.fitax.data.resp.PayTaxesResp;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.data.resp.UserInfoResp;
import net.altenex.fitax.ui.fitax.data.resp.VoucherCoverResp;
import net.altenex.fitax.ui.fitax.data.resp.VoucherResp;
import net.altenex.fitax.ui.fitax.data.resp.WageNewResp;
import net.altenex.fitax.ui.fitax.data.resp.WageStatusResp;
import net.altenex.fitax.ui.fitax.finance.consultantexpert.entity.FinancialAdviserBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit reads only the annotations here. A POST method with no body parameter, such as
 * findUserEnterprises or getFaq, still sends an empty request body. logout and updateLastLoginTime
 * use the raw BaseResponse type, so their payload is untyped. The two upload methods are
 * multipart: the origin travels as a query parameter, while the single file part or the list of
 * parts forms the body, with one part per list element. Query values such as the String data of
 * bannerClickAddOne or the long data of cancelCollection are turned into text and URL-encoded by
 * Retrofit.
 */
public interface ApiService {
  /**
   * 【登录】获取游客Token
   */
  @GET("/api/app/kaptcha/applyVisitorToken.do")
  Observable<BaseResponse<Login>> applyVisitorToken();

  /**
   * 【登录】短信验证码发送
   */
  @POST("/api/app/kaptcha/applyMessageCode.do")
  Observable<BaseResponse<Object>> applyMessageCode(@Body RequestBody body);

  /**
   * 【登录】注册
   * 忘记密码
   */
  @POST("/api/app/kaptcha/checkKaptcha.do")
  Observable<BaseResponse<Object>> checkKaptcha(@Body RequestBody body);

  /**
   * 【登录】注册
   * 验证用户是否存在
   */
  @POST("/api/app/kaptcha/checkUserExist")
  Observable<BaseResponse<Object>> checkUserExist(@Body RequestBody body);

  /**
   * 【账户】查询用户信息
   */
  @GET("/api/app/portaluser/findUserInfo.do")
  Observable<BaseResponse<UserInfoResp>> findUserInfo();

  /**
   * 【账户】我的企业列表
   */
  @POST("/api/app/portaluser/findUserEnterprises.do")
  Observable<BaseResponse<ArrayList<UserEnterprise>>> findUserEnterprises();

  /**
   * 【账户】获取常见问题
   */
  @POST("/api/app/portaluser/findQAs.do")
  Observable<BaseResponse<Object>> getFaq();

  /**
   * 【账户】意见反馈
   */
  @POST("/api/app/portaluser/feedback.do")
  Observable<BaseResponse<String>> feedback(@Body RequestBody body);

  /**
   * Posts the caller's body to the asset report path, which is sent with its trailing slash
   * exactly as written. The response payload is an ArrayList of AssetsResp entries.
   */
  @POST("/api/app/finance/report/assets/")
  Observable<BaseResponse<ArrayList<AssetsResp>>> getAssets(@Body RequestBody body);

  /**
   * Follows the same pattern as getAssets for the bill report: the caller supplies the JSON body
   * and receives an ArrayList of BillResp entries inside the BaseResponse.
   */
  @POST("/api/app/finance/report/bill")
  Observable<BaseResponse<ArrayList<BillResp>>> getBill(@Body RequestBody body);

  /**
   * Posts the company and period as JSON and expects the period's vouchers with their summary.
   */
  @POST("/api/app/finance/report/voucher")
  Observable<BaseResponse<VoucherResp>> getVoucher(@Body RequestBody body);

  /**
   * 成长型项目第一次请求
   */
  @POST("/api/app/payTaxes/wage")
  Observable<BaseResponse<PayTaxesResp>> getTax(@Body RequestBody body);

  /**
   * 成长型项目确认请求
   */
  @POST("/api/app/payTaxes/wage/setStatus")
  Observable<BaseResponse<WageStatusResp>> setTaxStatus(@Body RequestBody body);

  /**
   * 轻资产第一次（获取工资）
   */
  @POST("/api/app/finance/wage")
  Observable<BaseResponse<WageNewResp>> getWage(@Body RequestBody body);

  /**
   * 轻资产设置工资状态
   */
  @POST("/api/app/finance/wage/setStatus")
  Observable<BaseResponse<WageStatusResp>> setWageStatus(@Body RequestBody body);

  /**
   * 【营销】标Banner加计次
   */
  @GET("/api/app/bannerList/bannerClickAddOne")
  Observable<BaseResponse<Object>> bannerClickAddOne(@Query("data") String data);

  /**
   * 【财务智多星】
   * 数据总览
   */
  @POST("/api/app/index/data")
  Observable<BaseResponse<FinanceResp>> getFinanceData(@Body RequestBody body);

  /**
   * 【财务智多星】
   * 企业财务健康概况统计
   */
  @POST("/api/app/finance/monitor/finance")
  Observable<BaseResponse<FinanceResp.FinanceVO>> getFinanceCondition();

  /**
   * 【财务智多星】
   * 企业涉税风险概况统计
   */
  @POST("/api/app/finance/monitor/taxation")
  Observable<BaseResponse<FinanceResp.TaxationVO>> getTaxationCondition();

  /**
   * 【财务智多星】
   * 纳税人提醒
   */
  @POST("/api/app/finance/taxpayerWarning")
  Observable<BaseResponse<FinanceResp.TaxpayerWarningVO>> taxpayerWarning();

  /**
   * 【营销】推荐顾问列表
   */
  @POST("/api/app/portalCounselor/recommendCounselorsList")
  Observable<BaseResponse<ConsultantExpertItem>> recommendCounselorsList(@Body RequestBody body);

  /**
   * 【营销】获取我的专家数据
   *
   * @params data (id)
   */
  @GET("/api/app/portalCounselor/accountDetail")
  @Headers("content-type:application/x-www-form-urlencoded")
  Observable<BaseResponse<FinancialAdviserBean>> accountDetail(@Query("data") String data);

  /**
   * 【营销】爆款专区
   * 点击我有需求我来帮
   */
  @POST("/api/app/portalProduct/needHelp")
  Observable<BaseResponse<Object>> needHelp(@Body RequestBody requestBody);

  /**
   * 消息中心
   * 新消息
   */
  @POST("/api/app/message/updateRead")
  Observable<BaseResponse<Object>> updateRead(@Body RequestBody requestBody);


  /**
   * 【账户】登出
   */
  @GET("/api/app/portaluser/logout.do")
  Observable<BaseResponse> logout();


  /**
   * 【账户】更新最后登录时间
   */
  @GET("/api/app/portaluser/updateLastLoginTime")
  Observable<BaseResponse> updateLastLoginTime();

  /**
   * 上传文件单个上传
   */
  @POST("/api/app/attachment/fileUpload")
  @Multipart
  Observable<BaseResponse<FileUploadResp>> uploadFile(@Query("origin") String origin,
      @Part MultipartBody.Part file);

  /**
   * 上传文件批量上传
   */
  @POST("/api/app/attachment/fileButchUpload")
  @Multipart
  Observable<BaseResponse<ArrayList<FileUploadResp>>> batchUploadFile(
      @Query("origin") String origin, @Part ArrayList<MultipartBody.Part> file);

  /**
   * 财务评估报告/诊断的封面
   *
   * @return 用户ID 客户的公司ID 全数据源Key SessionKey 归属人ID 归属人名称 账套名称 报告生成时间 日期区间 （正式库） 是否试用库
   */
  @POST("/api/app/finance/report/accountingVoucherCover")
  Observable<BaseResponse<VoucherCoverResp>> accountingVoucherCover(
      @Body RequestBody requestBody);

  /**
   * 修改用户密码
   */
  @POST("/api/app/portaluser/updatePassword.do")
  Observable<BaseResponse<Object>> updatePassword(@Body RequestBody body);

  /**
   * 获取当前账套最新的月账期
   */
  @POST("/api/app/finance/console/getFinanceEventInfo")
  Observable<BaseResponse<ArrayList<ArrayList<MonthAffairResp>>>> getFinanceEventInfo(
      @Body RequestBody body);

  /**
   * 【应用市场】获取收藏列表
   */
  @POST("/api/app/portaluser/findUserNewsCollect.do")
  Observable<BaseResponse<Collection>> findUserNewsCollect(@Body RequestBody body);

  /**
   * 【应用市场】取消收藏
   */
  @GET("/api/app/portaluser/cancelNewsCollect.do")
  Observable<BaseResponse<Object>> cancelCollection(@Query("data") long data);

  /**
   * 【定稿回评】插入定稿回评（APP需求找会计）
   *
   * @params content：反馈信息
   * @params customerFeedbackType：反馈类型
   * @params userId
   */
  @POST("/api/app/feedback/insert")
  Observable<BaseResponse<DeclareFeedbackResp>> declareFeedback(@Body RequestBody body);

  /**
   * 获取数据字典的地址
   */
  @POST("/api/common/userCollectDataLibra/userSelectDataLibra")
  Observable<BaseResponse<List<Dictionary>>> userSelectDataLibra(@Body RequestBody body);

  /**
   * app获取H5地址
   */
  @POST("/api/v1/app/appH5/getAppH5UrlConf")
  Observable<BaseResponse<H5Addresses>> getAppH5UrlConf();

  /**
   * 【应用市场】app获取最新版本号
   */
  @POST("/api/app/getLatestVersion")
  Observable<BaseResponse<String>> getLatestVersion();

  /**
   * 【应用市场】app获取最新版本信息
   */
  @POST("/api/app/getLatestVersionInfo")
  Observable<BaseResponse<LatestVersionInfoResp>> getLatestVersionInfo(@Body RequestBody body);

  @GET
  Observable<String> get_web_data(@Url String url, @QueryMap Map<String, Object> options);

  /**
   * This is the POST counterpart of get_web_data, with the same URL rules. The given RequestBody
   * is sent unchanged, including its content type, and the reply is again a raw String for the
   * caller to parse.
   */
  @POST
  Observable<String> post_web_data(@Url String url, @Body RequestBody body);

}
