/*
 * Backs the account ("my") screen with data from the network. Most public methods build a
 * parameter map or body, send one request through ApiHelper or a fitax API class, switch threads
 * with Transformer.switchSchedulers, and pass the result to the attached MyView. Most callbacks
 * check getView() for null first, because a reply can arrive after the view has detached. The
 * menu, ad, coupon, order-count, recommendation and promotion calls do not depend on each other.
 * The finance calls share state: getCompaniesData resets the User singleton's tokens and
 * enterprise list and reloads the enterprises, then getMainData fetches figures for the selected
 * enterprise; it also sets the isNoUserEnterprises flag that getVistorToken reads later to decide
 * how to store a login.
 */
package net.altenex.fitax.presenter;

import android.content.Intent;

import com.alibaba.android.arouter.utils.TextUtils;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.utils.DeviceUtil;
import com.altenex.library.utils.domain.DomainConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.altenex.fitax.DggApplication;
import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.fitax.bean.AdDataBean;
import net.altenex.fitax.bean.BackBean;
import net.altenex.fitax.bean.HAdBean;
import net.altenex.fitax.bean.MenueNumBean;
import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.bean.PromotionCenterBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.bean.RelationBean;
import net.altenex.fitax.bean.UserMenuBean;
import net.altenex.fitax.datecache.HomeDataCache;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.ui.fitax.base.BaseResponse;
import net.altenex.fitax.ui.fitax.base.Login;
import net.altenex.fitax.ui.fitax.common.singleton.FitaxConfig;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.common.subscriber.DefaultNetworkSubscriber;
import net.altenex.fitax.ui.fitax.data.api.ApplyToken;
import net.altenex.fitax.ui.fitax.data.api.FinanceApi;
import net.altenex.fitax.ui.fitax.data.api.H5AddressApi;
import net.altenex.fitax.ui.fitax.data.api.UserEnterpriseApi;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;
import net.altenex.fitax.ui.fitax.data.resp.H5Addresses;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.finance.FinanceMainActivity;
import net.altenex.fitax.ui.fitax.finance.persistence.PreferencesHelper;
import net.altenex.fitax.ui.fitax.util.NetWorkUtil;
import net.altenex.fitax.uitls.AndroidUtils;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.uitls.bj.GsonUtils;
import net.altenex.fitax.view.MyView;

/**
 * Presenter bound to a MyView through BasePresenterImpl. The view can be null between requests and
 * their replies, so callbacks must check getView() before using it.
 */
public class MyPresenter extends BasePresenterImpl<MyView> {
    /**
     * Keeps the last finance response that getMainData accepted, after its thisMonth field has
     * been adjusted.
     */
    private FinanceResp financeResp;
    public void myMenu() {


    }

    /**
     * Asks for the coupon count of the first page, with ten items per page and status 0. The view
     * gets baseData.getCount() through onCouponNum and is then told the request has completed.
     */
    public void getMyCouponNum() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(1));
        map.put("pageSize", String.valueOf(10));
        map.put("status", String.valueOf(0));
        // This observer is the raw DggCommonObserver type, so onSuccess receives an untyped
        // BaseData, and only its count is read.
        ApiHelper.getMyApi().getMyCouponNum(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DggCommonObserver() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData baseData) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onCouponNum(baseData.getCount());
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
                    public void onCallBackFail(BaseData data) {

                    }
                });
    }

    /**
     * Menu codes sent in the getUserMenu request. The same strings are compared against each
     * returned item's code to decide which view slot receives it.
     */
    public static final String DGG_ORDER_MENU = "DGG_ORDER_MENU";
    public static final String DGG_TOOL_MENU = "DGG_TOOL_MENU";
    public static final String DGG_WDZC_MENU = "DGG_WDZC_MENU";
    public static final String DGG_GHS_TOOL = "DGG_GHS_TOOL";
    /**
     * Loads the user's configurable menus and the profile details returned with them (planner
     * code, real name, business flag), then routes each part to its own view callback.
     */
    public void getUserMenu() {
        List<String> codes = new ArrayList<String>();
        codes.add(DGG_ORDER_MENU);
        codes.add(DGG_TOOL_MENU);
        codes.add(DGG_WDZC_MENU);
        codes.add(DGG_GHS_TOOL);
        // The request body carries the four menu codes, the domain's system and client codes, the
        // app version name and the install channel. The version name is concatenated with "" so a
        // null turns into the text "null" rather than failing.
        ApiHelper.getMyItemApi().getUserMenu(new BackBean(codes,DomainConfig.getDomain().getSysCode(),DomainConfig.getDomain().getClientCode(),DeviceUtil.getVerName(DggApplication.getInstance())+"",AndroidUtils.getChannel(DggApplication.getInstance())))
                .compose(Transformer.<BaseData<UserMenuBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<UserMenuBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<UserMenuBean> userMenuBeanBaseData) {
                        if (getView() == null) {
                            return;
                        }
                        UserMenuBean userMenuBean =userMenuBeanBaseData.getData();
                        List<MyMenuBean> listBaseData =userMenuBean == null ? null : userMenuBean.getMenu();
                        // When the reply has no data or no menu items, each slot is cleared with
                        // null and the cached menu is reset. The planner callback still gets the
                        // bean's code if the bean itself exists.
                        if(userMenuBeanBaseData.getData() == null || listBaseData.isEmpty()){
                            getView().onMenuOrder(null);
                            getView().onMenuSettingList(null);
                            getView().onMenuPlannerTools(null,userMenuBean == null ? null : userMenuBean.getCode());
                            getView().onMenuMyAssets(null);
                            // The empty string clears the home cache, so a later reader does not
                            // see menus from a previous user or session.
                            HomeDataCache.refreshData("");
                            return;
                        }
                        // The whole bean is cached as JSON before the view is updated, so the home
                        // screen can rebuild its menus from HomeDataCache.
                        HomeDataCache.refreshData(GsonUtils.toJson(userMenuBean));
                        // Each item is matched against all four codes. If a code appears twice,
                        // its slot callback fires twice and the later item wins. Items with other
                        // codes reach the view only through onMenuList below.
                        for (MyMenuBean data : listBaseData) {
                            if(data.getCode().equals(DGG_ORDER_MENU)){
                                getView().onMenuOrder(data);
                            }
                            if(data.getCode().equals(DGG_TOOL_MENU)){
                                getView().onMenuSettingList(data);
                            }
                            if(data.getCode().equals(DGG_GHS_TOOL)){
                                getView().onMenuPlannerTools(data,userMenuBean.getCode());
                            }
                            if(data.getCode().equals(DGG_WDZC_MENU)){
                                getView().onMenuMyAssets(data);
                            }
                        }
                        getView().onMenuList(listBaseData);
                        if(!TextUtils.isEmpty(userMenuBean.getCode())){
                            //规划师
                            getView().onMenuPlanner(userMenuBean.getCode());
                        }else{
                            // With no planner code, the cached planner is cleared, and
                            // onMenuPlanner is not called.
                            HomeDataCache.setPlanner("");
                        }
                        if(!TextUtils.isEmpty(userMenuBean.getRealName())){
                            //客户真实姓名
                            HomeDataCache.setRealName(userMenuBean.getRealName());
                        }else{
                            HomeDataCache.setRealName("");
                        }
                        // Always called on this path, even when the code is empty, so the view can
                        // decide business mode from both values together.
                        getView().onMenuBusiness(userMenuBean.getCode(),userMenuBean.isBusiness());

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
                    public void onCallBackFail(BaseData<UserMenuBean> data) {

                    }
                });
    }

    /**
     * Fetches the top and bottom ads for this screen through the home ad endpoint. The location
     * codes are sent together as one comma-separated parameter.
     */
    public void getAD() {
        HashMap<String, String> map = new HashMap<>();
        map.put("locationCodes", "DGG_MY_AD,DGG_MY_BOTTOM_AD");
        ApiHelper.getHomeApi().getHomeTopAd(map)
                .compose(Transformer.<BaseData<HAdBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<HAdBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onGetAdError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BaseData<HAdBean> homeAdBeanBaseData) {
                        if (getView() == null) {
                            return;
                        }
                        // An empty ad list ends the call without any view callback, so the ad
                        // slots keep whatever they already showed.
                        if(homeAdBeanBaseData.getData() == null || homeAdBeanBaseData.getData().getAdData().isEmpty()){
                            return;
                        }
                        // Joins relations to ads through a nested loop. For example, a relation
                        // with code DGG_MY_AD and ext1 "X" plus an ad whose code is "X" sends that
                        // ad to view.ad(). The loop does relations × ads comparisons, and an ad
                        // matched by several relations is delivered once for each match.
                        for (RelationBean relationBean : homeAdBeanBaseData.getData().getRelation()) {
                            for (AdDataBean adDataBean : homeAdBeanBaseData.getData().getAdData()) {
                                if(relationBean.getExt1().equals(adDataBean.getCode())){
                                    if(relationBean.getCode().equals("DGG_MY_AD")){
                                        getView().ad(adDataBean);
                                    }
                                    if(relationBean.getCode().equals("DGG_MY_BOTTOM_AD")){
                                        getView().bottomAd(adDataBean);
                                    }
                                }
                            }
                        }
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
                    public void onCallBackFail(BaseData<HAdBean> data) {

                    }
                });
    }

    /**
     * Looks up the planner code for the logged-in user's phone number. Errors are ignored, so the
     * planner state on screen stays as it was.
     */
    public void isPlanner() {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", DggUserHelper.getInstance().getUserInfo().phone);

        ApiHelper.getMyApi().isPlanner(map)
                .compose(Transformer.<BaseData<String>>switchSchedulers())
                .subscribe(new DggCommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(BaseData<String> data) {

                        // An empty planner code is treated as "not a planner", and the view is not
                        // called.
                        if (getView() == null || TextUtils.isEmpty(data.getData())) {
                            return;
                        }
                        getView().onMenuPlanner(data.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<String> data) {

                    }
                });

    }

    /**
     * Requests per-status order counts for the badges on the order menu. The user-centre id goes
     * in the path, and the customer id goes in the query map only when it is non-empty.
     */
    public void getOrderRed() {

        HashMap<String, String> map = new HashMap<>();
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if(userInfo != null){
            if (!TextUtils.isEmpty(userInfo.customerId)) {
                map.put("customerId", userInfo.customerId);
            }
        }
        // Without user info there is no id to put in the path, so no request is made.
        if (userInfo == null) {
            return;
        }
        ApiHelper.getMyItemApi().getOrderStatusNum(userInfo.userCenterUserId,map)
                .compose(Transformer.<BaseData<List<MenueNumBean>>>switchSchedulers())
                .subscribe(new DggCommonObserver<List<MenueNumBean>>() {
                    // The view is not notified on error, so existing badges stay as they are.
                    @Override
                    protected void onError(String errorMsg) {
                        if (getView() == null) {
                            return;
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<List<MenueNumBean>> data) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onOrderRed(data.getData());
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<MenueNumBean>> data) {

                    }
                });

    }

    /**
     * Loads one page of recommended services for this screen, 15 per page. The page argument is
     * sent as given, e.g. page 2 asks for items 16–30 if the server pages from 1.
     */
    public void getMayLikeData(int page) {
        Map<String,String> map=new HashMap<>();
        map.put("page", StringUtil.buildString(page));
        map.put("limit",StringUtil.buildString(15));
        map.put("position","my");

        ApiHelper.getHomeApi().getMayLikeList(map)
                .compose(Transformer.<BaseData<List<RecommendationServiceBean>>>switchSchedulers())
                .subscribe(new DggCommonObserver<List<RecommendationServiceBean>>() {
                    @Override
                    protected void onError(String errorMsg) {


                    }

                    @Override
                    protected void onSuccess(BaseData<List<RecommendationServiceBean>> listBaseData) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onMayLikeSuccess(listBaseData.getData());
                    }

                    // Overridden without calling super or the view, so a recommendation load does
                    // not trigger the view's onComplete the way the menu, coupon and ad calls do.
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCallBackFail(BaseData<List<RecommendationServiceBean>> data) {

                    }
                });
    }

    /**
     * Fetches promotion-centre data for the current user. The cacheDate argument is sent unchanged
     * for the server to compare with. Errors are ignored.
     */
    public void getPromotionCenterData(String cacheDate){
        Map<String,String> map=new HashMap<>();
        map.put("cacheDate", cacheDate);
        map.put("userCenterId", DggUserHelper.getInstance().getUserInfo().userCenterUserId);

        ApiHelper.getHomeApi().getPromotionCenter(map)
                .compose(Transformer.<BaseData<PromotionCenterBean>>switchSchedulers())
                .subscribe(new DggCommonObserver<PromotionCenterBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(BaseData<PromotionCenterBean> listBaseData) {
                        if (getView() == null) {
                            return;
                        }
                        getView().onPromotionCenterSuccess(listBaseData.getData());

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCallBackFail(BaseData<PromotionCenterBean> data) {

                    }
                });

    }


    /**
     * 获取游客token
     */
    public void getVistorToken(final boolean isRefresh) {
        // Tokens and enterprises are cleared before the request, so a failed request leaves the
        // user with no finance token and no enterprise list.
        User.getInstance().setToken(null);
        User.getInstance().setDggToken(null);
        User.getInstance().getUserEnterprises().clear();
        ApplyToken api = new ApplyToken();
        api.getApplyToken(Transformer.<BaseResponse<Login>>switchSchedulers(), new DefaultNetworkSubscriber<BaseResponse<Login>>() {
            @Override
            public void onNext(BaseResponse<Login> response) {
                // On success with data, the login is stored in one of two ways. A logged-in user
                // is handled according to isNoUserEnterprises, and a guest always has the returned
                // token saved.
                if (response.isSuccess()) {
                    UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
                    if (response.getData() != null) {
                        if (DggUserHelper.isLogin()) {
                            // While the flag is true (its initial value), a logged-in user keeps
                            // their own account token as the dgg token and the guest login is not
                            // saved. Once getCompaniesData has cleared the flag, the guest login
                            // is saved instead.
                            if (isNoUserEnterprises) {
                                User.getInstance().setDggToken(userInfo.token);
                            } else {
                                // The token is written to preferences only when it is non-null, so
                                // a null token never overwrites a stored one.
                                if (response.getData().getToken() != null) {
                                    PreferencesHelper.putString("token", response.getData().getToken());
                                }
                                User.getInstance().saveUser(response.getData());
                            }
                        } else {
                            if (response.getData().getToken() != null) {
                                PreferencesHelper.putString("token", response.getData().getToken());
                            }
                            User.getInstance().saveUser(response.getData());
                        }
                    }
                    // On a refresh the tokens are updated in place, and the finance screen is not
                    // opened again.
                    if(isRefresh){
                        return;
                    }
                    if(getView() != null)
                    getView().getContext().startActivity(new Intent(getView().getContext(), FinanceMainActivity.class));
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Starts true. getCompaniesData sets it to false when the enterprise list has no entry at the
     * requested position, and getVistorToken reads it. Nothing shown sets it back to true.
     */
    private boolean isNoUserEnterprises = true;

    /**
     * Reloads the user's enterprises into the User singleton and selects the one at companyPos.
     * When updateUi is true and that position exists, it goes on to load the finance figures
     * through getMainData(pos). The showToast argument is not read in this body.
     */
    public void getCompaniesData(final boolean updateUi, final int companyPos, final boolean showToast, final int pos) {
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        if (userInfo != null) {
            // The account token is restored as the dgg token before the request, because the
            // enterprise API is called with the logged-in user's token.
            User.getInstance().setDggToken(userInfo.token);
        }
        // The old list is cleared even when there is no network, so with no connection the method
        // returns with an empty enterprise list.
        User.getInstance().getUserEnterprises().clear();
        if (!NetWorkUtil.isNetConnected(getView().getContext())) {
            return;
        }
        UserEnterpriseApi api = new UserEnterpriseApi();
        api.findUserEnterprise(Transformer.<BaseResponse<ArrayList<UserEnterprise>>>switchSchedulers(), new DefaultNetworkSubscriber<BaseResponse<ArrayList<UserEnterprise>>>() {
            @Override
            public void onNext(BaseResponse<ArrayList<UserEnterprise>> response) {
                ArrayList<UserEnterprise> enterprises = response.getData();
                // A failed response or a missing list is shown as the logged-out state, not as an
                // empty company.
                if (!response.isSuccess() || enterprises == null) {
                    if (getView() != null)
                        getView().showNoLogin();
                } else {
                    User.getInstance().saveEnterprises(enterprises);
                    User.getInstance().onEnterprisesChanged(companyPos);
                    // The position must be inside the list. For example, with two enterprises,
                    // companyPos 1 loads figures, while companyPos 2, or any position when the
                    // list is empty, shows the empty screen and clears isNoUserEnterprises.
                    if (enterprises.size() > companyPos) {
                        if (updateUi && getView() != null)
                            getMainData(pos);
                    } else {
                        isNoUserEnterprises = false;
                        if (getView() != null)
                            getView().showMainEmpty();
                    }
                }
            }


            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    /**
     * Shortcut that passes showToast as true.
     */
    public void getCompaniesData(boolean updateUi, int companyPos, int pos) {
        getCompaniesData(updateUi, companyPos, true, pos);
    }



    /**
     * Loads finance figures for the enterprise currently selected in the User singleton. Every
     * path ends in updateUi or showMainEmpty. Callers must have a view attached, because the first
     * checks use getView() directly.
     */
    public void getMainData(final int pos) {
        final UserEnterprise company = User.getInstance().getUserEnterprise();
        // With no selected enterprise or no enterprise id, nothing can be requested, so the empty
        // screen is shown straight away.
        if (company == null || company.enterpriseId == null) {
            getView().showMainEmpty();
            return;
        }
        if (NetWorkUtil.isNetConnected(getView().getContext())) {
            FinanceApi api = new FinanceApi();
            api.getFinanceData(company.enterpriseId)
                    .compose(Transformer.<BaseResponse<FinanceResp>>switchSchedulers())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<FinanceResp>>() {
                        @Override
                        public void onNext(BaseResponse<FinanceResp> response) {
                            if (getView() == null)
                                return;
                            FinanceResp resp = response.getData();
                            if (!response.isSuccess() || resp == null) {
                                getView().showMainEmpty();
                            } else {
                                // The month shown is the singleton's current period month plus
                                // one. For example, a stored 3 becomes thisMonth 4 before the
                                // response reaches the view.
                                resp.thisMonth = User.getInstance().getCurrentPeriodMonth() + 1;
                                financeResp=resp;
                                getView().updateUi(resp,pos);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            if (getView() != null)
                                getView().showMainEmpty();
                        }
                    });
        } else {
            getView().showMainEmpty();
        }
    }

    /**
     * Stores the newly chosen position, moves the User singleton's selection to it, and then
     * reloads the figures for that enterprise.
     */
    public void onCompanyChange(List<UserEnterprise> companies, int position,int pos) {
        companyPos = position;
        User.getInstance().onEnterprisesChanged(companyPos);
        getMainData(pos);
    }

    private int companyPos;

    /**
     * Reads the selection from the User singleton, not from the companyPos field, and maps "no
     * selection" (-1) to the first company: -1 gives 0, 2 gives 2.
     */
    public int getCompanyPos() {
        final int pos = User.getInstance().getCurrentCompanyPos();
        return pos == -1 ? 0 : pos;
    }

    /**
     * Loads the H5 page addresses into the FitaxConfig singleton when the device is online. The
     * view is not told, and a failed or empty reply leaves the previous addresses in place.
     */
    public void getH5Addresses() {
        if (NetWorkUtil.isNetConnected(getView().getContext())) {
            H5AddressApi api = new H5AddressApi();
            api.getH5Addresses().compose(Transformer.<BaseResponse<H5Addresses>>switchSchedulers())
                    .subscribe(new DefaultNetworkSubscriber<BaseResponse<H5Addresses>>() {
                        @Override
                        public void onNext(BaseResponse<H5Addresses> response) {
                            if (response.isSuccess() && response.getData() != null) {
                                FitaxConfig.getInstance().setH5Addresses(response.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                        }
                    });

        }
    }

    /**
     * Loads the enterprise list for position 0 without loading finance data, because updateUi is
     * false. When the list is empty, it still shows the empty screen and clears
     * isNoUserEnterprises.
     */
    public void getCompanies(final int pos) {
        getCompaniesData(false,0,pos);
    }
}
