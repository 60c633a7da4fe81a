package net.altenex.fitax.uitls;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import net.altenex.fitax.constant.DggConstant;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Caches the launch-ad picture for the next start: the picture is downloaded in the background
 * into the app's "dggadpic" folder (DggConstant.DGG_ADP_IC), and its path is saved under
 * DggConstant.DGG_AD_PIC_NAME.
 */
public class DownloadPictureUtil {

    private static final String TAG = "DownloadPictureUtil";

    /**
     * Starts the download; returns at once. A failed download keeps the previously saved picture.
     */
    public static void downloadPicture(Activity activity, String picUrl) {
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        // The application context is kept, so the background thread does not hold the activity.
        final Context context = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() blocks until Glide has the file, which is why this runs on its own
                    // thread.
                    File downloaded = Glide.with(context).asFile().load(picUrl).submit().get();
                    // The same last path segment gives the same name, so a new picture with that
                    // name overwrites the old file.
                    File target = new File(adPictureDir(context), fileName(picUrl));
                    copy(downloaded, target);
                    // The path is saved only after the copy completes; any earlier failure skips
                    // it.
                    DggSPTools.saveStringData(context, DggConstant.DGG_AD_PIC_NAME, target.getAbsolutePath());
                } catch (Exception e) {
                    LogUitls.logE(TAG, "download failed: " + e.getMessage());
                }
            }
        }, TAG).start();
    }

    private static File adPictureDir(Context context) {
        File dir = context.getExternalFilesDir(DggConstant.DGG_ADP_IC);
        if (dir == null) {
            // Falls back to internal storage when external storage is unavailable.
            dir = new File(context.getFilesDir(), DggConstant.DGG_ADP_IC);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * The last path segment of the URL, e.g. "ad.png"; the URL's hash when it has none.
     */
    private static String fileName(String picUrl) {
        String segment = Uri.parse(picUrl).getLastPathSegment();
        // hashCode may be negative, giving a name such as "-1234".
        return TextUtils.isEmpty(segment) ? String.valueOf(picUrl.hashCode()) : segment;
    }

    private static void copy(File from, File to) throws IOException {
        // Both streams are closed even when a read or write throws.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
