/*
 * Reports progress, errors and the finished file path of a URL download.
 */
package com.altenex.dggim;

public interface DggIMDownloadCallback {
    void onError(String errorMsg);

    void onProgress(long cur, long total, int percent);

    void onComplete(String filePath);
}
