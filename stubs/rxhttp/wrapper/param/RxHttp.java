/*
 * Stand-in for RxHttp 2.x's generated request API (the RxHttp library and its annotation processor
 * are not served). Requests go over OkHttp for real and emit through RxJava 2 Observables; bodies
 * and answers are written and read with Gson.
 *
 * In the real library, the annotation processor compiles three things into this class from the
 * IM's own code: the default domain (a @DefaultDomain field), set here with setDefaultDomain; the
 * OkHttpClient, set with init; and one asXxx method per @Parser class. The IM's answers come in the
 * envelope {"code":200,"message":"...","data":...}: asResponse, asResponseList,
 * asResponsePageList and asCheckSDKParser emit data as the asked type, and fail with the message
 * when code is not 200.
 */
package rxhttp.wrapper.param;

import com.altenex.dggim.net.base.PageListData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.Parser;

/**
 * One request being built: method, URL, headers and the scheduler it runs on, then one of the
 * asXxx methods turns it into an Observable that runs the request on each subscription.
 */
public abstract class RxHttp<R extends RxHttp<R>> {

    static final Gson GSON = new Gson();

    private static volatile OkHttpClient okClient;
    private static volatile String defaultDomain;

    private final String method;
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Scheduler scheduler = Schedulers.io();

    RxHttp(String method, String url) {
        this.method = method;
        this.url = url;
    }

    /**
     * Sets the client that every request goes through.
     */
    public static void init(OkHttpClient okHttpClient) {
        okClient = okHttpClient;
    }

    /**
     * Sets the base URL that relative request URLs are resolved against.
     */
    public static void setDefaultDomain(String domain) {
        defaultDomain = domain;
    }

    /**
     * A POST whose body is the JSON object of the added parameters.
     */
    public static RxHttpJsonParam postJson(String url) {
        return new RxHttpJsonParam(url);
    }

    /**
     * A GET whose added parameters go into the query string.
     */
    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    /**
     * A POST whose body is a multipart form of the added files.
     */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    @SuppressWarnings("unchecked")
    R self() {
        return (R) this;
    }

    public R addHeader(String key, String value) {
        headers.add(key, value);
        return self();
    }

    /**
     * Runs the request on the IO scheduler (the default).
     */
    public R subscribeOnIo() {
        scheduler = Schedulers.io();
        return self();
    }

    /**
     * The request body; null for a request without body.
     */
    abstract RequestBody buildRequestBody();

    /**
     * Adds this request's query parameters to url; none by default.
     */
    void addQuery(HttpUrl.Builder url) {
    }

    /**
     * The full URL: absolute URLs as written, others appended to the default domain.
     */
    private HttpUrl resolveUrl() {
        String full = url;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String domain = defaultDomain;
            if (domain == null) {
                throw new IllegalStateException("No default domain set for relative url " + url);
            }
            boolean domainSlash = domain.endsWith("/");
            boolean urlSlash = url.startsWith("/");
            if (domainSlash && urlSlash) {
                full = domain + url.substring(1);
            } else if (domainSlash || urlSlash) {
                full = domain + url;
            } else {
                full = domain + "/" + url;
            }
        }
        HttpUrl parsed = HttpUrl.parse(full);
        if (parsed == null) {
            throw new IllegalArgumentException("Bad url " + full);
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        addQuery(builder);
        return builder.build();
    }

    Call newCall(RequestBody body) {
        OkHttpClient client = okClient;
        if (client == null) {
            synchronized (RxHttp.class) {
                if (okClient == null) {
                    okClient = new OkHttpClient();
                }
                client = okClient;
            }
        }
        Request request = new Request.Builder()
                .url(resolveUrl())
                .headers(headers.build())
                .method(method, body)
                .build();
        return client.newCall(request);
    }

    Observable<?> subscribeOnScheduler(Observable<?> observable) {
        return scheduler == null ? observable : observable.subscribeOn(scheduler);
    }

    /**
     * Runs the request and emits what parser reads from the response.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> asParser(Parser<T> parser) {
        Observable<T> observable = Observable.create(emitter -> {
            try {
                Call call = newCall(buildRequestBody());
                emitter.setCancellable(call::cancel);
                T value;
                try (Response response = call.execute()) {
                    value = parser.onParse(response);
                }
                emitter.onNext(value);
                emitter.onComplete();
            } catch (Throwable e) {
                // A request cancelled by its subscriber fails too; that error has nowhere to go.
                emitter.tryOnError(e);
            }
        });
        return (Observable<T>) subscribeOnScheduler(observable);
    }

    /**
     * Emits the envelope's data as type.
     */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(new EnvelopeParser<>(type));
    }

    /**
     * Emits the envelope's data as a list of type.
     */
    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(new EnvelopeParser<>(TypeToken.getParameterized(List.class, type).getType()));
    }

    /**
     * Emits the envelope's data as one page of type.
     */
    public <T> Observable<PageListData<T>> asResponsePageList(Class<T> type) {
        return asParser(new EnvelopeParser<>(TypeToken.getParameterized(PageListData.class, type).getType()));
    }

    /**
     * Emits the licence check's answer, which comes in the same envelope, as type.
     */
    public <T> Observable<T> asCheckSDKParser(Class<T> type) {
        return asParser(new EnvelopeParser<>(type));
    }

    /**
     * Writes the response body to destPath and emits destPath. progressConsumer gets the download
     * progress on observeOnScheduler, before the path is emitted there.
     */
    public Observable<String> asDownload(String destPath, Consumer<Progress> progressConsumer,
                                         Scheduler observeOnScheduler) {
        Observable<Object> download = Observable.create(emitter -> {
            try {
                download(destPath, emitter);
                emitter.onNext(new Done(destPath));
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
        return withProgress(download, progressConsumer, observeOnScheduler).map(o -> (String) o);
    }

    /**
     * Runs the request and writes its body to destPath, emitting a Progress each time the
     * percentage changes.
     */
    private void download(String destPath, ObservableEmitter<Object> emitter)
            throws IOException {
        Call call = newCall(buildRequestBody());
        emitter.setCancellable(call::cancel);
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                // This stub fails with a plain IOException, while RxHttp throws its
                // HttpStatusCodeException for a response that is not successful.
                throw new IOException("HTTP " + response.code() + " for " + response.request().url());
            }
            ResponseBody body = response.body();
            long total = body == null ? -1 : body.contentLength();
            File dest = new File(destPath);
            File parent = dest.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("Can't create " + parent);
            }
            long done = 0;
            int lastPercent = -1;
            try (OutputStream out = new FileOutputStream(dest)) {
                if (body != null) {
                    InputStream in = body.byteStream();
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        Progress progress = new Progress(done, total);
                        if (progress.getProgress() != lastPercent) {
                            lastPercent = progress.getProgress();
                            emitter.onNext(progress);
                        }
                    }
                }
            }
            if (total < 0) {
                // With no length announced, the end of the body is the only known 100%.
                emitter.onNext(new Progress(done, done));
            }
        }
    }

    /**
     * Hands the Progress items of source to progressConsumer on observeOnScheduler and passes the
     * rest on, unwrapped.
     */
    @SuppressWarnings("unchecked")
    Observable<Object> withProgress(Observable<Object> source, Consumer<Progress> progressConsumer,
                                    Scheduler observeOnScheduler) {
        Observable<Object> observable = (Observable<Object>) subscribeOnScheduler(source);
        if (observeOnScheduler != null) {
            observable = observable.observeOn(observeOnScheduler);
        }
        return observable
                .doOnNext(o -> {
                    if (o instanceof Progress) {
                        progressConsumer.accept((Progress) o);
                    }
                })
                .filter(o -> o instanceof Done)
                .map(o -> ((Done) o).value);
    }

    /**
     * The final value of a request that also emits progress.
     */
    static final class Done {
        final Object value;

        Done(Object value) {
            this.value = value;
        }
    }

    /**
     * Reads the envelope {"code":200,"message":"...","data":...}: data as type when code is 200,
     * else an IOException with the message. Null data reads as the message for String, and fails
     * for other types.
     */
    static final class EnvelopeParser<T> implements Parser<T> {
        private final Type type;

        EnvelopeParser(Type type) {
            this.type = type;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T onParse(Response response) throws IOException {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            JsonObject envelope;
            try {
                JsonElement parsed = JsonParser.parseString(text);
                if (!parsed.isJsonObject()) {
                    throw new IOException("HTTP " + response.code() + ": not an answer envelope: " + text);
                }
                envelope = parsed.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new IOException("HTTP " + response.code() + ": " + text, e);
            }
            int code = envelope.has("code") && !envelope.get("code").isJsonNull() ? envelope.get("code").getAsInt() : -1;
            String message = envelope.has("message") && !envelope.get("message").isJsonNull()
                    ? envelope.get("message").getAsString() : null;
            if (code != 200) {
                throw new IOException(message != null ? message : "code " + code);
            }
            JsonElement data = envelope.get("data");
            if (data == null || data.isJsonNull()) {
                if (type == String.class) {
                    return (T) (message == null ? "" : message);
                }
                throw new IOException("No data in the answer of " + response.request().url());
            }
            if (type == String.class && !data.isJsonPrimitive()) {
                return (T) data.toString();
            }
            try {
                return GSON.fromJson(data, type);
            } catch (JsonParseException e) {
                throw new IOException("Unreadable data in the answer of " + response.request().url(), e);
            }
        }
    }
}
