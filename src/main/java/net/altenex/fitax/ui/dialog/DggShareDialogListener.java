/*
 * Callback contract through which DggShareDialog hands each WeChat share response to its owner.
 */
package net.altenex.fitax.ui.dialog;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface DggShareDialogListener {
    /**
     * 微信回调
     *
     * @param baseResp
     */
    void onDggShareCallBack(DggShareDialog dialog, BaseResp baseResp);
}
