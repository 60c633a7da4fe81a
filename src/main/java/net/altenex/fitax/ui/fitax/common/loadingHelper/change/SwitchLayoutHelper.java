/*
 * Contract for switching a container to a given IStatusView, reading the one shown, and clearing
 * all views.
 */
package net.altenex.fitax.ui.fitax.common.loadingHelper.change;

import net.altenex.fitax.ui.fitax.common.loadingHelper.view.IStatusView;

/**
 * 切换状态布局的帮助接口
 */
public interface SwitchLayoutHelper {
    void switchLayout(IStatusView view);

    IStatusView getCurrentStatusView();

    void removeAllViews();
}
