/*
 * Loads the loose-change balance for the wallet settings screen and passes the result to the
 * attached view. It calls the same getMyLooseChange endpoint as MyWalletPresenter but uses
 * DataObserver, so success gives the view the unwrapped balance data and onCallBackFail gives it
 * the whole wrapper.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.bean.MyLooseChangeBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.WalletSettingView;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class WalletSettingPresenter extends BasePresenterImpl<WalletSettingView> {

    public void getMyWalletData() {
        // The request is sent even when no view is attached; only the callbacks check getView().
        ApiHelper.wallet()
                .getMyLooseChange()
                .compose(Transformer.<BaseData<MyLooseChangeBean>>switchSchedulers())
                .subscribe(new DataObserver<MyLooseChangeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().onError(errorMsg);
                    }

                    @Override
                    public void onCallBackFail(BaseData<MyLooseChangeBean> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().onCallBackFail(data);
                    }

                    @Override
                    protected void onSuccess(BaseData<MyLooseChangeBean> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().onSuccess(data.getData());
                    }
                });
    }
}
