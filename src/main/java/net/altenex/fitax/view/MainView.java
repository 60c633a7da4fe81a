/*
 * Main screen view: all AboutAppView version callbacks plus a network failure callback.
 */
package net.altenex.fitax.view;

public interface MainView extends AboutAppView {
    void onNetWorkFailed(String msg);

}
