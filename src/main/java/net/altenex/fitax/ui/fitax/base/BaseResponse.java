package net.altenex.fitax.ui.fitax.base;

/**
 * Envelope of the fitax service's answers: a code, a text for the user and the payload. Filled by
 * Gson from "code", "msg" and "data".
 */
public class BaseResponse<T> {

    /**
     * The request was handled and the payload holds the result.
     */
    public static final int CODE_SUCCESS = 200;
    /**
     * The request was handled but found nothing; callers show their empty state with msg.
     */
    public static final int CODE_NO_DATA = 300;

    /**
     * A code missing from the JSON stays 0, so isSuccess is false.
     */
    private int code;
    private String msg;
    /**
     * Null when the answer has no "data"; with CODE_NO_DATA this is the usual case.
     */
    private T data;

    /**
     * True for the two handled codes, 200 and 300; the payload may still be null, so callers
     * check getData as well.
     */
    public boolean isSuccess() {
        return code == CODE_SUCCESS || code == CODE_NO_DATA;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
