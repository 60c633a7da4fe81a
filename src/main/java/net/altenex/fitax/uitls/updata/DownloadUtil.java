package net.altenex.fitax.uitls.updata;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the update package with OkHttp, one download at a time. The listener is called on
 * OkHttp's background thread.
 */
public class DownloadUtil {

    private static volatile DownloadUtil downloadUtil;

    private final OkHttpClient okHttpClient;

    /**
     * The running download; null when none runs.
     */
    private Call currentCall;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            synchronized (DownloadUtil.class) {
                if (downloadUtil == null) {
                    downloadUtil = new DownloadUtil();
                }
            }
        }
        return downloadUtil;
    }

    /**
     * Downloads url into the file savePath (replacing it), reporting the progress in percent
     * whenever it changes, then the file. A new download cancels the running one.
     *
     * @param url      address of the file
     * @param savePath full path of the file to write
     * @param listener told about progress, success and failure
     */
    public void download(final String url, final String savePath, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        Call call;
        synchronized (this) {
            if (currentCall != null) {
                currentCall.cancel();
            }
            call = okHttpClient.newCall(request);
            currentCall = call;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                finished(call);
                // A download cancelled by the user is not reported as a failure.
                if (!call.isCanceled()) {
                    listener.onDownloadFailed();
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    File file = new File(savePath);
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    byte[] buf = new byte[8192];
                    try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    listener.onDownloading(progress);
                                }
                            }
                        }
                        fos.flush();
                    }
                    if (lastProgress != 100) {
                        listener.onDownloading(100);
                    }
                    finished(call);
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    finished(call);
                    if (!call.isCanceled()) {
                        listener.onDownloadFailed();
                    }
                }
            }
        });
    }

    /**
     * Stops the running download, if any; its listener is not called any more.
     */
    public synchronized void cancel() {
        if (currentCall != null) {
            currentCall.cancel();
            currentCall = null;
        }
    }

    private synchronized void finished(Call call) {
        if (currentCall == call) {
            currentCall = null;
        }
    }

    public interface OnDownloadListener {

        /**
         * The whole file is written.
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress percent downloaded, 0 to 100
         */
        void onDownloading(int progress);

        /**
         * The download failed (network, server answer or writing the file).
         */
        void onDownloadFailed();
    }
}
