package net.altenex.fitax.uitls;

import android.content.Context;

import com.bumptech.glide.Glide;

import net.altenex.fitax.DggApplication;

import java.io.File;

/**
 * Size and clearing of the image disk cache (Glide's cache directory and the app's own image
 * cache directory GlideCatchConfig.GLIDE_CARCH_DIR).
 */
public class GlideCatchUtil {

    private static volatile GlideCatchUtil instance;

    private final Context context;

    private GlideCatchUtil(Context context) {
        // The application context, so the singleton keeps no activity alive.
        this.context = context.getApplicationContext();
    }

    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            synchronized (GlideCatchUtil.class) {
                if (instance == null) {
                    instance = new GlideCatchUtil(DggApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * The cache size as shown to the user, e.g. "1.25M"; "0K" below one kilobyte.
     */
    public String getCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += folderSize(dir);
        }
        return getFormatSize(size);
    }

    /**
     * Deletes the cached images. Glide's part must be cleared off the main thread, so this is
     * called from a background task. Returns whether everything could be deleted.
     */
    public boolean clearCacheDiskSelf() {
        // Glide's own clearing is not counted in the returned value.
        Glide.get(context).clearDiskCache();
        boolean cleared = true;
        for (File dir : cacheDirs()) {
            // &= does not short-circuit, so every directory is tried even after one fails.
            cleared &= deleteContents(dir);
        }
        return cleared;
    }

    /**
     * A byte count as text with unit K, M, GB or TB and two decimals.
     */
    public static String getFormatSize(double size) {
        return DiskUtil.getFormatSize(size);
    }

    private File[] cacheDirs() {
        File glideDir = Glide.getPhotoCacheDir(context);
        File ownDir = new File(context.getCacheDir(), GlideCatchConfig.GLIDE_CARCH_DIR);
        // Glide may return null when it has no cache directory; the app's own directory is still
        // included.
        return glideDir == null ? new File[]{ownDir} : new File[]{glideDir, ownDir};
    }

    private static long folderSize(File dir) {
        if (!dir.exists()) {
            return 0;
        }
        try {
            return DiskUtil.getFolderSize(dir);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Deletes everything inside dir, keeping dir itself.
     */
    private static boolean deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing path or a non-directory; nothing to delete then
        // counts as cleared.
        if (files == null) {
            return true;
        }
        boolean deleted = true;
        for (File file : files) {
            if (file.isDirectory()) {
                // Contents go first, since File.delete does not remove a directory that still
                // holds files.
                deleted &= deleteContents(file);
            }
            deleted &= file.delete();
        }
        return deleted;
    }
}
