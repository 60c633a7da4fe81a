/*
 * Factory contract that builds the IStatusView to show for a given Status, using the context and a
 * retry listener.
 */
package net.altenex.fitax.ui.fitax.common.loadingHelper;

import android.content.Context;

import net.altenex.fitax.ui.fitax.common.loadingHelper.callback.OnRetryClickListener;
import net.altenex.fitax.ui.fitax.common.loadingHelper.view.IStatusView;
import net.altenex.fitax.ui.fitax.common.loadingHelper.view.status.Status;

/**
 * 创建视图的类
 */

public interface StatusViewCreator {

    IStatusView onCreateStatusView(Context context, Status mStatus, OnRetryClickListener listener);
}
