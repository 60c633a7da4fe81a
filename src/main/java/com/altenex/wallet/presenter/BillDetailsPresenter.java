/*
 * Fetches one bill's details by id and forwards them to BillDetailsView. The request is skipped
 * when no view is attached, and each callback checks again before using getView(), since the
 * response is delivered later.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.bean.BillDetailsBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.BillDetailsView;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class BillDetailsPresenter extends BasePresenterImpl<BillDetailsView> {

    /**
     * 获取账单详情
     */
    public void getBillDetailsData(String billId) {
        if (getView() == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("billId", billId);
        ApiHelper.wallet().getBillDetailsData(map).
                compose(Transformer.<BillDetailsBean>switchSchedulers()).
                subscribe(new DataObserver<BillDetailsBean>() {
                    @Override
                    protected void onError(String msg) {
                        if (getView() != null) getView().getBillDetailsDataError(msg);
                    }

                    @Override
                    protected void onSuccess(BaseData<BillDetailsBean> data) {
                        if (data == null) return;
                        // Success requires code 200 here, while other presenters in this package
                        // test for 0. Any other code, or a null wrapper, produces no view
                        // callback.
                        if (data.getCode() == 200 && getView() != null) {
                            getView().getBillDetailsDataSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<BillDetailsBean> data) {
                        // Failure forwards only the message, and a null wrapper is ignored.
                        if (data != null && getView() != null)
                            getView().getBillDetailsDataError(data.getMsg());

                    }
                });
    }

}
