package com.altenex.library.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that hands each item over as it is and reports failures as text.
 *
 * @param <T> the item type, for example {@code String} or {@code BaseData<X>}
 */
public abstract class CommonObserver<T> implements Observer<T> {

    /**
     * The request failed before an answer could be read.
     */
    protected abstract void onError(String errorMsg);

    /**
     * An answer arrived; no check of its content is made here.
     */
    protected abstract void onSuccess(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The failure is turned into text by ExceptionHandle. onComplete does nothing, so for a
        // one-item request onSuccess is the only sign of its end.
        onError(ExceptionHandle.message(e));
    }

    @Override
    public void onComplete() {
    }
}
