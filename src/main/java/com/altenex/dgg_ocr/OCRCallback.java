package com.altenex.dgg_ocr;

import app.gateway.ocr.result.RecognitionResult;

import java.util.List;

/**
 * Both methods run on the main thread when called after a network request. Validation failures
 * call them on the caller's thread.
 */
public interface OCRCallback<T extends RecognitionResult> {
    /**
     * 识别成功
     *
     * @param list 识别结果
     */
    void onSuccess(List<T> list);

    /**
     * 识别失败
     *
     * @param errorCode    错误代码
     * @param errorMessage 错误信息
     */
    void onFailed(int errorCode, String errorMessage);
}
