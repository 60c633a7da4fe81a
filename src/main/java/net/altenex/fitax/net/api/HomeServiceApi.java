/*
 * Declares the home service calls: course data, commodity categories, recommended services and
 * submitting a consultation request. All four paths start with '/', so Retrofit resolves them from
 * the host root whatever path the base URL has. The GET calls pass Object-valued maps as query
 * parameters, while the POST calls send them as the request body. putNeed returns a raw BaseData,
 * so its payload has no declared type.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import net.altenex.fitax.bean.BusinessSchoolBean;
import net.altenex.fitax.bean.RecommendationServiceBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface HomeServiceApi {
    /**
     * 获取商校课程数据
     *
     * @param query
     * @return
     */
    @GET("/mc-server/dggapp/head/getCourse")
    Observable<BaseData<BusinessSchoolBean>> getBusinessSchoolData(@QueryMap HashMap<String, Object> query);

    /**
     * 获取商品分类数据
     *
     * @param query
     * @return
     */
    @GET("/mc-server/dggapp/head/getCommodityCategory")
    Observable<BaseData<ArrayList<FormatsBean>>> getFormats(@QueryMap HashMap<String, Object> query);

    /**
     * 获取推荐服务列表
     *
     * @param query
     * @return
     */
    @POST("/mc-server/dggapp/head/getHeadCommodity")
    Observable<BaseData<ArrayList<RecommendationServiceBean>>> getRecommendationService(@Body HashMap<String, Object> query);

    /**
     * 提交咨询需求
     *
     * @param query
     * @return
     */
    @POST("/mc-server/dggapp/head/addConsult")
    Observable<BaseData> putNeed(@Body HashMap<String, Object> query);


}
