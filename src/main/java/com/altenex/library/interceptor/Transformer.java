package com.altenex.library.interceptor;

import com.altenex.library.observer.NetworkCallback;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.altenex.dggutil.NetworkUtils;

/**
 * Thread switching for requests: the work runs on the io scheduler and the results arrive on the
 * Android main thread.
 * <p>
 * The transformers are returned raw on purpose: callers name the type argument either as the
 * payload ({@code Transformer.<X>switchSchedulers()}) or as the envelope
 * ({@code Transformer.<BaseData<X>>switchSchedulers()}) for the same {@code Observable<BaseData<X>>},
 * and a raw transformer fits both.
 */
public class Transformer {

    /**
     * 线程切换
     */
    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer switchSchedulers() {
        // Disposal, which cancels the call, runs on io rather than on the main thread.
        ObservableTransformer<T, T> transformer = upstream -> upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return transformer;
    }

    /**
     * 线程切换，并在无网络时不发请求：the subscription is disposed at once and the callback is told
     * instead of the observer.
     */
    @SuppressWarnings("rawtypes")
    public static <T> ObservableTransformer switchSchedulers(final NetworkCallback networkCallback) {
        ObservableTransformer<T, T> transformer = upstream -> upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // Checked when the observer subscribes, before any work is scheduled on io.
                    if (!NetworkUtils.isConnected()) {
                        // After this the observer gets no onNext, onError or onComplete. The
                        // callback is the only report, and with a null callback the request is
                        // dropped silently.
                        disposable.dispose();
                        if (networkCallback != null) {
                            networkCallback.onNetWorkFailed("网络连接不可用，请检查网络设置");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        return transformer;
    }
}
