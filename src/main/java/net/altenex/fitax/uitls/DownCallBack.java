/*
 * Callbacks a download reports: local path and file name on success, progress, or a failure
 * message.
 */
package net.altenex.fitax.uitls;

public interface DownCallBack {
    void onDownSuc(String localPath, String fileName);

    void onDownProgress(float progress);

    void onDownFail(String message);
}
