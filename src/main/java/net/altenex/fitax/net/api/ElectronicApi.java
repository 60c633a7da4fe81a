/*
 * Declares one electronic-contract call that sends two string maps: one as URL query parameters
 * and one as the request body.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;

import net.altenex.fitax.bean.ElectronicMainBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * description：电子合同列表
 */

public interface ElectronicApi {
    /**
     * querymap entries go into the URL. body is serialized by the configured converter, so the two
     * maps can carry different keys.
     */
    @POST("mc-server/dggapp/order/getOrderContract")
    Observable<BaseData<ElectronicMainBean>> getContractDetailByContractNoOrId(@QueryMap HashMap<String, String> querymap
            , @Body HashMap<String, String> body);
}
