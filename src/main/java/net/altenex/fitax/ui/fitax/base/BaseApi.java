/*
 * Builds OkHttp clients and Retrofit instances for network calls. getOkHtpp shares one client with
 * the token and encode interceptors. getRetrofit builds a Retrofit on a client that also logs
 * bodies, adds the cookie interceptor and caches to disk, while getSimpleRetrofit keeps Retrofit's
 * default client. Both custom clients use 30-second timeouts and the socket factory and hostname
 * verifier from SSLSocketClient.
 */
package net.altenex.fitax.ui.fitax.base;

import java.io.File;
import java.util.concurrent.TimeUnit;

import net.altenex.fitax.DggApplication;
import net.altenex.fitax.ui.fitax.data.intercept.CookieInterceptor;
import net.altenex.fitax.ui.fitax.data.intercept.EncodeInterceptor;
import net.altenex.fitax.ui.fitax.data.intercept.TokenInterceptor;
import net.altenex.fitax.ui.fitax.util.SSLSocketClient;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseApi {
    /**
     * Read through volatile, so a thread that sees it non-null also sees a fully built client.
     */
    private static volatile Call.Factory internalClient;

    /**
     * 30000 is in milliseconds, that is 30 seconds, since both builders pass it with
     * TimeUnit.MILLISECONDS.
     */
    public static final int READ_TIME_OUT = 30000;    //读取超时时间
    public static final int CONNECT_TIME_OUT = 30000; //连接超时时间

    /**
     * Each call builds a new client first, but only the first one stored is kept and returned from
     * then on.
     */
    public static Call.Factory getOkHtpp() {
        OkHttpClient okHttpClient = getOkhttpClient();
        if (internalClient == null) {
            synchronized (Call.Factory.class) {
                // This second check, made under the lock, stops two first callers racing each
                // other from both storing a client.
                if (internalClient == null) {
                    internalClient = okHttpClient;
                }
            }
        }
        return internalClient;
    }

    /**
     * 不带自定义 OkHttpClient 的 retrofit
     */
    public Retrofit getSimpleRetrofit(String url) {
        // No client is set, so Retrofit uses a default OkHttpClient. Scalars, added first, takes
        // String and primitive bodies as plain text, and Gson handles every other type.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return mRetrofit;
    }


    /**
     * 带日志、拦截器和缓存的 retrofit
     */
    public Retrofit getRetrofit(String url) {
        // Each call builds a new client, with its own Cache object.
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(getClient())
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return mRetrofit;
    }

    private static OkHttpClient getClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The cache is a "cache" folder under the app's cache directory, capped at 100 * 1024 *
        // 1024 = 104,857,600 bytes.
        File httpCacheDirectory = new File(DggApplication.getInstance().getCacheDir(), "cache");
        //设置缓存 100M
        Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
        // Interceptors run in the order they are added, so logging sees each request before the
        // token, encode and cookie interceptors run, and each response after they return.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(BaseApi.READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(BaseApi.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new EncodeInterceptor())
                .addInterceptor(new CookieInterceptor())
                .cache(cache)
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .build();
        return okHttpClient;
    }

    private static OkHttpClient getOkhttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(BaseApi.READ_TIME_OUT, TimeUnit.MILLISECONDS)
                .connectTimeout(BaseApi.CONNECT_TIME_OUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new EncodeInterceptor())
                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .build();
        return okHttpClient;
    }

}
