package com.example.flutter_aliyun_oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads local files to the object store named by an OssConfig: one HTTP PUT of the file body to
 * the path-style URL endPoint/bucketName/objectKey. The request runs on OkHttp's own threads; all
 * OssCallback methods are delivered on the main thread, progress first, then exactly one of
 * onSuccess or onFailed.
 * <p>
 * The request is not signed with the config's secret: only the sysCode header is sent.
 */
public class OssHelper {
    private static final String TAG = "OssHelper";
    private static final String DEFAULT_CONTENT_TYPE = "application/octet-stream";
    /* Bytes read from the file per write; progress is reported after each one */
    private static final long CHUNK_SIZE = 8 * 1024;

    /**
     * volatile lets the double check below publish the instance fully built to other threads.
     */
    private static volatile OssHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private OssConfig ossConfig;
    private OkHttpClient client;
    /* When true, each upload's URL and outcome are logged */
    private boolean isDebug;

    private OssHelper() {
    }

    public static OssHelper getInstance() {
        // The first check avoids the lock. The second is needed because two threads may both pass
        // the first.
        if (instance == null) {
            synchronized (OssHelper.class) {
                if (instance == null) {
                    instance = new OssHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps the config for later uploads; called again, it replaces the previous config. Must run
     * before sysUpload, which fails without it.
     *
     * @param context any context; only its application context is kept
     * @param config  bucket, endPoint and sysCode of the store
     * @param isDebug log each upload's URL and outcome
     */
    public synchronized void ossInit(Context context, OssConfig config, boolean isDebug) {
        // Only the application context is kept, so the singleton holds no activity. context must
        // not be null.
        this.mContext = context.getApplicationContext();
        this.ossConfig = config;
        this.isDebug = isDebug;
        // The client is built once and kept across later ossInit calls.
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        if (isDebug) {
            Log.i(TAG, "ossInit bucketName=" + config.getBucketName() + " endPoint=" + config.getEndPoint());
        }
    }

    /**
     * Sends the file at localPath as the object objectKey of the configured bucket. A leading
     * slash of objectKey is dropped ("/b.jpg" is stored as "b.jpg"). A non-2xx answer, an IO error,
     * a missing file or a missing init ends in onFailed.
     *
     * @param localPath path of the file to send
     * @param flag      the only caller passes false; nothing in the project says what true would
     *                  mean, so the upload does not depend on it
     * @param objectKey key of the object inside the bucket, may contain folders ("img/b.jpg")
     * @param callback  receives progress and the outcome on the main thread
     */
    public void sysUpload(String localPath, boolean flag, String objectKey, final OssCallback callback) {
        final OssConfig config;
        final OkHttpClient httpClient;
        final boolean debug;
        // Config, client and flag are read together under the lock, so a concurrent ossInit cannot
        // mix old and new values within one upload.
        synchronized (this) {
            config = ossConfig;
            httpClient = client;
            debug = isDebug;
        }
        if (config == null || httpClient == null) {
            postFailed(callback, "OSS not initialised: call ossInit first");
            return;
        }
        // isFile is false for a directory as well as for a missing path.
        if (TextUtils.isEmpty(localPath) || !new File(localPath).isFile()) {
            postFailed(callback, "file not found: " + localPath);
            return;
        }
        final File file = new File(localPath);

        String key = objectKey == null ? "" : objectKey;
        // Every leading slash is removed, so "//img/b.jpg" becomes "img/b.jpg".
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        final String fileKey = key;

        // HttpUrl.parse returns null for anything that is not an http or https URL, including the
        // "" used for a null endPoint.
        HttpUrl base = HttpUrl.parse(config.getEndPoint() == null ? "" : config.getEndPoint());
        if (base == null) {
            postFailed(callback, "invalid endPoint: " + config.getEndPoint());
            return;
        }
        // addPathSegments splits the key on "/", so each folder becomes its own percent-encoded
        // segment.
        final HttpUrl url = base.newBuilder()
                .addPathSegment(config.getBucketName() == null ? "" : config.getBucketName())
                .addPathSegments(fileKey)
                .build();

        // The type is guessed from the file name only: "b.jpg" gives image/jpeg, and an unknown
        // extension falls back to the default.
        String guessed = URLConnection.guessContentTypeFromName(file.getName());
        final String contentType = TextUtils.isEmpty(guessed) ? DEFAULT_CONTENT_TYPE : guessed;

        Request.Builder builder = new Request.Builder()
                .url(url)
                .put(new CountingFileBody(file, MediaType.parse(contentType), callback));
        if (!TextUtils.isEmpty(config.getSysCode())) {
            builder.header("sysCode", config.getSysCode());
        }
        if (debug) {
            Log.i(TAG, "sysUpload PUT " + url + " (" + file.length() + " bytes, " + contentType + ")");
        }

        httpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (debug) {
                    Log.i(TAG, "sysUpload failed: " + e);
                }
                // Some IOExceptions carry no message, so toString is used instead.
                postFailed(callback, e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (debug) {
                        Log.i(TAG, "sysUpload answer " + response.code() + " for " + url);
                    }
                    // Any non-2xx code, such as 403, ends in onFailed with the code and reason
                    // phrase.
                    if (!response.isSuccessful()) {
                        postFailed(callback, "upload failed: HTTP " + response.code() + " " + response.message());
                        return;
                    }
                    final OssResult result = new OssResult(file.getPath(), file.length(), url.toString(),
                            fileKey, config.getBucketName(), contentType);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return.
                    response.close();
                }
            }
        });
    }

    private void postFailed(final OssCallback callback, final String message) {
        // Failures found before the request is enqueued are posted as well, so they also arrive on
        // the main thread after sysUpload returns.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(message);
            }
        });
    }

    /**
     * Request body that streams a file and reports, after each chunk handed to the connection,
     * the bytes sent so far and the file size. An empty file reports no progress, since the
     * callback's receiver divides by the total.
     */
    private class CountingFileBody extends RequestBody {
        private final File file;
        private final MediaType mediaType;
        private final OssCallback callback;

        CountingFileBody(File file, MediaType mediaType, OssCallback callback) {
            this.file = file;
            this.mediaType = mediaType;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return mediaType;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // total is read once before sending. Progress is measured against this value even if
            // the file changes during the upload.
            final long total = contentLength();
            long sent = 0;
            try (Source source = Okio.source(file)) {
                long read;
                while ((read = source.read(sink.buffer(), CHUNK_SIZE)) != -1) {
                    // The flush hands each chunk of up to 8 KB to the connection before it is
                    // counted.
                    sink.flush();
                    sent += read;
                    // Each posted runnable captures its own copy of the count.
                    final long current = sent;
                    // An empty file never posts progress.
                    if (total > 0) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(current, total);
                            }
                        });
                    }
                }
            }
        }
    }
}
