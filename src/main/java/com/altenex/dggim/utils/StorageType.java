/*
 * Names each kind of downloaded file with its subdirectory under the storage root. Each path ends
 * in "/" so that a file name can be appended directly.
 */
package com.altenex.dggim.utils;

/**
 * 存储类型：每种下载文件放在 SDK 缓存根目录下自己的子目录中.
 */
public enum StorageType {

    TYPE_FILE("file/"),

    TYPE_AUDIO("audio/"),

    TYPE_IMAGE("image/"),

    TYPE_VIDEO("video/"),

    TYPE_THUMB_VIDEO("thumb/");

    /**
     * 子目录（以 "/" 结尾）.
     */
    private final String storagePath;

    StorageType(String storagePath) {
        this.storagePath = storagePath;
    }

    public String getStoragePath() {
        return storagePath;
    }
}
