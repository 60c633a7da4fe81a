/*
 * Callback reporting bytes read, total length, percentage, completion and URL while a response is
 * read.
 */
package com.altenex.library.download;

public interface ProgressListener {
    /**
     * 读取响应文件时进度监听
     */
    void onResponseProgress(long bytesRead, long contentLength, int progress, boolean done, String url);
}
