package com.altenex.library.factory;

import android.text.TextUtils;

import com.altenex.library.manage.RxUrlManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services on the shared OkHttpClient. The default base URL serves
 * {@link #createApi(Class)}; other base URLs get one Retrofit each, kept under a key, so services
 * created under the same key share it (and its base URL: the first one given for the key).
 */
public class ApiFactory {

    /**
     * Key of the Retrofit built on the default base URL.
     */
    private static final String DEFAULT_KEY = "ApiFactory.default";

    /**
     * volatile lets the double-checked locking never hand out a half-built instance.
     */
    private static volatile ApiFactory instance;

    private String baseUrl;
    private OkHttpClient okClient;
    /**
     * Only touched under this object's lock, since every method that uses it is synchronized.
     */
    private final Map<String, Retrofit> retrofitCache = new HashMap<>();

    private ApiFactory() {
    }

    public static ApiFactory getInstance() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance;
    }

    /**
     * The default base URL. The Retrofit instances built so far are dropped.
     */
    public synchronized ApiFactory setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // Later createApi calls build on the new URL. Services created earlier keep their old
        // Retrofit.
        retrofitCache.clear();
        return this;
    }

    /**
     * The client every service uses. The Retrofit instances built so far are dropped.
     */
    public synchronized ApiFactory setOkClient(OkHttpClient okClient) {
        this.okClient = okClient;
        retrofitCache.clear();
        return this;
    }

    /**
     * A service on the default base URL.
     */
    public <K> K createApi(Class<K> apiClass) {
        // Kept under DEFAULT_KEY, so the URL in force at the first call stays until setBaseUrl or
        // setOkClient clears the cache.
        return createApi(DEFAULT_KEY, baseUrl, apiClass);
    }

    /**
     * A service on the Retrofit kept under the key, built on baseUrl when the key is new. Without
     * baseUrl the URL registered for the key in {@link RxUrlManager} is used.
     */
    public synchronized <K> K createApi(String key, String baseUrl, Class<K> apiClass) {
        Retrofit retrofit = retrofitCache.get(key);
        if (retrofit == null) {
            // A null or empty baseUrl falls back to RxUrlManager. A key with no URL in either
            // place cannot be built.
            String url = TextUtils.isEmpty(baseUrl) ? RxUrlManager.getInstance().getUrl(key) : baseUrl;
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            // Without a client set, Retrofit makes its own, without the interceptors configured in
            // OkHttpConfig.
            if (okClient != null) {
                builder.client(okClient);
            }
            retrofit = builder.build();
            retrofitCache.put(key, retrofit);
        }
        return retrofit.create(apiClass);
    }
}
