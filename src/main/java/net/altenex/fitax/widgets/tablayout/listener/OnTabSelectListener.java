/*
 * Callbacks that get a tab's position when it is selected or tapped again while selected.
 */
package net.altenex.fitax.widgets.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
