/*
 * Stand-in for RxHttp's Parser (RxHttp's generated API is not served; see
 * rxhttp.wrapper.param.RxHttp): turns an HTTP response into the value a request emits.
 */
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reads one response; throws to make the request fail.
 */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
