package com.altenex.library.config;

import android.content.Context;

import com.altenex.library.interceptor.HeaderInterceptor;
import com.altenex.library.interfaces.BuildHeadersListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 描述：OkHttpClient 配置
 */
public class OkHttpConfig {

    /**
     * Size of the response cache when it is switched on.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Defaults: 10-second read, write and connect timeouts, no cache, OkHttp's own per-host limit,
     * no logging. Every setter returns this for chaining.
     */
    public static class Builder {
        private final Context context;
        private BuildHeadersListener buildHeadersListener;
        private final List<Interceptor> interceptors = new ArrayList<>();
        private boolean isCache;
        private int cacheTime;
        private long readTimeout = 10;
        private long writeTimeout = 10;
        private long connectTimeout = 10;
        private int maxRequestsPerHost;
        private boolean isDebug;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Common headers, signed by the gateway interceptor on every request.
         */
        public Builder setHeaders(BuildHeadersListener buildHeadersListener) {
            this.buildHeadersListener = buildHeadersListener;
            return this;
        }

        /**
         * An application interceptor, run after the header interceptor.
         */
        public Builder setAddInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /**
         * Whether answers are kept in a disk cache under the app's cache directory.
         */
        public Builder setCache(boolean isCache) {
            this.isCache = isCache;
            return this;
        }

        /**
         * Seconds a cached answer stays fresh while online; 0 asks the network every time.
         */
        public Builder setHasNetCacheTime(int cacheTime) {
            this.cacheTime = cacheTime;
            return this;
        }

        /**
         * 读取超时（秒）
         */
        public Builder setReadTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * 写入超时（秒）
         */
        public Builder setWriteTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        /**
         * 连接超时（秒）
         */
        public Builder setConnectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * Parallel requests allowed to one host; 0 keeps OkHttp's default.
         */
        public Builder setMaxRequestsPerHost(int maxRequestsPerHost) {
            this.maxRequestsPerHost = maxRequestsPerHost;
            return this;
        }

        /**
         * Logs every request and answer, bodies included.
         */
        public Builder setDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public OkHttpClient build() {
            // The timeouts are taken in seconds, so a value of 30 means 30 seconds, not 30 ms.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .readTimeout(readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true);

            // The header interceptor is added first, so it runs before the interceptors from
            // setAddInterceptor, which run in the order they were added.
            if (buildHeadersListener != null) {
                // The listener is read once here, so a later setHeaders on this Builder does not
                // change a client already built.
                final BuildHeadersListener listener = buildHeadersListener;
                builder.addInterceptor(new HeaderInterceptor() {
                    @Override
                    public Map<String, String> buildHeaders() {
                        return listener.buildHeaders();
                    }
                });
            }
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }

            // Answers are stored under cacheDir/RxHttpCache, up to CACHE_SIZE (10 MB).
            if (isCache) {
                builder.cache(new Cache(new File(context.getCacheDir(), "RxHttpCache"), CACHE_SIZE));
                // The freshness time is read once at build time. A later setHasNetCacheTime does
                // not change this client.
                final int maxAge = cacheTime;
                builder.addNetworkInterceptor(chain -> chain.proceed(chain.request())
                        .newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .build());
            }

            // A new Dispatcher is used only when a positive limit is given. Otherwise OkHttp's
            // default dispatcher and its limits stay.
            if (maxRequestsPerHost > 0) {
                Dispatcher dispatcher = new Dispatcher();
                dispatcher.setMaxRequestsPerHost(maxRequestsPerHost);
                builder.dispatcher(dispatcher);
            }

            // The logger is added last among the application interceptors, so it logs the request
            // with the signed headers already on it.
            if (isDebug) {
                HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
                logging.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logging);
            }
            return builder.build();
        }
    }
}
