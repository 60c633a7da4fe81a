/*
 * OkHttp interceptor that replaces a request's body before it is sent. The original body is read
 * as UTF-8 text and passed through StringUtils.getEnDecodeStr. The result is stored under the key
 * "data" of a new JSON object, and that JSON string becomes the body. Method, headers, url and tag
 * are carried over from the original request.
 */
package net.altenex.fitax.ui.fitax.data.intercept;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import net.altenex.fitax.ui.fitax.util.StringUtils;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class EncodeInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request originRequest = chain.request();

        RequestBody body = originRequest.body();
        // contentLength() returns -1 when the length is unknown, so such bodies go through
        // unchanged along with empty ones; multipart bodies are also left as built.
        if (body == null || body.contentLength() <= 0 || body instanceof MultipartBody) {

            return chain.proceed(originRequest);
        }

        // Encode the original body and wrap it as {"data": ...}
        Buffer buffer = new Buffer();
        // Writing into an in-memory Buffer and then reading it back gives the whole body as one
        // string.
        body.writeTo(buffer);
        String bodyStr = buffer.readUtf8();

        JSONObject object = new JSONObject();
        String enDecodeStr = StringUtils.getEnDecodeStr(bodyStr);
        object.put("data", enDecodeStr);

        // The new body is built from the JSON string of the object that holds only the "data" key.
        RequestBody json = RequestBody.create(MediaType.parse("Content-Type"), JSON.toJSONString(object));

        final Request.Builder builder = originRequest.newBuilder();
        final Request request = builder
                .method(originRequest.method(), json)
                .headers(originRequest.headers())
                .url(originRequest.url())
                .tag(originRequest.tag())
                .build();

        return chain.proceed(request);
    }
}
