package com.altenex.dggim.net.base;

import android.text.TextUtils;

import com.altenex.dggim.SDKManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up RxHttp, which all IM requests go through. Before login only the licence check runs
 * ({@link #initCheckSdk()}, absolute URL, no user); {@link #init()} at login points relative
 * requests at the IM API and signs every request with the logged-in user's token and the system
 * code.
 */
public class HttpManager {

    private static final int TIME_OUT_SECONDS = 30;

    /**
     * volatile is needed for the double-checked locking in getInstance.
     */
    private static volatile HttpManager instance;

    /**
     * volatile so other threads see true once init has finished.
     */
    private volatile boolean isInit = false;

    private HttpManager() {
    }

    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Client for the licence check, which needs no user.
     */
    public void initCheckSdk() {
        // Replaces RxHttp's global client without setting a default domain, so requests here need
        // absolute URLs.
        RxHttp.init(newBuilder().build());
    }

    /**
     * Client for the logged-in user; afterwards {@link #isInit()} is true.
     */
    public void init() {
        // Both headers are set on every request, replacing any earlier header with the same name.
        // An empty token or sysCode is simply not sent.
        OkHttpClient client = newBuilder()
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Read per request, so a later login's token is used.
                    String token = SDKManager.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        request.header("token", token);
                    }
                    String sysCode = SDKManager.getSysCode();
                    if (!TextUtils.isEmpty(sysCode)) {
                        request.header("sysCode", sysCode);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // This replaces the licence-check client from initCheckSdk.
        RxHttp.init(client);
        // The base URL is read once here, so an environment change takes effect only after init
        // runs again.
        RxHttp.setDefaultDomain(DggIMHttpConfig.getBaseUrl());
        // Set last, so isInit() is true only once the client and domain are in place.
        isInit = true;
    }

    public boolean isInit() {
        return isInit;
    }

    private static OkHttpClient.Builder newBuilder() {
        // Connect, read and write each time out after 30 s.
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS);
    }
}
