package com.altenex.dgg_ocr.data;

import java.util.List;

/**
 * Envelope of an OCR answer: {"code":0,"msg":"...","data":[...]}. Code 0 means success, and data
 * then holds one result per recognised image. Field names match the JSON keys.
 */
public class BaseData<T> {
    /**
     * Gson leaves 0 when the key is missing, and 0 reads as success.
     */
    private int code;
    private String msg;
    /**
     * Null when the answer has no data key.
     */
    private List<T> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
