/*
 * Stand-in for RxHttp 2.x's generated RxHttpNoBodyParam (see RxHttp): a GET whose added parameters
 * go into the query string.
 */
package rxhttp.wrapper.param;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * A request without body.
 */
public class RxHttpNoBodyParam extends RxHttp<RxHttpNoBodyParam> {

    private final List<String[]> query = new ArrayList<>();

    RxHttpNoBodyParam(String url) {
        super("GET", url);
    }

    /**
     * Adds key=value to the query string; a null value adds the key alone.
     */
    public RxHttpNoBodyParam add(String key, Object value) {
        query.add(new String[]{key, value == null ? null : String.valueOf(value)});
        return this;
    }

    @Override
    RequestBody buildRequestBody() {
        return null;
    }

    @Override
    void addQuery(HttpUrl.Builder url) {
        for (String[] pair : query) {
            url.addQueryParameter(pair[0], pair[1]);
        }
    }
}
