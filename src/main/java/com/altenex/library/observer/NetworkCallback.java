package com.altenex.library.observer;

/**
 * Told by {@link com.altenex.library.interceptor.Transformer#switchSchedulers(NetworkCallback)}
 * when a request is not sent because the device has no network.
 */
public interface NetworkCallback {

    /**
     * Called on the subscribing thread instead of any observer callback.
     *
     * @param msg text for the user
     */
    void onNetWorkFailed(String msg);
}
