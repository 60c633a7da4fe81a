/*
 * OkHttp interceptor that adds session and access headers to each request. It reads the token
 * values from the User singleton at call time, so a changed token applies from the next request
 * on.
 */
package net.altenex.fitax.ui.fitax.data.intercept;

import android.text.TextUtils;

import java.io.IOException;

import net.altenex.fitax.ui.fitax.common.singleton.User;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {


        String token = User.getInstance().getToken();

        String dggToken = User.getInstance().getDggToken();

        boolean addToken =    User.getInstance().getUser().isAddToken();

        final Request request = chain.request();

        // addHeader appends a value rather than replacing one already on the request.
        Request.Builder builder = request.newBuilder()
                .addHeader("Content-Type", "application/json");

        if (!TextUtils.isEmpty(dggToken)) {
            builder.addHeader("sessionId", dggToken);
        }
        // accessToken is sent only when the token is non-empty and the user's isAddToken flag is
        // true; sessionId needs only a non-empty dggToken.
        if (!TextUtils.isEmpty(token)&&addToken) {
            builder.addHeader("accessToken", token);
        }

        return chain.proceed(builder.build());

    }

}
