/*
 * Checks for a newer app release. getAppVersion sends the app code, platform and install channel
 * to the message API and routes every outcome to MainView. onLoading is shown before the request
 * and onComplete is forwarded after it, so the view can pair the two around the call.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.observer.NetworkCallback;

import java.util.HashMap;

import net.altenex.fitax.DggApplication;
import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.AppVersionBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.uitls.AndroidUtils;
import net.altenex.fitax.view.MainView;

public class MainPresenter extends BasePresenterImpl<MainView> {


    public void getAppVersion(){
        HashMap<String, String> map = new HashMap<>();
        map.put("appcode", "dggapp");
        map.put("editionsItem", "Android");//版本类型
        // The market code comes from AndroidUtils.getChannel on the application instance, so the
        // request carries the channel this build reports.
        map.put("marketCode", AndroidUtils.getChannel(DggApplication.getInstance()));

        getView().onLoading();
        // The NetworkCallback given to switchSchedulers reports network failures through
        // onNetWorkFailed, apart from the observer's onError path.
        ApiHelper.getMessageApi().getAppVersion(map)
                .compose(Transformer.<BaseData<AppVersionBean>>switchSchedulers(new NetworkCallback() {
                    @Override
                    public void onNetWorkFailed(String msg) {
                        // Each callback checks getView() for null and returns early, since the
                        // response arrives asynchronously after getAppVersion has returned.
                        if (getView() == null) return;
                        getView().onNetWorkFailed(msg);
                    }
                }))
                .subscribe(new DggCommonObserver<AppVersionBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) return;
                        getView().onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<AppVersionBean> data) {
                        if (getView() == null) return;
                        getView().appVersionData(data.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<AppVersionBean> data) {
                        if (getView() == null) return;
                        getView().onVersionCallBackFail(data.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // super.onComplete() runs before the null check so the base observer's
                        // completion handling is never skipped by the early return.
                        super.onComplete();
                        if (getView() == null) return;
                        getView().onComplete();
                    }
                });
    }


}
