/*
 * Builds DownloadApi through ApiFactory, requests the given file URL and applies
 * Transformer.switchSchedulers to the returned response-body stream.
 */
package com.altenex.library.download;

import com.altenex.library.factory.ApiFactory;
import com.altenex.library.interceptor.Transformer;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class DownloadHelper {

    public static Observable<ResponseBody> downloadFile(String fileUrl) {
        return ApiFactory.getInstance().createApi(DownloadApi.class)
                .downloadFile(fileUrl)
                .compose(Transformer.switchSchedulers());
    }
}
