package net.altenex.fitax.uitls;

import android.text.TextUtils;

import java.io.File;

/**
 * Local file checks, e.g. whether a chat image or voice message is still on the device.
 */
public class FileUtil {

    /**
     * Whether the path names an existing file (not a directory).
     */
    public static boolean isFileExists(String filePath) {
        // A null or empty path gives false without touching the file system.
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }
}
