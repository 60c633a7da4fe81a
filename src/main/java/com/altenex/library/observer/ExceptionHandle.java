package com.altenex.library.observer;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * Turns a request failure into the short text the observers hand to onError(String).
 */
final class ExceptionHandle {

    private ExceptionHandle() {
    }

    static String message(Throwable e) {
        // A non-2xx HTTP status, for example 404, gives "服务器异常(404)".
        if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败";
        } else if (e instanceof SSLException) {
            return "证书验证失败";
        } else if (e instanceof JsonParseException) {
            // A body of another shape than the bean.
            return "数据解析错误";
        }
        // Any other failure gives its own message, or the fixed text when it has none.
        return e.getMessage() != null ? e.getMessage() : "未知错误";
    }
}
