/*
 * Sends images to a remote OCR endpoint as a multipart form post and returns the parsed result
 * through an OCRCallback. Each public ocrBase64, ocrFile and ocrUrl overload checks its input,
 * puts the image data into a form builder and hands it to ocr. ocr checks the context, permissions
 * and network, then createOkHttpCall adds the recognition-type fields and builds the request. The
 * call runs asynchronously on OkHttp's threads, and each result after enqueue is posted to the
 * main looper through the shared mainHandler. Input failures found before enqueue are reported on
 * the caller's thread.
 */
package com.altenex.dgg_ocr;

import app.gateway.check.ArrayJoiner;
import app.gateway.check.CheckUtils;
import app.gateway.check.NetworkUtils2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.altenex.dgg_ocr.data.BaseData;
import com.altenex.dgg_ocr.data.BusinessLicenseData;
import com.altenex.dgg_ocr.data.IDBackData;
import com.altenex.dgg_ocr.data.IDFrontData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class DggOCR {
    /**
     * Volatile so the double-checked lock in getInstance sees a fully constructed object; being
     * public, outside code can also replace or clear it.
     */
    public volatile static DggOCR instance = null;
    /**
     * Bound to the main looper so posted Runnables run on the UI thread; it is public and
     * non-final, hence the null checks that rebuild it inside the OkHttp callbacks.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public static DggOCR getInstance() {
        // The outer check skips locking once the instance exists; the inner check, under the class
        // lock, stops two threads that both saw null from each creating one.
        if (null == instance) {
            synchronized (DggOCR.class) {
                if (null == instance) {
                    instance = new DggOCR();
                }
            }
        }
        return instance;
    }

    /**
     * Shared tail of all public overloads; the builder already holds the image part. Failures
     * found here reach the callback on the calling thread, not through mainHandler.
     */
    private void ocr(final Context context, MultipartBody.Builder builder, final int type, final OCRCallback callback) {
        if (null == context) {
            callback.onFailed(OCRErrorCode.PARAM_ERROR, "context is not null");
            return;
        }
        //验证有没有相关权限
        if (PackageManager.PERMISSION_DENIED == context.checkCallingOrSelfPermission("android.permission.INTERNET") ||
                PackageManager.PERMISSION_DENIED == context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE")) {
            // Either permission being denied is enough to fail with NO_PERMISSION (5) and send
            // nothing.
            callback.onFailed(OCRErrorCode.NO_PERMISSION, "没有相关权限");
            return;
        }
        //验证网络
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            // NETWORK_INVALID (2) is returned before any request is built.
            callback.onFailed(OCRErrorCode.NETWORK_INVALID, "网络不可用");
            return;
        }
        //构建okhttp
        Call okHttpCall = createOkHttpCall(builder, type);
        okHttpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Runs on an OkHttp worker thread; the exception message may be null and is passed
                // through as is.
                if (null == mainHandler) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }

                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed(OCRErrorCode.OCR_ERROR, e.getMessage());
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (null == mainHandler) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }

                // The body is read here on the worker thread because string() does blocking I/O;
                // only the resulting text goes to the main thread.
                final String body = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a body mentioning "code" is parsed; any other body is reported as
                        // OCR_ERROR with the unknown-error message.
                        if (body.contains("code") && body.contains("")) {
                            BaseData baseData = null;
                            Gson gson = new Gson();
                            // The TypeToken chosen by type tells Gson which data class to build
                            // inside BaseData; for a type other than the three constants, baseData
                            // stays null and the call fails below.
                            if (type == OCRType.OCR_BUSINESS_LICENSE) {
                                //企业营业执照
                                baseData = gson.fromJson(body, new TypeToken<BaseData<BusinessLicenseData>>() {
                                }.getType());
                            } else if (type == OCRType.OCR_ID_CARD_FRONT) {
                                //身份证正面
                                baseData = gson.fromJson(body, new TypeToken<BaseData<IDFrontData>>() {
                                }.getType());
                            } else if (type == OCRType.OCR_ID_CARD_BACK) {
                                //身份证背面
                                baseData = gson.fromJson(body, new TypeToken<BaseData<IDBackData>>() {
                                }.getType());
                            }

                            // A JSON code of 0 means success. Any other code, or a null parse,
                            // goes to the failure branch, which prefers the server's msg and falls
                            // back to a fixed message when msg is empty.
                            if (baseData != null && baseData.getCode() == 0) {
                                callback.onSuccess(baseData.getData());
                            } else {
                                String errorMessage = (baseData == null || TextUtils.isEmpty(baseData.getMsg())) ? "识别错误" : baseData.getMsg();
                                callback.onFailed(OCRErrorCode.OCR_ERROR, errorMessage);
                            }
                        } else {
                            callback.onFailed(OCRErrorCode.OCR_ERROR, "未知错误");
                        }
                    }
                });
            }
        });
    }

    /**
     * A new OkHttpClient is built for every call. The type decides the extra form fields: 12 adds
     * detect_type DETECT_BUSINESS_LICENSE, while 10 and 11 both add DETECT_ID_CARD plus
     * id_card_side front or back. Any other value adds none, and the request is still sent.
     */
    private Call createOkHttpCall(MultipartBody.Builder builder, int type) {
        OkHttpClient client = new OkHttpClient.Builder().build();
        if (type == OCRType.OCR_BUSINESS_LICENSE) {
            //企业营业执照
            builder.addFormDataPart("detect_type", "DETECT_BUSINESS_LICENSE");
        } else if (type == OCRType.OCR_ID_CARD_FRONT) {
            //身份证正面
            builder.addFormDataPart("detect_type", "DETECT_ID_CARD");
            builder.addFormDataPart("id_card_side", "front");
        } else if (type == OCRType.OCR_ID_CARD_BACK) {
            //身份证背面
            builder.addFormDataPart("detect_type", "DETECT_ID_CARD");
            builder.addFormDataPart("id_card_side", "back");
        }
        // The body is built only after the type fields, so they follow the image parts in the
        // form.
        RequestBody body = builder.build();
        Request request = new Request.Builder()
                .addHeader("Content-Type", "multipart/form-data")
                .url("https://ocr.example/ocr/detect")
                .post(body)
                .build();
        return client.newCall(request);
    }

    /**
     * 识别Base64内容
     *
     * @param context   上下文
     * @param content   Base64内容
     * @param type      识别类型
     * @param callback 回调
     */
    public void ocrBase64(Context context, String content, int type, OCRCallback callback) {
        // Empty content fails with PARAM_ERROR (6) before being wrapped in a one-element array for
        // the array overload.
        if (CheckUtils.isEmpty(content)) {
            callback.onFailed(OCRErrorCode.PARAM_ERROR, "识别内容参数无效");
            return;
        }

        ocrBase64(context, new String[]{content}, type, callback);
    }

    /**
     * 识别Base64内容，可以识别多张
     *
     * @param context     上下文
     * @param contentList Base64内容数组
     * @param type        识别类型
     * @param callback   回调
     */
    public void ocrBase64(Context context, String[] contentList, int type, OCRCallback callback) {
        if (CheckUtils.hasEmptyString(contentList)) {
            callback.onFailed(OCRErrorCode.PARAM_ERROR, "识别内容参数无效");
            return;
        }

        // ArrayJoiner combines all entries into a single "image" form value, so several images
        // travel as one field.
        String content = ArrayJoiner.join(contentList);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("image", content);

        ocr(context, builder, type, callback);
    }

    /**
     * 识别一个图片文件
     *
     * @param context  上下文
     * @param file     图片文件
     * @param type     识别类型
     * @param callback 回调
     */
    public void ocrFile(Context context, File file, int type, OCRCallback callback) {
        if (file == null || !file.exists()) {
            callback.onFailed(OCRErrorCode.PARAM_ERROR, "识别内容参数无效");
            return;
        }

        ocrFile(context, new File[]{file}, type, callback);
    }


    /**
     * 识别多个文件
     *
     * @param context  上下文
     * @param files    图片文件列表
     * @param type     识别类型
     * @param callback 回调
     */
    public void ocrFile(Context context, File[] files, int type, OCRCallback callback) {
        // After the CheckUtils test, the loop re-checks each element for null or a missing file,
        // so nothing is added to the form unless every file exists.
        if (CheckUtils.hasInvalidFile(files)) {
            callback.onFailed(OCRErrorCode.PARAM_ERROR, "识别内容参数无效");
            return;
        }

        //验证文件
        for (File file : files) {
            if (file == null || !file.exists()) {
                callback.onFailed(OCRErrorCode.PARAM_ERROR, "识别内容参数无效");
                return;
            }
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            // Each file is its own part under the same "file" name and is labelled image/png
            // whatever its real format; its contents are read when the request is written.
            builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }

        ocr(context, builder, type, callback);
    }


    /**
     * 识别一个URL地址图片
     *
     * @param context  上下文
     * @param url      网络图片地址
     * @param type     识别类型
     * @param callback 回调
     */
    public void ocrUrl(Context context, String url, int type, OCRCallback callback) {
        if (CheckUtils.isEmpty(url)) {
            callback.onFailed(OCRErrorCode.PARAM_ERROR, "识别内容参数无效");
            return;
        }
        ocrUrl(context, new String[]{url}, type, callback);
    }

    /**
     * 识别多个URL地址
     *
     * @param context  上下文
     * @param urlArray 网络图片地址列表
     * @param type     识别类型
     * @param callback 回调
     */
    public void ocrUrl(Context context, String[] urlArray, int type, OCRCallback callback) {
        if (CheckUtils.hasEmptyString(urlArray)) {
            callback.onFailed(OCRErrorCode.PARAM_ERROR, "识别内容参数无效");
            return;
        }

        // Joins the URLs with commas and no trailing separator: ["a", "b"] yields "a,b" because
        // the comma is added only while i is below size - 1. An empty entry met in the loop aborts
        // with PARAM_ERROR.
        StringBuilder urlBuilder = new StringBuilder();
        for (int i = 0, size = urlArray.length; i < size; i++) {
            final String url = urlArray[i];
            if (TextUtils.isEmpty(url) || url.length() < 1) {
                callback.onFailed(OCRErrorCode.PARAM_ERROR, "识别内容参数无效");
                return;
            }

            urlBuilder.append(url);

            if (i < size - 1) {
                urlBuilder.append(",");
            }
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The joined list goes out as a single "url" field.
        builder.addFormDataPart("url", urlBuilder.toString());

        ocr(context, builder, type, callback);
    }
}
