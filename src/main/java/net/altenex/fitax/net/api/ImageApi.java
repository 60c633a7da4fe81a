/*
 * Declares the image upload as a multipart POST. The map supplies URL query parameters, and the
 * single MultipartBody.Part carries the file. The part's name and content type come from how the
 * caller builds it.
 */
package net.altenex.fitax.net.api;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observable;

import java.util.Map;

import net.altenex.fitax.bean.ImageUpBean;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * The path starts with '/', so the upload resolves from the host root.
 */
public interface ImageApi {

    /**
     * 上传图片
     *
     * @param jsonObject
     * @param file
     * @return
     */
    @POST("/oss/upload")
    @Multipart
    Observable<BaseData<ImageUpBean>> upload(@QueryMap Map<String, String> jsonObject, @Part MultipartBody.Part file);
}
