/*
 * Declares generic calls whose path is chosen at run time. The reply is returned as a plain String
 * rather than a BaseData envelope, so any parsing is left to the caller.
 */
package net.altenex.fitax.net.api;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 动态接口
 */

public interface JSApi {

    /**
     * encoded = true inserts url without percent-encoding, so slashes inside it stay path
     * separators.
     */
    @GET("{url}")
    Observable<String> getJsRequest(@Path(encoded = true, value = "url") String url, @QueryMap Map<String,Object> hashMap);


    /**
     * The map is serialized as the request body by the configured converter.
     */
    @POST("{url}")
    Observable<String> postJsRequest(@Path(encoded = true, value = "url") String url, @Body Map<String,Object> hashMap);

    @GET("{url}")
    Observable<String> getJsFormRequest(@Path(encoded = true, value = "url") String url, @QueryMap Map<String,Object> hashMap);

    /**
     * Although this is a POST, the map is sent as URL query parameters, not as a form body.
     */
    @POST("{url}")
    Observable<String> postJsFormRequest(@Path(encoded = true, value = "url") String url, @QueryMap Map<String,Object> hashMap);
}
