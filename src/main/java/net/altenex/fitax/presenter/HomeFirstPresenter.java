/*
 * Loads three kinds of home-screen content: ads for given location codes, label configurations for
 * a fixed set of page sections, and the first entry of the activity ad slot. Each method sends one
 * request and forwards the unwrapped payload to its own view method. Every failure reported to the
 * view from any of the three goes to getHomeAdError, so the callback alone does not say which
 * request failed. All callbacks return early once the view is detached.
 */
package net.altenex.fitax.presenter;

import com.altenex.library.bean.BaseData;
import com.altenex.library.interceptor.Transformer;

import java.util.HashMap;

import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.HAdBean;
import net.altenex.fitax.bean.TagBean;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.HomeAllBean;
import net.altenex.fitax.view.HomeFirstView;

public class HomeFirstPresenter extends BasePresenterImpl<HomeFirstView> {

    /**
     * The view argument is a location code string sent as locationCodes, not a view object.
     */
    public void getHomeAd(String view) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("locationCodes", view);
        ApiHelper.getHomeApi().getHomeAd(hashMap)
                .compose(Transformer.<BaseData<HomeAllBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<HomeAllBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null)
                            return;

                        getView().getHomeAdError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<HomeAllBean> allBeanBaseData) {
                        if (getView() == null)
                            return;

                        // Success still requires code 200 and a non-null payload. Any other case
                        // delivers nothing to the view, neither data nor an error.
                        if (allBeanBaseData != null && allBeanBaseData.getCode() == 200) {
                            HomeAllBean dataBean = allBeanBaseData.getData();
                            if (dataBean != null) {
                                getView().getHomeAdSuccess(dataBean);
                            }
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<HomeAllBean> data) {
                        if (getView() == null)
                            return;

                        // A null rejection body is ignored, and the view gets no error callback.
                        if (data != null) {
                            getView().getHomeAdError(data.getMessage());
                        }
                    }
                });
    }

    public void getTagAll() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Builds a comma-separated list of five section codes with no trailing comma, sent as a
        // single type parameter. For example, it starts
        // HOME_PAGE_AD_CONFIG_SEARCH,HOME_PAGE_AD_CONFIG_POPULAR and ends with
        // CASE_PAGE_AD_CONFIG_PLAY.
        StringBuffer buffer = new StringBuffer();
        buffer.append("HOME_PAGE_AD_CONFIG_SEARCH");
        buffer.append(",");
        buffer.append("HOME_PAGE_AD_CONFIG_POPULAR");
        buffer.append(",");
        buffer.append("HOME_PAGE_AD_CONFIG_LABEL");
        buffer.append(",");

        buffer.append("CASE_PAGE_AD_CONFIG_POPULAR");
        buffer.append(",");
        buffer.append("CASE_PAGE_AD_CONFIG_PLAY");
        hashMap.put("type", buffer.toString());
        ApiHelper.getHomeApi().getLabel(hashMap)
                .compose(Transformer.<BaseData<TagBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<TagBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null)
                            return;

                        // Label request failures are reported through the same ad error callback
                        // as the ad requests.
                        getView().getHomeAdError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<TagBean> dataBean) {
                        if (getView() == null)
                            return;

                        // The same code-200 and non-null payload check as in getHomeAd applies
                        // before getTag is called.
                        if (dataBean != null && dataBean.getCode() == 200) {
                            if (dataBean.getData() != null) {
                                getView().getTag(dataBean.getData());
                            }
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<TagBean> data) {
                        if (getView() == null)
                            return;

                        if (data != null) {
                            getView().getHomeAdError(data.getMessage());
                        }
                    }
                });
    }

    public void getActionData() {
        HashMap<String, String> parames = new HashMap<>();
        // A fixed location code selects the activity slot. getHomeTopAd is a different endpoint
        // from getHomeAd, even though both take locationCodes.
        parames.put("locationCodes", "DGG_NEW_HOME_ACTIVITY");

        ApiHelper.getHomeApi().getHomeTopAd(parames)
                .compose(Transformer.<BaseData<HAdBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<HAdBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null)
                            return;

                        getView().getHomeAdError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<HAdBean> homeAdBeanBaseData) {
                        if (getView() == null)
                            return;

                        // The item at index 0 is passed on; missing data or an empty ad
                        // list is dropped silently.
                        if (homeAdBeanBaseData != null && homeAdBeanBaseData.getData() != null
                                && homeAdBeanBaseData.getData().getAdData() != null
                                && !homeAdBeanBaseData.getData().getAdData().isEmpty()) {
                            getView().onActionSuccess(homeAdBeanBaseData.getData().getAdData().get(0));
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<HAdBean> data) {
                        if (getView() == null)
                            return;

                        getView().getHomeAdError(data.getMessage());
                    }
                });
    }
}
