package com.altenex.dggim.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * 文件存储工具：SDK 授权成功后以应用的缓存目录初始化，下载的语音、图片、视频和文件按类型写在其下.
 */
public class StorageUtil {

    /**
     * 根目录（以 "/" 结尾）.
     */
    private static String rootPath;

    /**
     * Falls back to the app's own files directory when rootPath is empty, and creates the
     * directory of every storage type.
     */
    public static void init(Context appContext, String rootPath) {
        String root = rootPath;
        if (TextUtils.isEmpty(root)) {
            root = appContext.getFilesDir().getAbsolutePath();
        }
        // Example: "/data/x/cache" becomes "/data/x/cache/", so type paths append directly.
        StorageUtil.rootPath = root.endsWith("/") ? root : root + "/";
        for (StorageType type : StorageType.values()) {
            makeDirs(StorageUtil.rootPath + type.getStoragePath());
        }
    }

    /**
     * Path to write fileName of the given type to, e.g. "<root>/audio/<fileName>"; the type's
     * directory is created when missing.
     */
    public static String getWritePath(String fileName, StorageType type) {
        // rootPath comes from init, which must run first.
        String dir = rootPath + type.getStoragePath();
        // Checked on every call, in case the directory was removed after init.
        makeDirs(dir);
        return dir + fileName;
    }

    private static void makeDirs(String dir) {
        File file = new File(dir);
        // A failure is only logged; callers still get the path.
        if (!file.exists() && !file.mkdirs()) {
            LogUtils.e("无法创建目录：" + dir);
        }
    }
}
