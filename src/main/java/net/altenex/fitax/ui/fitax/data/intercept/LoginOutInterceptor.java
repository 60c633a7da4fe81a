package net.altenex.fitax.ui.fitax.data.intercept;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import net.altenex.fitax.uitls.ForceToExitUtil;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Watches the app's JSON answers for code 5223 (logged in elsewhere or token expired) and then
 * logs the user out through ForceToExitUtil, whatever observer the request has. The answer itself
 * is passed on unchanged.
 */
public class LoginOutInterceptor implements Interceptor {

    /**
     * The server's code for a login taken over elsewhere or an expired token.
     */
    private static final int CODE_LOGIN_INVALID = 5223;
    /**
     * Only this much of a body is read to find the code; answers are never consumed.
     */
    private static final long PEEK_LIMIT = 64 * 1024;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        // Only the subtype json matches, so "application/json; charset=utf-8" does. A missing body
        // or any other type passes straight on.
        if (type == null || !"json".equalsIgnoreCase(type.subtype())) {
            return response;
        }
        // The peek leaves the body unread for the caller. An answer longer than 64 KiB is cut off,
        // fails to parse, and so gives no code.
        String text = response.peekBody(PEEK_LIMIT).string();
        if (codeOf(text) == CODE_LOGIN_INVALID) {
            // The logout opens pages and shows a toast, so it runs on the main thread.
            mainHandler.post(ForceToExitUtil::exit);
        }
        return response;
    }

    /**
     * The top-level "code" of a JSON object, or -1 when the text is not such an object.
     */
    private static int codeOf(String text) {
        try {
            Object parsed = JSON.parse(text);
            // A JSON array or a plain value has no top-level code.
            if (parsed instanceof JSONObject) {
                Integer code = ((JSONObject) parsed).getInteger("code");
                // A missing code gives -1, which never matches.
                return code == null ? -1 : code;
            }
        } catch (RuntimeException ignored) {
            // A cut-off or non-JSON body has no code to act on.
        }
        return -1;
    }
}
