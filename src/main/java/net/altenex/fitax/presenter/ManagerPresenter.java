/*
 * Loads the staff assigned to a customer and hands them to ManagerView. getManagerList shows
 * loading, then calls findCustomerStaffs with the customer id and a header map. Every outcome is
 * forwarded only after a getView() null check, because results arrive after the call returns.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;
import java.util.List;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.ManagerBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.view.ManagerView;

public class ManagerPresenter extends BasePresenterImpl<ManagerView> {

    public void callPhone(){

    }

    public void getManagerList(String uerId){
        HashMap<String, String> map = new HashMap<>();
        map.put("customerId", uerId);

        // The header map stays empty but is still passed, as findCustomerStaffs takes it as its
        // second argument.
        HashMap<String, String> header = new HashMap<>();


        getView().onLoading();
        ApiHelper.getManagerApi().findCustomerStaffs(map,header)
                .compose(Transformer.<BaseData<List<ManagerBean>>>switchSchedulers())
                .subscribe(new DggCommonObserver<List<ManagerBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().onError(errorMsg);


                    }

                    @Override
                    protected void onSuccess(BaseData<List<ManagerBean>> data) {

                        if (getView() == null) return;
                        getView().onManagerListSuc(data.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<ManagerBean>> data) {
                        if (getView() == null) return;
                        // The whole BaseData is passed on, so the view can read both the code and
                        // the message of the failed result.
                        getView().onCustomerCallBackFail(data);

                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete() runs first so base completion handling happens even
                        // when the view is gone.
                        super.onComplete();
                        if (getView() == null) return;
                        getView().onComplete();
                    }
                });
    }
}
