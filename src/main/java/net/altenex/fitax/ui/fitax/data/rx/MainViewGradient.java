/*
 * Bus event that tells subscribers to show or hide the gradient overlay.
 */
package net.altenex.fitax.ui.fitax.data.rx;

/**
 * 财务详情点击返回
 */

public class MainViewGradient {
    public boolean show;

    public MainViewGradient(boolean show) {
        this.show = show;
    }
}
