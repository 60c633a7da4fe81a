/*
 * Receives upload progress, the finished result, or a failure message.
 */
package com.example.flutter_aliyun_oss;

public interface OssCallback {
    void onProgress(long currentSize, long totalSize);

    void onSuccess(OssResult ossResult);

    void onFailed(String message);
}
