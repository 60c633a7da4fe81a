package com.altenex.library;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.altenex.library.download.DownloadHelper;
import com.altenex.library.factory.ApiFactory;

import io.reactivex.Observable;

import net.altenex.dggutil.Utils;

import okhttp3.ResponseBody;

/**
 * Entry point of the network library: {@code getInstance().init(app).config()} sets the default
 * base URL and the shared OkHttpClient, then {@code createApi} builds the services.
 */
public class RxHttpUtils {

    /**
     * volatile is needed for the double-checked locking in getInstance.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile RxHttpUtils instance;

    /**
     * The Application, so it lives as long as the process.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private RxHttpUtils() {
    }

    public static RxHttpUtils getInstance() {
        if (instance == null) {
            synchronized (RxHttpUtils.class) {
                if (instance == null) {
                    instance = new RxHttpUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the Application and sets up the util library it uses (preferences, toasts, network
     * state), so an app needs no other call before its first request.
     */
    public RxHttpUtils init(Application app) {
        // Only the Application is kept; it lives as long as the process, hence the suppressed leak
        // warning.
        context = app;
        // The util library must be set up here, before any request uses preferences, toasts or
        // network state.
        Utils.init(app);
        return this;
    }

    /**
     * The global configuration: default base URL and OkHttpClient.
     */
    public ApiFactory config() {
        // Every call returns the same ApiFactory, so settings made through it are global.
        return ApiFactory.getInstance();
    }

    /**
     * The Application given to {@link #init(Application)}.
     */
    public static Context getContext() {
        if (context == null) {
            // Fails at once rather than handing out null.
            throw new IllegalStateException("RxHttpUtils.getInstance().init(application) was not called");
        }
        return context;
    }

    /**
     * A service on the default base URL.
     */
    public static <K> K createApi(Class<K> cls) {
        return ApiFactory.getInstance().createApi(cls);
    }

    /**
     * A service on the Retrofit kept under key, built on baseUrl when the key is new.
     */
    public static <K> K createApi(String key, String baseUrl, Class<K> cls) {
        // A later call with the same key and a different baseUrl still gets the Retrofit built for
        // the first one.
        return ApiFactory.getInstance().createApi(key, baseUrl, cls);
    }

    /**
     * Streams the file at the full URL fileUrl; subscribe with a
     * {@link com.altenex.library.download.DownloadObserver} to save it.
     */
    public static Observable<ResponseBody> downloadFile(String fileUrl) {
        // fileUrl must be a full URL; it is not resolved against the default base URL.
        return DownloadHelper.downloadFile(fileUrl);
    }
}
