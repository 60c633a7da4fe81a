/*
 * Keeps one lazily created Retrofit ApiService that every API wrapper class shares, along with the
 * host addresses and H5 route paths. The first getApiService call runs the private constructor,
 * which builds Retrofit through BaseApi against baseUrl and stores the generated service in the
 * static field. Every later call returns that same instance.
 */
package net.altenex.fitax.ui.fitax.data.api.base;

import com.altenex.library.utils.domain.DomainConfig;

import net.altenex.fitax.ui.fitax.base.BaseApi;

import retrofit2.Retrofit;

public class Api {


  private static volatile ApiService apiService;
  /**
   * This is read once when the class loads. The service is built from it only on the first
   * getApiService call, so changing it afterwards does not retarget the existing service.
   */
  public static String baseUrl = DomainConfig.getDomain().getHostFitax();
  public static String baseH5Url = DomainConfig.getDomain().getHostFitaxH5();

  public static ApiService getApiService(){
    if (null==apiService){
      synchronized (Api.class){
        if (null==apiService){
          // The new instance is discarded, because only the constructor's assignment to apiService
          // matters. The second null check inside the lock stops two threads from both building
          // the service.
          new Api();
        }
      }
    }
    return apiService;
  }

  private Api(){
    BaseApi baseApi = new BaseApi();
    Retrofit retrofit = baseApi.getRetrofit(baseUrl);
    apiService = retrofit.create(ApiService.class);
  }

  /**
   * H5地址
   */
  public static class H5{
    /**
     * 问答详情
     * @params questionName:问答名称
     */
    public static final String ADVISORY_DETAILS = "/#/advisorydetails";
    /**
     * 资产负债表（电子账簿）
     * @params year:年
     * @params month:月
     */
    public static final String ASSET_LOAD_STATEMENT = "/#/assetsLiability";
    /**
     * 用户协议
     */
    public static final String DGG_AGREEMENT = "/#/dggagreement";
    /**
     * 隐私协议
     */
    public static final  String DGG_POLICY = "/#/PrivacyPolicy";
    /**
     * 常见问题页面
     */
    public static final String FAQ = "/#/commonproblems";
    /**
     * 现金流量表
     * @params date:日期，2018年1月，传201801.
     */
    public static final String FUND_SITUATION = "/#/moneysituation";
    /**
     * 企业运营(利润表) 指标
     * @params date:日期，2018年1月，传201801
     */
    public static final String PROFIT_SITUATION = "/#/profitsSituation";
    /**
     * 企业运营（企业纳税申报表）指标
     * @params year:年
     * @params month:月
     */
    public static final String PROFIT_STATEMENT = "/#/onRun";
    /**
     * 涉税风险 指标
     * @params paramType:指标类型，1(增值税)，7(所得税)
     */
    public static final String TAX_SITUATION = "/#/tax";
  }

}
