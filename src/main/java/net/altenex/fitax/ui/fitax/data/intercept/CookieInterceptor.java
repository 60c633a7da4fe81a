package net.altenex.fitax.ui.fitax.data.intercept;

import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.ui.fitax.finance.persistence.PreferencesHelper;
import net.altenex.fitax.ui.fitax.finance.persistence.constant.SpKey;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the fitax service's session cookie: the cookies of a response's Set-Cookie headers are
 * stored under SpKey.FITAX_COOKIE and sent back as the Cookie header of later requests.
 */
public class CookieInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The stored cookie is read again for each request.
        String cookie = PreferencesHelper.getString(SpKey.FITAX_COOKIE);
        // A request that already names its cookies keeps them.
        if (!TextUtils.isEmpty(cookie) && request.header("Cookie") == null) {
            request = request.newBuilder().header("Cookie", cookie).build();
        }

        // A Cookie header set by the caller is left as it is, and the stored cookie is not added.
        Response response = chain.proceed(request);

        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            // Only the name=value part of each cookie is kept, joined as a Cookie header value,
            // e.g. "JSESSIONID=abc; route=1".
            List<String> pairs = new ArrayList<>();
            for (String setCookie : setCookies) {
                // Attributes after the first ';', such as Path or Expires, are dropped.
                int end = setCookie.indexOf(';');
                String pair = (end >= 0 ? setCookie.substring(0, end) : setCookie).trim();
                if (!pair.isEmpty()) {
                    pairs.add(pair);
                }
            }
            if (!pairs.isEmpty()) {
                String stored = PreferencesHelper.getString(SpKey.FITAX_COOKIE);
                if (!TextUtils.isEmpty(stored)) {
                    // Cookies the response did not set again are kept.
                    for (String old : stored.split(";")) {
                        String oldPair = old.trim();
                        // Stored "a=1; b=2" and a response setting "b=3; Path=/" give "b=3; a=1".
                        if (!oldPair.isEmpty() && !containsName(pairs, nameOf(oldPair))) {
                            pairs.add(oldPair);
                        }
                    }
                }
                // Cookies from this response come first, then the old ones kept.
                PreferencesHelper.putString(SpKey.FITAX_COOKIE, TextUtils.join("; ", pairs));
            }
        }
        return response;
    }

    /**
     * The name is the text before the first '='. A pair without '=' is all name.
     */
    private static String nameOf(String pair) {
        int eq = pair.indexOf('=');
        return (eq >= 0 ? pair.substring(0, eq) : pair).trim();
    }

    private static boolean containsName(List<String> pairs, String name) {
        for (String pair : pairs) {
            // Names are compared case-sensitively.
            if (nameOf(pair).equals(name)) {
                return true;
            }
        }
        return false;
    }
}
