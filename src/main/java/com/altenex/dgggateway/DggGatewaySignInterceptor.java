/*
 * Adds gateway signature headers to outgoing OkHttp requests, using settings from the nested
 * Builder, which checks sysCode and secret and collects URLs to skip. For each request, intercept
 * rebuilds the URL without port or query, and forwards the request unchanged if that URL is in the
 * filter list. Otherwise a GET is signed over its sorted, non-empty query parameters and a POST
 * over its raw body text. SignUtils.addSignHeaders turns that string, together with sysCode,
 * secret and the log flag, into headers on the request builder. Requests with any other method are
 * forwarded without sign headers.
 */
package com.altenex.dgggateway;

import app.gateway.sign.SignUtils;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * DggGateway 请求验证和签名的拦截器
 */
public class DggGatewaySignInterceptor implements Interceptor {

    public String sysCode ="";
    public String secret = "";
    public boolean isLog = false;
    public List<String> mFilterList;
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";

    /**
     * The interceptor takes the builder's filter list by reference, not as a copy, so filter calls
     * made on the builder after build still change which URLs this interceptor skips.
     */
    public DggGatewaySignInterceptor(Builder builder) {
        this.sysCode = Builder.getSysCode(builder);
        this.secret = Builder.getSecret(builder);
        this.isLog = Builder.isLog(builder);
        this.mFilterList = Builder.getFilterList(builder);
    }



    @Override
    public Response intercept(Chain chain) throws IOException {
        Request rawRequest = chain.request();
        Request.Builder builder = rawRequest.newBuilder();
        HttpUrl tempHttpUrl = rawRequest.url().newBuilder().build();
        // This is the key checked against the filter list: scheme, "://", host and encoded path,
        // with port and query left out, so filter entries must be written in exactly this form.
        String url = tempHttpUrl.scheme() + "://" + tempHttpUrl.host() + tempHttpUrl.encodedPath();
        if (mFilterList.contains(url)) {
            return chain.proceed(builder.build());
        }
        if (METHOD_GET.equals(rawRequest.method())) {
            // A TreeMap orders the parameter names, so the signed string does not depend on their
            // order in the URL.
            SortedMap<String, String> map = new TreeMap<>();
            Set<String> querys = tempHttpUrl.queryParameterNames();
            for (String query : querys) {
                // queryParameter gives only the first decoded value for a name, and empty values
                // are skipped; for "?b=2&a=1&c=" the joined string is "a=1&b=2&".
                String value = tempHttpUrl.queryParameter(query);
                if (!TextUtils.isEmpty(value) && value.length() > 0) {
                    map.put(query, value);
                }
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (String key : map.keySet()) {
                stringBuilder.append(key).append("=").append(map.get(key)).append("&");
            }
            String querysJoin = stringBuilder.toString();
            if (TextUtils.isEmpty(querysJoin)) {
                querysJoin = "";
            }
            // This drops the trailing "&", so "a=1&b=2&" becomes "a=1&b=2"; when no parameters are
            // kept, the string stays empty and is still signed.
            if (querysJoin.length()>0){
                querysJoin=querysJoin.substring(0, querysJoin.length() - 1);
            }
            // The returned builder replaces the local one, so the later steps and proceed use
            // whatever headers SignUtils added.
            builder = SignUtils.addSignHeaders(builder, querysJoin, sysCode, secret, isLog);
            builder.url(tempHttpUrl);
        } else if (METHOD_POST.equals(rawRequest.method())) {
            SortedMap<String, String> map = new TreeMap<>();
            RequestBody requestBody = rawRequest.body();
            final Buffer buffer = new Buffer();
            // The whole body is copied into memory to build the signed string; the charset comes
            // from the Content-Type, or UTF-8 if it names none.
            requestBody.writeTo(buffer);
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String query = buffer.readString(charset);
            builder = SignUtils.addSignHeaders(builder, query, sysCode, secret, isLog);
        }
        return chain.proceed(builder.build());
    }


    public static class Builder {
        public String sysCode ="";
        public String secret = "";
        public boolean isLog = false;
        public List<String> filterList;

        public static String getSysCode(Builder builder){
            return builder.sysCode;
        }

        public static String getSecret(Builder builder){
            return builder.secret;
        }

        public static boolean isLog(Builder builder){
            return builder.isLog;
        }

        public static List getFilterList(Builder builder){
            return builder.filterList;
        }

        public Builder(String sysCode, String secret) {
            // A null or empty sysCode or secret throws here, so no interceptor can be built
            // without both.
            if (TextUtils.isEmpty(sysCode) || TextUtils.isEmpty(secret)) {
                throw new RuntimeException("sysCode or secret is not empty");
            }
            this.sysCode = sysCode;
            this.secret = secret;
            filterList = new ArrayList<>();
        }


        public DggGatewaySignInterceptor build() {
            return new DggGatewaySignInterceptor(this);
        }

        /**
         * Entries that are null, at most one character long, or already present are ignored; all
         * three overloads share these rules.
         */
        public Builder filter(String url) {
            if (url == null || url.length() <= 1) {
                return this;
            }
            if (!filterList.contains(url)) {
                filterList.add(url);
            }
            return this;
        }
        public Builder filter(List<String> urls) {
            if (urls == null || urls.size() <= 0) {
                return this;
            }
            for (String url : urls) {
                if(url == null || url.length()<=1){
                    continue;
                }
                if (!filterList.contains(url)) {
                    filterList.add(url);
                }
            }
            return this;
        }

        public Builder filter(String[] urls) {
            if (urls == null || urls.length <= 0) {
                return this;
            }
            for (String url : urls) {
                if(url == null || url.length()<=1){
                    continue;
                }
                if (filterList.contains(url)) {
                    continue;
                }
                filterList.add(url);
            }
            return this;
        }

        public Builder needLog(boolean isLog) {
            this.isLog = isLog;
            return this;
        }

    }



}
