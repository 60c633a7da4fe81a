/*
 * Declares the share-sale calls. getPredictionAmount reads a predicted amount by GET with
 * Object-valued query parameters. saveShareInfo posts a map body and parses the reply as a
 * ShareAmountBean. getBasicInformation posts a string map body. All three paths start with '/', so
 * they resolve from the host root.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;

import net.altenex.fitax.bean.BasicInformationBean;
import net.altenex.fitax.bean.ShareAmountBean;
import net.altenex.fitax.bean.WishMoneyBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The Object-valued maps pass through Retrofit's string conversion when used as a query, and
 * through the converter when used as a body.
 */
public interface ShareApi {

    /**
     * 预计金额
     *
     * @param hashMap
     * @return
     */

    @GET("/qds-api/sharesale/api/settle/v1/get_prediction_amount.do")
    Observable<BaseData<WishMoneyBean>> getPredictionAmount(@QueryMap HashMap<String, Object> hashMap);


    /**
     * 保存分享日志
     *
     * @param hashMap
     * @return
     */
    @POST("/qds-api/sharesale/api/share_key/v1/generate_share_key.do")
    Observable<BaseData<ShareAmountBean>> saveShareInfo(@Body HashMap<String, Object> hashMap);

    /**
     * 获取基本信息
     * @param body
     * @return
     */
    @POST("/qds-api/sharesale/api/v1/mag/basic/get_basic_information.do")
    Observable<BaseData<BasicInformationBean>>getBasicInformation(@Body HashMap<String,String>body);
}
