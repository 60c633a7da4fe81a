/*
 * Callback that receives the clicked view when a retry is requested.
 */
package net.altenex.fitax.ui.fitax.common.loadingHelper.callback;

import android.view.View;

/**
 * 重试的Listener
 */
public interface OnRetryClickListener {
    void onRetry(View v);
}
