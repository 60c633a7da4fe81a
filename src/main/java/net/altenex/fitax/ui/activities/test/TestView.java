/*
 * View contract for the test screens: one callback that receives a message string.
 */
package net.altenex.fitax.ui.activities.test;

import net.altenex.framework.base.mvp.BaseView;

public interface TestView extends BaseView {
    void test(String str);

}
