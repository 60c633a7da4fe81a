/*
 * Turns any throwable from a request into a ResponeThrowable that carries a code and a text fit to
 * show. handleException tests the exception's type in a fixed order and wraps it with the matching
 * code constant, keeping the original as the cause.
 */
package net.altenex.fitax.ui.fitax.common.progress;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * 把请求过程中的异常归类为带错误码和提示语的 ResponeThrowable。
 */
public class ExceptionHandle {

    /** Unknown error. */
    public static final int UNKNOWN = 1000;
    /** The answer could not be parsed. */
    public static final int PARSE_ERROR = 1001;
    /** No connection to the server. */
    public static final int NETWORK_ERROR = 1002;
    /** The server answered with an HTTP error. */
    public static final int HTTP_ERROR = 1003;
    /** Certificate or TLS failure. */
    public static final int SSL_ERROR = 1005;
    /** The request timed out. */
    public static final int TIMEOUT_ERROR = 1006;

    /**
     * Only static members are used, and the private constructor keeps the class from being
     * instantiated.
     */
    private ExceptionHandle() {
    }

    /**
     * Classifies e; an HTTP error keeps the server's status code.
     */
    public static ResponeThrowable handleException(Throwable e) {
        // An exception that is already classified is returned as it is, so handling it twice keeps
        // its first code.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof HttpException) {
            // The code is the HTTP status itself. For example, a 404 answer gives code 404, which
            // lies below the constants' 1000 range.
            return new ResponeThrowable(e, ((HttpException) e).code(), "网络错误");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ResponeThrowable(e, PARSE_ERROR, "解析错误");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "连接失败");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "连接超时");
        }
        if (e instanceof SSLException) {
            return new ResponeThrowable(e, SSL_ERROR, "证书验证失败");
        }
        // Anything not matched above gets UNKNOWN, and so does a null e, since every instanceof
        // test is false for null.
        return new ResponeThrowable(e, UNKNOWN, "未知错误");
    }

    /**
     * 归类后的请求异常：code 为错误码，message 为可展示的提示语。
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code, String message) {
            super(message, throwable);
            this.code = code;
            this.message = message;
        }
    }
}
