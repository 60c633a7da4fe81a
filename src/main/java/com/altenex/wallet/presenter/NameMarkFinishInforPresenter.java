/*
 * Fetches the saved real-name verification record and passes the full response to the attached
 * view when its code is 0.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.CommonObserver;
import com.altenex.wallet.bean.NameMarkFinishInforBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.NameMarkFinishInforView;

import net.altenex.framework.base.mvp.BasePresenterImpl;

public class NameMarkFinishInforPresenter extends BasePresenterImpl<NameMarkFinishInforView> {


    public void getRealNameAuthenticationInfo() {

        // The view is checked in the callbacks, since a detached view makes getView()
        // return null here.
        ApiHelper
                .wallet()
                .getRealNameAuthenticationInfo()
                .compose(Transformer.<BaseData<NameMarkFinishInforBean>>switchSchedulers())
                .subscribe(new CommonObserver<BaseData<NameMarkFinishInforBean>>() {
                    // Transport errors reach the view as text only when a view is attached.
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().realNameAuthenticationInfoOnError(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<NameMarkFinishInforBean> data) {
                        // A null response is dropped. A non-zero code shows the server message as
                        // an error toast and does not call the view; that toast appears even when
                        // no view is attached, because the view check sits inside the code-0
                        // branch.
                        if (data != null) {
                            if (data.getCode() == 0) {
                                if (getView() != null) {
                                    getView().realNameAuthenticationInfoOnSuccess(data);
                                }
                            } else {
                                ToastUtil.showErrorToast(data.getMsg());
                            }
                        }
                    }
                });
    }
}
