/*
 * Drives the wallet home screen: one call fetches the loose-change balance and another fetches the
 * notice list, and each forwards its result to the attached view. It extends AuthPresenter rather
 * than the BasePresenterImpl used by the other presenters here. Both methods return at once when
 * no view is attached and check again in every callback.
 */
package com.altenex.wallet.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.CommonObserver;
import com.altenex.library.observer.DataObserver;
import com.altenex.wallet.bean.MyLooseChangeBean;
import com.altenex.wallet.bean.NoticeInfoBean;
import com.altenex.wallet.net.ApiHelper;
import com.altenex.wallet.view.MyWalletView;

import java.util.List;

public class MyWalletPresenter extends AuthPresenter<MyWalletView> {

    /**
     * 获取零钱信息
     */
    public void getMyWalletData() {
        if (getView()==null){
            return;
        }
        // CommonObserver does no code check here: the whole BaseData goes to the view's onSuccess.
        // A response with a non-zero code still lands there, so the view must read getCode()
        // itself.
        ApiHelper.wallet()
                .getMyLooseChange()
                .compose(Transformer.<BaseData<MyLooseChangeBean>>switchSchedulers())
                .subscribe(new CommonObserver<BaseData<MyLooseChangeBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView()==null){
                            return;
                        }
                        getView().onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<MyLooseChangeBean> data) {
                        if (getView()==null){
                            return;
                        }
                        getView().onSuccess(data);

                    }
                });
    }


    /**
     * 获取消息列表数据
     */
    public void getMessage() {
        if (getView()==null){
            return;
        }
        ApiHelper.wallet()
                .getMessageListData()
                .compose(Transformer.<BaseData<List<NoticeInfoBean>>>switchSchedulers())
                .subscribe(new DataObserver<List<NoticeInfoBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) {
                            return;
                        }
                        // Both requests report transport errors through the same view onError, so
                        // the view cannot tell from this callback which call failed.
                        getView().onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<List<NoticeInfoBean>> data) {
                        if (getView() == null) {
                            return;
                        }
                        // Unlike the balance call, the view receives only the list taken from the
                        // wrapper, while onCallBackFail below passes on the whole wrapper.
                        getView().onSuccessMessage(data.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<NoticeInfoBean>> data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onCallBackFail(data);
                    }
                });

    }


}
