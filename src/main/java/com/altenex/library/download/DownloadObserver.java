package com.altenex.library.download;

import com.altenex.library.RxHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

/**
 * Saves a downloaded body as {@code fileName} in the app's external files directory (the
 * directory {@code RxHttpUtils.getContext().getExternalFilesDir(null)}). The writing runs on the
 * io scheduler; progress and the end are reported on the main thread through
 * {@link #onSuccess(long, long, float, boolean, String)} at each whole percent, the last call
 * with done true.
 */
public abstract class DownloadObserver implements Observer<ResponseBody> {

    /**
     * Each read from the body and each write to the file moves at most 8 KB.
     */
    private static final int BUFFER_SIZE = 8 * 1024;

    private final String fileName;

    public DownloadObserver(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The download or the saving failed.
     */
    protected abstract void onError(String errorMsg);

    /**
     * @param bytesRead     bytes saved so far
     * @param contentLength the body's length, -1 when the server gave none
     * @param progress      percent saved (0 to 100), 0 while the length is unknown
     * @param done          true once the whole file is saved
     * @param filePath      the saved file's path
     */
    protected abstract void onSuccess(long bytesRead, long contentLength, float progress, boolean done,
                                      String filePath);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(final ResponseBody responseBody) {
        // The path is fixed before the copy starts, so every progress call reports the same file.
        final File file = new File(RxHttpUtils.getContext().getExternalFilesDir(null), fileName);
        Observable.<long[]>create(emitter -> {
            long contentLength = responseBody.contentLength();
            long bytesRead = 0;
            File parent = file.getParentFile();
            // Any subdirectory in fileName is created first. If it cannot be, opening the stream
            // fails and onError gets the save-failure text.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // The streams and the body are closed even when the copy throws. The IOException then
            // reaches onError.
            try (InputStream in = responseBody.byteStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                long lastPercent = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    bytesRead += read;
                    // Reported once per whole percent, so the main thread is not flooded.
                    long percent = contentLength > 0 ? bytesRead * 100 / contentLength : 0;
                    // The 100% report is held back for the done emission after the flush. While
                    // the length is unknown, percent stays 0, so nothing is sent before done.
                    if (percent > lastPercent && percent < 100) {
                        lastPercent = percent;
                        // The third element is a flag: 0 means still writing, 1 means the file is
                        // complete.
                        emitter.onNext(new long[]{bytesRead, contentLength, 0});
                    }
                }
                out.flush();
            } finally {
                responseBody.close();
            }
            // This is sent only after the streams are closed, so the file is whole when done is
            // true.
            emitter.onNext(new long[]{bytesRead, contentLength, 1});
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    long read = state[0];
                    long length = state[1];
                    boolean done = state[2] == 1;
                    // For example, 512 of 2048 bytes gives 25.0. With an unknown length the value
                    // is 0 while writing and 100 once done.
                    float progress = length > 0 ? read * 100f / length : (done ? 100f : 0f);
                    onSuccess(read, length, progress, done, file.getAbsolutePath());
                }, throwable -> onError(throwable instanceof IOException
                        ? "文件保存失败：" + throwable.getMessage() : String.valueOf(throwable.getMessage())));
    }

    /**
     * The download itself failed before any body arrived.
     */
    @Override
    public void onError(Throwable e) {
        onError(e.getMessage() != null ? e.getMessage() : "下载失败");
    }

    @Override
    public void onComplete() {
    }
}
