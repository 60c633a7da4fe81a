/*
 * Callback contract DggShareDialog calls on close once a share key has arrived.
 */
package net.altenex.fitax.ui.dialog;

public interface DggShareDialogRefreshListener {
    /**
     * 分享后关闭弹窗时回调
     */
    void onDggShareCallBack(DggShareDialog dialog);
}
