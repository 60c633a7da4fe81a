package com.altenex.dggim;

import com.altenex.dggim.net.base.FileData;

/**
 * 上传进度监听
 */
public interface UploadProgress {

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
    void onComplete(FileData fileData);
}
