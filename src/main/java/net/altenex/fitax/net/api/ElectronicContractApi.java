package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 单个电子合同信息接口
 */

public interface ElectronicContractApi {
    /**
     * 获取电子合同地址
     * @param mHashMap
     * @return
     */
    @GET("api/contract/v1/getContractUrl.do")
    Observable<BaseData<String>> getContractUrl(@QueryMap HashMap<String,String> mHashMap);

    /**
     * 电子合同，立即签名
     * @param mHashMap
     * @return
     */
    @GET("api/contract/v1/getSignUrl.do")
    Observable<BaseData<String>> getSignUrl(@QueryMap HashMap<String,String> mHashMap);

}
