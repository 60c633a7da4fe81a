/*
 * Delivers a ManagerBean list with loading, completion and error hooks; the callback-fail variant
 * receives the whole BaseData response wrapping the list.
 */
package net.altenex.fitax.view;

import com.altenex.library.bean.BaseData;

import java.util.List;

import net.altenex.framework.base.mvp.BaseView;
import net.altenex.fitax.bean.ManagerBean;

public interface ManagerView extends BaseView {
    void onCustomerCallBackFail(BaseData<List<ManagerBean>> res);
    void onLoading();

    void onManagerListSuc(List<ManagerBean> msg);

    void onError(String err);

    void onComplete();
}
