/*
 * Declares one factory method that returns an IStatusView for a given Status, given a Context and
 * an OnRetryClickListener.
 */
package com.altenex.switchlayout;

import android.content.Context;

import com.altenex.switchlayout.callback.OnRetryClickListener;
import com.altenex.switchlayout.view.IStatusView;

public interface StatusViewCreator {

    IStatusView onCreateStatusView(Context context, Status status,
                                   OnRetryClickListener onRetryClickListener);


}
