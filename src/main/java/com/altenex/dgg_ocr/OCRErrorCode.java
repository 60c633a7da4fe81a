/*
 * Failure codes DggOCR passes to OCRCallback.onFailed; values are non-sequential, so compare
 * against the constants.
 */
package com.altenex.dgg_ocr;

public class OCRErrorCode {
    /**
     * 没权限
     */
    public static final int NO_PERMISSION = 5;

    /**
     * 网络不可用
     */
    public static final int NETWORK_INVALID = 2;

    /**
     * OCR错误
     */
    public static final int OCR_ERROR = 3;

    /**
     * 参数错误
     */
    public static final int PARAM_ERROR = 6;
}
