/*
 * Screen states for which a StatusViewCreator builds an IStatusView.
 */
package net.altenex.fitax.ui.fitax.common.loadingHelper.view.status;

public enum Status {
    NORMAL, LOADING, EMPTY, ERROR, NETWORK, CUSTOM
}
