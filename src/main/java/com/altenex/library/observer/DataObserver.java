package com.altenex.library.observer;

import com.altenex.library.bean.BaseData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of the gateway envelope {@link BaseData}. An answer whose code means success goes to
 * {@link #onSuccess(BaseData)}, any other code to {@link #onCallBackFail(BaseData)}, and a failed
 * request to {@link #onError(String)}.
 * <p>
 * Success is code 0 (used by the case service) or a code from 200 to 299: the gateway answers 200,
 * and 201 for a WeChat login that still needs a phone number, which callers handle as data.
 *
 * @param <T> the type of {@code BaseData.data}
 */
public abstract class DataObserver<T> implements Observer<BaseData<T>> {

    /**
     * The request failed before an answer could be read.
     */
    protected abstract void onError(String errorMsg);

    /**
     * The server answered with a success code.
     */
    protected abstract void onSuccess(BaseData<T> data);

    /**
     * The server answered with another code; its message is in {@code data.getMessage()}.
     */
    public abstract void onCallBackFail(BaseData<T> data);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseData<T> baseData) {
        doOnNext(baseData);
    }

    @Override
    public void onError(Throwable e) {
        // HTTP errors, timeouts and parse failures come here and never reach onCallBackFail.
        doOnError(ExceptionHandle.message(e));
    }

    @Override
    public void onComplete() {
    }

    /**
     * Sorts an answer by its code. Subclasses may look at the answer first.
     */
    public void doOnNext(BaseData<T> baseData) {
        // A subclass overriding this must call super or sort the answer itself, or neither
        // callback runs.
        if (isSuccess(baseData.getCode())) {
            onSuccess(baseData);
        } else {
            onCallBackFail(baseData);
        }
    }

    /**
     * Reports a failure as text.
     */
    public void doOnError(String errorMsg) {
        onError(errorMsg);
    }

    private static boolean isSuccess(int code) {
        // These are codes inside the body. For example, 0, 200 and 201 succeed, while 199, 300 and
        // 401 go to onCallBackFail.
        return code == 0 || (code >= 200 && code < 300);
    }
}
