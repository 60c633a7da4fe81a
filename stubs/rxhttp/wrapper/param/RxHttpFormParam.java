/*
 * Stand-in for RxHttp 2.x's generated RxHttpFormParam (see RxHttp): a POST whose body is a
 * multipart form of the added files, with upload progress.
 */
package rxhttp.wrapper.param;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import rxhttp.wrapper.entity.Progress;
import rxhttp.wrapper.parse.Parser;

/**
 * A multipart form request.
 */
public class RxHttpFormParam extends RxHttp<RxHttpFormParam> {

    private final List<Object[]> files = new ArrayList<>();

    RxHttpFormParam(String url) {
        super("POST", url);
    }

    /**
     * Adds file as the form part key, named by the file's name.
     */
    public RxHttpFormParam addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    @Override
    RequestBody buildRequestBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object[] part : files) {
            File file = (File) part[1];
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            builder.addFormDataPart((String) part[0], file.getName(), RequestBody.create(mediaType, file));
        }
        return builder.build();
    }

    /**
     * Uploads the form and emits what parser reads from the response. progressConsumer gets the
     * upload progress on observeOnScheduler, before the result is emitted there.
     */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> asUpload(Parser<T> parser, Consumer<Progress> progressConsumer,
                                      Scheduler observeOnScheduler) {
        Observable<Object> upload = Observable.create(emitter -> {
            try {
                Call call = newCall(new ProgressBody(buildRequestBody(), emitter));
                emitter.setCancellable(call::cancel);
                T value;
                try (Response response = call.execute()) {
                    value = parser.onParse(response);
                }
                emitter.onNext(new Done(value));
                emitter.onComplete();
            } catch (Throwable e) {
                emitter.tryOnError(e);
            }
        });
        return withProgress(upload, progressConsumer, observeOnScheduler).map(o -> (T) o);
    }

    /**
     * Counts the bytes written of a body and emits a Progress each time the percentage changes.
     */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final ObservableEmitter<Object> emitter;

        ProgressBody(RequestBody body, ObservableEmitter<Object> emitter) {
            this.body = body;
            this.emitter = emitter;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long done;
                private int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    done += byteCount;
                    Progress progress = new Progress(done, total);
                    if (progress.getProgress() != lastPercent && !emitter.isDisposed()) {
                        lastPercent = progress.getProgress();
                        emitter.onNext(progress);
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
