package com.altenex.library.bean;

import java.io.Serializable;

/**
 * Common envelope of the gateway's answers: a numeric code, a text for the user, the payload and,
 * for lists, the total count.
 * Filled by Gson. Some services name the text "message", others "msg", so both are read.
 */
public class BaseData<T> implements Serializable {

    /**
     * A fixed id keeps serialized forms readable as long as the fields stay compatible.
     * Serializing also needs data to be Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 0 when the answer has no code.
     */
    private int code;
    private String message;
    private String msg;
    private T data;
    /**
     * Total number of records, sent by list answers such as the coupon list.
     */
    private int count;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * The server text; falls back to msg when the service sent only that key.
     */
    public String getMessage() {
        // When both keys are present, "message" wins.
        return message != null ? message : msg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The server text; falls back to message when the service sent only that key.
     */
    public String getMsg() {
        // When both keys are present, "msg" wins.
        return msg != null ? msg : message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 0 for answers that are not lists.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        // Prints the merged text and leaves out count.
        return "BaseData{" +
                "code=" + code +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }
}
