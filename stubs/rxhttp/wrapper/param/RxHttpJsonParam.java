/*
 * Stand-in for RxHttp 2.x's generated RxHttpJsonParam (see RxHttp): a POST whose body is the JSON
 * object of the added parameters, written with Gson.
 */
package rxhttp.wrapper.param;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A JSON-body request.
 */
public class RxHttpJsonParam extends RxHttp<RxHttpJsonParam> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Map<String, Object> params = new LinkedHashMap<>();

    RxHttpJsonParam(String url) {
        super("POST", url);
    }

    /**
     * Puts key into the body; a later value for the same key replaces the earlier one.
     */
    public RxHttpJsonParam add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    @Override
    RequestBody buildRequestBody() {
        return RequestBody.create(JSON, GSON.toJson(params));
    }
}
