/*
 * Callback with one no-argument method, signalling that search was clicked.
 */
package net.altenex.fitax.ui.fragments.newHome;

public interface OnSearchClickListener {
    void onSearchClick();
}
