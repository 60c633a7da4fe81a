/*
 * Handles web files: it pulls a page title out of HTML, downloads a file by one of two routes, and
 * checks whether a download already sits in the app's external files directory. In stream mode an
 * AsyncHttp request hands back an input stream, and a new thread copies it into a file named by
 * the returned title, with results posted to the main thread. Otherwise RxHttpUtils downloads the
 * file under the last segment of its url and reports progress through DownloadObserver. Before
 * anything is written in stream mode, resolveInDir checks that the title-derived name stays inside
 * the target directory.
 */
package net.altenex.fitax.uitls;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.android.arouter.utils.TextUtils;
import com.altenex.library.RxHttpUtils;
import com.altenex.library.download.DownloadObserver;
import com.altenex.library.interceptor.Transformer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class WebFileManager {
    /**
     * Returns the text between the last '>' before the first "</title>" and that tag. Example:
     * "<head><title>Fees</title>" gives "Fees". Input that is empty, has no closing tag, or has no
     * '>' before it gives "".
     */
    public static String getTitle(String htmlString) {

        if (!TextUtils.isEmpty(htmlString)) {
            int rightPoint = htmlString.indexOf("</title>");
            if (rightPoint < 0) {
                return "";
            }
            String title = htmlString.substring(0, rightPoint);
            int leftPoint = title.lastIndexOf(">");

            if (leftPoint < 0) {
                return "";
            }
            title = title.substring(leftPoint + 1, title.length());


            return title;
        } else {
            return "";
        }
    }

    /**
     * 在外部存储中创建下载目录并返回其路径
     *
     * @param saveDir 文件夹名称
     * @return 外部存储未挂载时为 null
     * @throws IOException
     */
    private static String isExistDir(String saveDir) throws IOException {


// 下载位置

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            File downloadFile = new File(Environment.getExternalStorageDirectory(), saveDir);
            // mkdirs also returns false when the directory already exists, and createNewFile does
            // not replace an existing entry.
            if (!downloadFile.mkdirs()) {
                downloadFile.createNewFile();
            }
            String savePath = downloadFile.getAbsolutePath();
            Log.e("savePath", savePath);
            return savePath;

        }
        return null;
    }

    public static void downWebFile(boolean isInputStream, String url, DownCallBack downCallBack) {


        String fileName;
        if (isInputStream) {
            fileName = "preview";
        } else {
            // Last path segment of the url; with no '/' the whole url is used, because lastIndexOf
            // gives -1.
            fileName = url.substring(url.lastIndexOf('/') + 1);
        }

        if (isInputStream) {
            // Stream mode always targets the preview entry in the app's external files directory.
            String path = RxHttpUtils.getContext().getExternalFilesDir(null) + File.separator + fileName;

            AsyncHttp asynHttp = new AsyncHttp();
            asynHttp.getAsyncHttp(url, new AsyncHttp.AsyncCallback() {
                @Override
                public void asyncLoader(InputStream inputStream, String Url, String title) {

                    // The copy below runs on a worker thread; results are posted to the main looper.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            byte[] buf = new byte[2048];
                            int len = 0;
                            FileOutputStream fos = null;
                            long sum = 0L;
                            // 储存下载文件的目录

                            String savePath = null;
                            try {
                                savePath = isExistDir(path);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                // title comes from the response; resolveInDir throws IOException
                                // if it points outside savePath, and the catch below reports that
                                // as a failure.
                                File file = resolveInDir(savePath, title);
                                fos = new FileOutputStream(file);
                                while ((len = inputStream.read(buf)) != -1) {
                                    fos.write(buf, 0, len);

                                    sum += len;

                                }
                                fos.flush();
                                // 下载完成
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downCallBack.onDownSuc(file.getPath(), title);
                                    }
                                });

                            } catch (Exception e) {
                                // Any exception during the copy is reported once through
                                // onDownFail on the main thread, and onDownSuc is not called.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        downCallBack.onDownFail(e.getMessage());
                                    }
                                });
                            } finally {
                                // The response stream and the file are closed however the copy
                                // ends; errors from close are ignored.
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException e) {
                                    }
                                }
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                    }
                                }
                            }
                        }
                    }).start();


                }

                @Override
                public void asyncFailed(IOException e) {
                    // This failure is passed on directly from the thread AsyncHttp calls it on,
                    // not through the main-thread handler.
                    downCallBack.onDownFail(e.getMessage());

                }
            });
        } else {

            RxHttpUtils.downloadFile(url)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new DownloadObserver(fileName) {
                        @Override
                        protected void onError(String errorMsg) {

                            downCallBack.onDownFail(errorMsg);
                        }

                        @Override
                        protected void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath) {
                            LogUitls.logE("onSuccess", "progress：" + progress
                                    + "\n"
                                    + "done:" + done
                                    + "\n"
                                    + "filePath:" + filePath);
                            // onSuccess can run more than once: progress is forwarded every time,
                            // and onDownSuc is called only when done is true, with a null title.
                            downCallBack.onDownProgress(progress);
                            if (done) {
                                downCallBack.onDownSuc(filePath, null);
                            }


                        }
                    });
        }

    }

    /**
     * 判断下载缓存中本地文件是否存在
     *
     * @param filePath
     * @return
     */
    public static boolean isExist(String filePath) {

        try {
            // The path is the external files directory, a separator, then '/' and the name; the
            // doubled separator still resolves to the same file. Any exception yields false.
            String defaultDestFileDir = RxHttpUtils.getContext().getExternalFilesDir(null) + File.separator;
            File file = new File(defaultDestFileDir + "/" +
                    filePath);
            LogUitls.logE("file.exists()", "" + defaultDestFileDir);
            return file.exists();
        } catch (Exception e) {
        }
        return false;

    }


    /**
     * 判断下载缓存中本地文件是否存在
     *
     * @param filePath
     * @return
     */
    public static boolean isExistFileName(String filePath) {
        // Cuts a url or path down to its last segment first, which matches the name the download
        // route saves under.
        return isExist(getFileName(filePath));

    }

    /**
     * Example: "docs/2/report.pdf" gives "report.pdf"; a null url throws NullPointerException.
     */
    public static String getFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);


    }

    private static File resolveInDir(String dir, String name) throws IOException {
        File base = new File(dir == null ? "" : dir).getCanonicalFile();
        File file = new File(dir, name);
        // Walks up the canonical parents of the target; reaching base means the name stays inside
        // dir. Example with dir /d: "sub/a.pdf" has parents /d/sub and then /d, so it is accepted,
        // while "../a.pdf" resolves to /a.pdf, whose only parent / never equals /d, so it throws.
        for (File parent = file.getCanonicalFile().getParentFile(); parent != null; parent = parent.getParentFile()) {
            if (parent.equals(base)) {
                return file;
            }
        }
        throw new IOException("Invalid file name: " + name);
    }
}
