/*
 * Fragment counterpart of TestActivity that reuses its layout and implements TestView with a test
 * callback that does nothing.
 */
package net.altenex.fitax.ui.activities.test;

import net.altenex.fitax.R;
import net.altenex.fitax.base.mvp.DggMVPBaseFragment;

public class TestFragment extends DggMVPBaseFragment<TestView, TestPresenter> implements TestView {

    @Override public int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override public void test(String str) {
    }
}
