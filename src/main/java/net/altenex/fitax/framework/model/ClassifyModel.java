/*
 * Makes two separate requests for the classify screen. The first gets the level-2 category list
 * for the MOBILE terminal and the app version. The second gets the ad for the DGG_CLASSIFY_AD
 * location and passes only the first ad to the view. Errors and server failure messages are shown
 * as toasts instead of being passed to the view.
 */
package net.altenex.fitax.framework.model;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.utils.DeviceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.altenex.fitax.bean.ClassifyNewBean;
import net.altenex.fitax.bean.HAdBean;
import net.altenex.fitax.framework.base.BaseModel;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.view.ClassifyNewView;

public class ClassifyModel extends BaseModel<ClassifyNewView> {

    public void getClassify() {
        Map<String, String> map = new HashMap<>();
        map.put("level", "2");
        map.put("terminal", "MOBILE");
        // context comes from onAttachedView, so the model must be attached before this call.
        map.put("version", String.valueOf(DeviceUtil.getVerName(context)));
        ApiHelper.getHomeApi().getClassifyNewList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<List<ClassifyNewBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtil.showToast(context, errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<List<ClassifyNewBean>> listBaseData) {
                        mView.onClassifyListSuccess(listBaseData.getData());
                    }

                    // Nothing is needed on completion because this request shows no loading
                    // dialog.
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<ClassifyNewBean>> data) {
                        // The server's message is shown as it is; the view is not told.
                        ToastUtil.showToast(context, data.getMessage());
                    }

                });
    }



    public void getBannerData() {
        HashMap<String, String> map = new HashMap<>();
        // The location code selects which ad slot is fetched.
        map.put("locationCodes", "DGG_CLASSIFY_AD");
        ApiHelper.getHomeApi().getHomeTopAd(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver<HAdBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtil.showToast(context, errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<HAdBean> homeAdBeanBaseData) {
                        // Takes the first ad only; an empty ad list or null data is ignored.
                        if (homeAdBeanBaseData.getData() != null
                                && homeAdBeanBaseData.getData().getAdData() != null
                                && !homeAdBeanBaseData.getData().getAdData().isEmpty()) {
                            // For example, if adData holds [a, b], the view gets only a.
                            mView.onBannerDataSuccess(homeAdBeanBaseData.getData().getAdData().get(0));
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<HAdBean> data) {
                        // A toast appears only when the code is not 200, so a failure callback
                        // carrying 200 shows nothing.
                        if (data.getCode() != 200) {
                            ToastUtil.showToast(context, data.getMessage());
                        }
                    }
                });
    }
}
