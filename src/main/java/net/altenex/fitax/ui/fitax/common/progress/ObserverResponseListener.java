/*
 * Callback pair for one request: the parsed body, or the classified error.
 */
package net.altenex.fitax.ui.fitax.common.progress;

/**
 * 网络请求结果回调：成功时收到响应体，失败时收到已归类的异常。
 */
public interface ObserverResponseListener<T> {

    void onNext(T t);

    void onError(ExceptionHandle.ResponeThrowable e);
}
