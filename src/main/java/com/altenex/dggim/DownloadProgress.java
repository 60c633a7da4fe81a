package com.altenex.dggim;

/**
 * 下载进度监听
 */
public interface DownloadProgress {
    /**
     * 错误
     */
    void onError(String errorMsg);

    /**
     * 进度
     */
    void onProgress(long cur, long total, int percent);

    /**
     * 完成
     */
    void onComplete(String filePath);
}
