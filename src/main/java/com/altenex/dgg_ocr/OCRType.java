/*
 * Recognition types for DggOCR; createOkHttpCall maps each to the detect_type and id_card_side
 * form fields.
 */
package com.altenex.dgg_ocr;

public class OCRType {
    /**
     * OCR识别身份证正面
     */
    public static final int OCR_ID_CARD_FRONT = 10;
    /**
     * OCR识别身份证背面
     */
    public static final int OCR_ID_CARD_BACK = 11;
    /**
     * OCR识别企业营业执照
     */
    public static final int OCR_BUSINESS_LICENSE = 12;
}
