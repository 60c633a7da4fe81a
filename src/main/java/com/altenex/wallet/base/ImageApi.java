package com.altenex.wallet.base;

import com.altenex.library.bean.BaseData;
import com.altenex.wallet.bean.ImageUpBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * File host upload: the file goes as a multipart part, the other fields as query parameters.
 */
public interface ImageApi {

    /**
     * 上传图片
     */
    @POST("/oss/upload")
    @Multipart
    Observable<BaseData<ImageUpBean>> upload(@QueryMap Map<String, String> map, @Part MultipartBody.Part file);
}
