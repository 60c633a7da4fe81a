/*
 * Delivers a tools menu as MyMenuBean, or an error message when it cannot.
 */
package net.altenex.fitax.view;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.MyMenuBean;

public interface HomeToolsView extends BaseView {
    void onToolsMenu(MyMenuBean result);

    void getToolsOnError(String msg);
}
