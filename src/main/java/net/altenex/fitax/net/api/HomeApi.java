/*
 * Declares the home-screen calls: categories, ad banners, the head page, commodity lists, labels,
 * recommendations and promotion-center profit data. Most paths share the DGG_APP prefix with no
 * leading slash, so they resolve under the base URL's path; the category list and promotion paths
 * stand on their own. Reads use GET with query maps, and the recommendation lists use POST with
 * map bodies. getClassifyRecommendProduct and getRecommendProduct post to the same path with the
 * same signature.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.altenex.fitax.bean.ClassifyItemBean;
import net.altenex.fitax.bean.ClassifyNewBean;
import net.altenex.fitax.bean.HAdBean;
import net.altenex.fitax.bean.PromotionCenterBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.bean.TagBean;
import net.altenex.fitax.net.beans.HomeAdBean;
import net.altenex.fitax.net.beans.HomeAllBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface HomeApi {
    /**
     * Prefix without a leading slash. For example, 'head/getCate' becomes
     * 'mc-server/dggapp/head/getCate' and is appended to the base URL's path rather than the host
     * root.
     */
    static final String DGG_APP = "mc-server/dggapp/";

    @GET(DGG_APP + "head/getCate")
    Observable<BaseData<List<HomeAdBean.CateBean>>> getCate();


    /**
     * Two overloads hit the same ad path. This one sends no parameters and parses the reply as
     * HomeAdBean; the next sends a query map and parses it as HAdBean. Which method is called
     * therefore decides the result type for the same endpoint.
     */
    @GET(DGG_APP + "ad/getXdyAd")
    Observable<BaseData<HomeAdBean>> getHomeTopAd();

    /**
     * The map's entries become query parameters on the shared ad path.
     */
    @GET(DGG_APP + "ad/getXdyAd")
    Observable<BaseData<HAdBean>> getHomeTopAd(@QueryMap HashMap<String, String> hashMap);


    /**
     * Values are typed Object, so each is turned into text by Retrofit's string conversion before
     * it joins the query.
     */
    @GET(DGG_APP + "head/getHeadPage")
    Observable<BaseData<HomeAllBean>> getHomeAd(@QueryMap HashMap<String, Object> hashMap);

    /**
     * Accepts any Map, not only HashMap, as the source of query parameters.
     */
    @GET(DGG_APP + "head/getCommodityList")
    Observable<BaseData<List<RecommendationServiceBean>>>getClassifyGoodsList(@QueryMap Map<String, String> hashMap);

    /**
     * Not under DGG_APP, so this path resolves against the base URL directly.
     */
    @GET("portal-pro-api/portal/category/list")
    Observable<BaseData<List<ClassifyNewBean>>>getClassifyNewList(@QueryMap Map<String, String> hashMap);

    /**
     * 同时返回    我的预约     我的服务      热销推荐
     *
     * @param hashMap
     * @return
     */
    @GET(DGG_APP + "head/getLabel")
    Observable<BaseData<TagBean>> getLabel(@QueryMap HashMap<String, String> hashMap);


    /**
     * 猜你喜欢
     *
     * @param hashMap
     * @return
     */
    @POST(DGG_APP + "head/getHeadCommodity")
    Observable<BaseData<List<RecommendationServiceBean>>> getMayLikeList(@Body Map<String,String> hashMap);

    /**
     * 优惠活动
     * @param hashMap
     * @return
     */
    @POST(DGG_APP + "head/getRecommendProduct")
    Observable<BaseData<List<ClassifyItemBean>>> getClassifyRecommendProduct(
            @Body HashMap<String, String> hashMap);


    /**
     * 优惠活动
     * @param hashMap
     * @return
     */
    @POST(DGG_APP + "head/getRecommendProduct")
    Observable<BaseData<List<ClassifyItemBean>>> getRecommendProduct(
            @Body HashMap<String, String> hashMap);


    /**
     * 获取推广中心数据
     * @param hashMap
     * @return
     */
    @GET("qds-api/sharesale/api/v1/home_page/get_profit.do")
    Observable<BaseData<PromotionCenterBean>> getPromotionCenter(@QueryMap Map<String, String> hashMap);
}
