/*
 * Retrofit endpoint that fetches any absolute URL with GET and streams the response body instead
 * of buffering it.
 */
package com.altenex.library.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
