/*
 * Delivers a list of ImManagerBean entries to the screen, or an error message.
 */
package net.altenex.fitax.view;

import java.util.List;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.ImManagerBean;

public interface ImMangerView extends BaseView {
    void onManagerList(List<ImManagerBean> result);

    void onError(String msg);
}
