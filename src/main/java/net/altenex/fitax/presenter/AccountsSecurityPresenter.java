/*
 * Drives the account-security screen with three independent requests: load the current binding
 * info, bind a WeChat account id and unbind one. Each request is switched onto its schedulers by
 * Transformer and observed with a DggCommonObserver. The observer sends a transport error, a
 * server-side failure or a success to matching AccountsSecurityView methods. Only the info load
 * calls the view's onLoadingData and onComplete, so bind and unbind leave any loading state to the
 * view.
 */
package net.altenex.fitax.presenter;

import android.util.Log;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.google.gson.Gson;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.BindDataBean;
import net.altenex.fitax.bean.BindInfoBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.uitls.DggBase64Digest;
import net.altenex.fitax.uitls.bj.GsonUtils;
import net.altenex.fitax.view.AccountsSecurityView;

public class AccountsSecurityPresenter extends BasePresenterImpl<AccountsSecurityView> {

    public void getAccountsSecurity() {
        // getView() is used here without a null check, so the view must be attached when
        // getAccountsSecurity is called.
        getView().onLoadingData();
        ApiHelper.getPersonApi().bindInfo()
                .compose(Transformer.<BaseData<BindInfoBean>>switchSchedulers())//统一线程管理
                .subscribe(new DggCommonObserver<BindInfoBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onAccountsFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<BindInfoBean> baseData) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onBindInfo(baseData.getData());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }

                    @Override
                    public void onCallBackFail(BaseData<BindInfoBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        // The whole response is passed on, not just its message, so the view can
                        // read the code as well.
                        getView().onCallBackFail(data);
                    }
                });
    }

    public void bindData(String weChatid) {
        // The request body holds the channel AUTH_WECHAT_APP, the flag "NO" and the WeChat id
        // wrapped in a DataBean, and the id goes in as given with no encoding.
        BindDataBean bindDataBean = new BindDataBean("AUTH_WECHAT_APP", "NO", new BindDataBean.DataBean(weChatid));
        // These two lines only log the same body through GsonUtils and through a plain Gson. They
        // have no effect on the request that is sent.
        Log.d("GsonUtils", "GsonUtils:" + GsonUtils.toJson(bindDataBean));
        Log.d("Gson", "Gson：" + new Gson().toJson(bindDataBean));
        // This observer does not override onComplete, so the view gets no onComplete after a bind.
        ApiHelper.getPersonApi().bindAccount(bindDataBean).
                compose(Transformer.<BaseData<BindInfoBean>>switchSchedulers())//统一线程管理
                .subscribe(new DggCommonObserver<BindInfoBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onError(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<BindInfoBean> bindInfoBeanBaseData) {
                        if (getView() != null) {
                            // Only the server message reaches the view on success, and the
                            // BindInfoBean payload is dropped.
                            getView().onBindInfoSuc(bindInfoBeanBaseData.getMessage());
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<BindInfoBean> data) {
                        if (getView() != null) {
                            getView().onBindCallFail(data);
                        }
                    }
                });
    }

    public void unBindData(String wechatId) {
        HashMap<String, String> map = new HashMap<>();
        // This channel matches the one used in bindData, so binding and unbinding refer to the
        // same kind of account.
        map.put("accountChannel", "AUTH_WECHAT_APP");
        // Unlike bindData, the id is passed through DggBase64Digest.encoder before it is sent.
        map.put("account", DggBase64Digest.encoder(wechatId));
        ApiHelper.getPersonApi().unBindAccount(map).
                compose(Transformer.<BaseData<BindInfoBean>>switchSchedulers())//统一线程管理
                .subscribe(new DggCommonObserver<BindInfoBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() != null) {
                            getView().onError(errorMsg);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<BindInfoBean> bindInfoBeanBaseData) {
                        if (getView() != null) {
                            // As with binding, only the message is forwarded and the view must
                            // reload the binding info itself to see the new state.
                            getView().onUnBindInfoSuc(bindInfoBeanBaseData.getMessage());
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<BindInfoBean> data) {
                        if (getView() != null) {
                            getView().onUnBindCallBackFail(data);
                        }
                    }
                });
    }
}
