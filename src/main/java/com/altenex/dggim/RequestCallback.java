/*
 * Result of an SDK request: a typed value, or a code and message.
 */
package com.altenex.dggim;

public interface RequestCallback<T> {

    void onSuccess(T t);

    void onError(int code, String errorMsg);
}
