/*
 * Adds gateway signing headers from AttestationUtils to outgoing requests, using base headers that
 * subclasses supply through buildHeaders(). URLs whose decoded text contains contentType, and GET
 * requests, are signed from the decoded URL. POST requests with a text body are signed from the
 * body string. If signing returns nothing, or the request uses another method or carries a binary
 * body, it proceeds unchanged. intercept is synchronized, so calls on one instance run one at a
 * time, and mapPost is overwritten by each text POST.
 */
package com.altenex.library.interceptor;

import android.util.Log;

import com.altenex.library.utils.AttestationUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 网关通用拦截器
 */
public abstract class HeaderInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private String replaceUrl;
    private String substring;
    private Map mapPost;

    /**
     * Called at the start of every intercept call. The returned map goes to AttestationUtils, and
     * only the map that AttestationUtils returns is added to the request.
     */
    public abstract Map<String, String> buildHeaders();

    /**
     *  网关通用拦截器
     */
    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Map<String, String> headers = buildHeaders();

        Request request = chain.request();

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        String url = request.url().toString();
        // AttestationUtils receives the decoded URL, so encoded query values are signed in
        // readable form; for example, %20 becomes a space.
        String decode = URLDecoder.decode(url);
        // This check runs before the method checks, so even a POST whose decoded URL contains
        // contentType is signed like a GET, and its body is never read.
        if (decode != null && decode.contains("contentType")) {
            Map<String, String> map = AttestationUtils.doGetByGateway(decode, headers);
            if (map == null || map.isEmpty()) {
                return chain.proceed(request);
            } else {
                Headers buildHeaders = buildHeaders(request, map);
                return chain.proceed(request.newBuilder()
                        .headers(buildHeaders)
                        .build());
            }
        }

        // PUT, DELETE and other methods skip both signing branches and proceed unchanged in the
        // final else.
        if (hasRequestBody && "POST".equals(request.method())) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            // isPlaintext copies a prefix rather than reading the buffer, so the whole body
            // remains for readString below.
            if (isPlaintext(buffer)) {
                String postParamString = buffer.readString(charset);
                mapPost = AttestationUtils.doPostJsonByGateway(headers, postParamString);
                if (mapPost == null || mapPost.isEmpty()) {
                    return chain.proceed(request);
                } else {
                    //构建请求
                    Headers buildHeaders = buildHeaders(request, mapPost);
                    return chain.proceed(request.newBuilder()
                            .headers(buildHeaders)
                            .build());
                }
            } else {
                return chain.proceed(request);
            }
        } else if ("GET".equals(request.method())) {

            Map<String, String> map = AttestationUtils.doGetByGateway(decode, headers);
            if (map == null || map.isEmpty()) {
                return chain.proceed(request);
            } else {
                Headers buildHeaders = buildHeaders(request, map);
                return chain.proceed(request.newBuilder()
                        .headers(buildHeaders)
                        .build());
            }
        } else {
            return chain.proceed(request);
        }
    }

    /**
     * Appends with add rather than set, so a header name already on the request keeps its old
     * value beside the new one. A null map value becomes the text null.
     */
    private Headers buildHeaders(Request request, Map<String, String> map) {
        Headers headers = request.headers();

        if (headers != null) {
            Headers.Builder builder = headers.newBuilder();
            for (String key : map.keySet()) {
                builder.add(key, String.valueOf(map.get(key)));
            }
            headers = builder.build();
            return headers;
        }
        return headers;
    }

    /**
     * Counts the body as text when none of the first 16 code points within its first 64 bytes is a
     * non-whitespace control character. For example, {"a":1} passes, a body starting with a zero
     * byte fails, and a multi-byte character cut off at the limit counts as binary.
     */
    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }


    //json字符串 转为map
    private Map<String, Object> jsonToMap(String json2) {
        // Builds nested maps: object keys stay keys, array items are keyed by index text such as
        // "0", nested arrays and objects recurse, and scalars become strings. Text starting with
        // neither bracket is logged and gives an empty map, while a parse error gives null.
        json2 = json2.trim();
        Map<String, Object> map = new HashMap<>();
        try {
            if (json2.charAt(0) == '[') {
                JSONArray json = new JSONArray(json2);
                for (int i = 0; i < json.length(); i++) {
                    Object key = json.get(i);
                    if (key instanceof JSONArray || key instanceof JSONObject) {
                        map.put(i + "", jsonToMap(key.toString().trim()));
                    } else {
                        map.put(i + "", json.getString(i));
                    }
                }
            } else if (json2.charAt(0) == '{') {
                JSONObject json = new JSONObject(json2);
                Iterator<String> it = json.keys();
                while (it.hasNext()) {
                    // 获得key
                    String key = it.next();
                    Object value = json.get(key);
                    if (value instanceof JSONArray || value instanceof JSONObject) {
                        map.put(key, jsonToMap(value.toString().trim()));
                    } else {
                        map.put(key, value.toString().trim());
                    }
                }
            } else {
                Log.e("异常", "json2Map: 字符串格式错误");
            }
        } catch (JSONException e) {
            Log.e("异常", "json2Map: ", e);
            return null;
        }
        return map;
    }
}
