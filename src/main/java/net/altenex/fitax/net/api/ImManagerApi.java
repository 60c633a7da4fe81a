package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import net.altenex.fitax.bean.ImManagerBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 获取IM绑定的客服信息
 */

public interface ImManagerApi {
    /**
     * 获取客服列表
     * @param hashMap
     * @return
     */
    @POST("mc-server/dggapp/qgj/csc/v1/find_customer_order_by_staff.do")
    Observable<BaseData<List<ImManagerBean>>> managerList(@QueryMap Map<String, String> hashMap, @Body Map map);

}
