/*
 * Presenter whose onTest sends a fixed message string to the test callback of its view.
 */
package net.altenex.fitax.ui.activities.test;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class TestPresenter extends BasePresenterImpl<TestView> {
    public void onTest() {
        getView().test("我来了");
    }

}
