/*
 * Single-method callback interface whose onRetry receives a View.
 */
package com.altenex.switchlayout.callback;

import android.view.View;

public interface OnRetryClickListener {
    void onRetry(View view);
}
