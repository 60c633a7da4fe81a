package net.altenex.fitax.uitls;

public interface DownCallBack {
    void onDownSuc(String fileName, String localPath);

    /**
     * The progress scale is set by whoever calls this.
     */
    void onDownProgress(float progress);

    void onDownFail(String message);
}
