/*
 * Declares the contract lookup, a POST that splits its input between URL query parameters and a
 * converted request body.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.HashMap;

import net.altenex.fitax.bean.ElectronListBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * description：获取电子合同数据接口
 */

public interface ElectronicContractListApi {

    /**
     * The path has no leading slash, so it resolves under the base URL's path. The reply is parsed
     * as an ElectronListBean.
     */
    @POST("mc-server/dggapp/contract/getContractByPhone.do")
    Observable<BaseData<ElectronListBean>> getContractByPhone(@QueryMap HashMap<String, String> querymap, @Body HashMap<String, String> body);
}
