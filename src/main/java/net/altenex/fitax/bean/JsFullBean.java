/*
 * Wraps a single int height for the top safe area; it must be built with a value, since the only
 * constructor takes one.
 */
package net.altenex.fitax.bean;

public class JsFullBean {
    private int topSafeAreaHeight;

    public int getTopSafeAreaHeight() {
        return topSafeAreaHeight;
    }

    public JsFullBean(int topSafeAreaHeight) {
        this.topSafeAreaHeight = topSafeAreaHeight;
    }

    public void setTopSafeAreaHeight(int topSafeAreaHeight) {
        this.topSafeAreaHeight = topSafeAreaHeight;
    }
}
