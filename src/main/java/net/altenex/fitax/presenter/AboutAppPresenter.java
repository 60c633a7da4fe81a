/*
 * Asks the message API for the latest app version and passes the outcome to an AboutAppView. The
 * request carries fixed app and platform codes plus the install channel. The view is told to show
 * loading before the call. On a transport error it gets onError, on a server-side failure it gets
 * only the message, on success it gets the payload, and onComplete follows at the end.
 */
package net.altenex.fitax.presenter;

import android.util.Log;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;

import net.altenex.fitax.DggApplication;
import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.AppVersionBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.uitls.AndroidUtils;
import net.altenex.fitax.view.AboutAppView;

public class AboutAppPresenter extends BasePresenterImpl<AboutAppView> {

    public void getAppVersion() {
        HashMap<String, String> map = new HashMap<>();
        // The app code and platform values are fixed literals, so every request from this
        // presenter reports the same app and platform.
        map.put("appcode", "dggapp");
        map.put("editionsItem", "android");
//      当前业务渠道号
        map.put("marketCode", AndroidUtils.getChannel(DggApplication.getInstance()));

        // The channel is read a second time here only to log it, at error level.
        Log.e("AndroidUtils",AndroidUtils.getChannel(DggApplication.getInstance()));
        // This loading call has no null check, so the view must be attached when getAppVersion is
        // called. The onComplete callback further down is what ends this loading state.
        getView().onLoading();
        ApiHelper.getMessageApi().getAppVersion(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<AppVersionBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // The response may arrive after the view has detached, so each callback
                        // returns early rather than calling a null view.
                        if (getView() == null) {
                            return;
                        }
                        getView().onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<AppVersionBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().appVersionData(data.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<AppVersionBean> data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onVersionCallBackFail(data.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // The base onComplete runs before the null check, so its own completion
                        // handling happens even when no view is attached.
                        super.onComplete();
                        if (getView() == null) {
                            return;
                        }
                        getView().onComplete();
                    }
                });
    }
}
