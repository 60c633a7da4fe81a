/*
 * Renders a service home page: a paged grid of menu icons and a hot-recommend row, advert rows and
 * a bottom banner, a scrolling trade broadcast and news ticker, a business-school strip, a paged
 * list of recommended services, and a form that submits a need with a phone number. Data arrives
 * two ways: cached JSON read from shared preferences (in initView and getHomeCacheData), and
 * presenter callbacks that redraw the same sections and, for tools and business school, rewrite
 * the cache. distributionData splits the home JSON into adDataMap, keyed by relation code, and
 * setData reads fixed keys from that map for each section. initView creates the adapters and load
 * dialog that the data paths and callbacks use, so it has to run first. The phone field shows a
 * masked number, and on submit a masked value is replaced by the real number from the user helper
 * or LAST_PHONE_NUMBER.
 */
package net.altenex.fitax.ui.fragments.homepager;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.data.userinfo.DggSpHelper;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.altenex.dggutil.LogUtils;
import net.altenex.dialog.DggAlertDialog;
import net.altenex.fitax.R;
import net.altenex.fitax.adapter.BusinessSchoolAdapter;
import net.altenex.fitax.adapter.HomeAdviserAdapter;
import net.altenex.fitax.adapter.HotRecommendAdapter;
import net.altenex.fitax.adapter.ServiceActivityBottomAdapter;
import net.altenex.fitax.adapter.ServiceActivityTopAdapter;
import net.altenex.fitax.adapter.ServiceProductAdapter;
import net.altenex.fitax.adapter.TradeLettersOneAdpter;
import net.altenex.fitax.base.mvp.DggMVPBaseFragment;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.BusinessSchoolBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.MenuMsgsBean;
import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.dgghelper.RichTextHelper;
import net.altenex.fitax.dgghelper.ServiceHelper;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.net.api.FormatsBean;
import net.altenex.fitax.net.beans.HomeAllBean;
import net.altenex.fitax.presenter.ServicePresenter;
import net.altenex.fitax.ui.dialog.MyNeedServiceDialog;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.ui.fragments.HomeFirstFragment;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.GsonUtils;
import net.altenex.fitax.uitls.MobClickAgentManager;
import net.altenex.fitax.uitls.StringUtils;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.view.ServiceView;
import net.altenex.fitax.widgets.FullyLinearLayoutManager;
import net.altenex.fitax.widgets.banner.AdvListBean;
import net.altenex.fitax.widgets.banner.GalleryView;
import net.altenex.fitax.widgets.dialog.LoadDialog;
import net.altenex.fitax.widgets.marqueeview.MarqueeView;
import net.altenex.fitax.widgets.pagecard.MyIconModel;
import net.altenex.fitax.widgets.pagecard.PageGridView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ServiceView so the presenter reports each request's outcome back through the success
 * and error methods below. Every outgoing request goes through the inherited mPresenter.
 */
public class ServiceFragment extends DggMVPBaseFragment<ServiceView, ServicePresenter> implements ServiceView {


    /**
     * 上次使用的手机号在sp中的键名
     */
    public static final String LAST_PHONE_NUMBER = "last_phone_number";

    /**
     * getToolsOnSuccess stores the tools list as JSON under this key, and initView parses it back
     * so the grid shows the last known menu before the presenter answers.
     */
    private static final String SERVICE_TOOLS = "service_tools";
    /**
     * getBusinessSchoolDataSuccess stores the business-school bean as JSON under this key, and
     * initView applies it at start-up in the same way as the tools cache.
     */
    private static final String BUSINESS_SCHOOL_DATA = "business_school_data";

    @BindView(R.id.mv)
    MarqueeView mv;
    /**
     * Its visibility is switched through setTopView, which initView calls with View.VISIBLE once
     * the cached tools have been applied.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.vp_grid_view)
    PageGridView vpGridView;
    @BindView(R.id.view_pgv)
    View viewPgv;
    @BindView(R.id.demand)
    EditText demand;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.ll_trade_letters)
    LinearLayout llTradeLetters;
    @BindView(R.id.adviser_recycle)
    RecyclerView adviserRecycle;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.serve_recyclerview)
    RecyclerView serveRecyclerview;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.recommend_service)
    LinearLayout recommendService;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.rv_trade_letters_one)
    RecyclerView rvTradeLettersOne;
    @BindView(R.id.discount_activity)
    LinearLayout discountActivity;
    @BindView(R.id.rv_service_activity_top)
    RecyclerView rvServiceActivityTop;
    @BindView(R.id.tv_service_activity_title)
    TextView tvServiceActivityTitle;
    @BindView(R.id.rv_service_activity_bottom)
    RecyclerView rvServiceActivityBottom;
    @BindView(R.id.rv_business_school)
    RecyclerView rvBusinessSchool;
    @BindView(R.id.ll_business_school)
    LinearLayout llBusinessSchool;
    @BindView(R.id.tv_business_school)
    TextView tvBusinessSchool;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_hot_news)
    LinearLayout llHotNews;
    @BindView(R.id.mv_hot_news)
    MarqueeView<String> mvHotNews;
    @BindView(R.id.gv_bottom)
    GalleryView gvBottom;

    /**
     * Holds the DGG_HOME_MENU items from the latest setToolsData. The grid click handler indexes
     * into it by position, so it must stay one-to-one with mList.
     */
    private List<MenuMsgsBean> menuMsgs;
    /**
     * Created in initView and shown while a need submission or a formats request is pending. The
     * matching success or error callback dismisses it.
     */
    private LoadDialog loadDialog;

    private HomeAdviserAdapter adviserAdapter;

    private TradeLettersOneAdpter tradeLettersOneAdpter;
    private HotRecommendAdapter hotRecommendAdapter;
    private ServiceActivityTopAdapter serviceActivityTopAdapter;
    private ServiceActivityBottomAdapter serviceActivityBOttomAdapter;
    private BusinessSchoolAdapter businessSchoolAdapter;


    //弹出框
    private DggAlertDialog submitSuccessDialog;

    /**
     * 脱敏符号
     */
    private final String DESENSITIZATION_SYMBOL = "***";

    /**
     * 功能点集合
     */
    private ArrayList<MyIconModel> mList = new ArrayList<>();


    /**
     * 推荐服务Adapter
     */
    private ServiceProductAdapter serviceProductAdapter;
    /**
     * Optional host callback, and every use checks it for null. It receives onLoadFinish after
     * each recommendation response, success or error, and onNoMoreData when a later page comes
     * back short.
     */
    OnRefreshFragmentListener onRefreshFragmentListener;
    /**
     * Maps a relation code to its advert items and is filled by distributionData. setData reads
     * the keys DGG_NEW_HOME_SERVICE_COUPON, _ACTIVITY_TITLE, _ACTIVITY_TOP, _ACTIVITY_BOTTOM and
     * _BOTTOM_BANNER. An entry from an earlier call stays until a later call puts the same key.
     */
    private HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap = new HashMap<>();
    /**
     * The next recommendation page to request. refreshData resets it to 1, and
     * getRecommendationServiceSuccess raises it by one only after a non-empty page, so an empty or
     * failed response leaves the same page for the next loadRecommendationService.
     */
    private int currentPage = 1;

    /**
     * Both codes are matched against MyMenuBean.getCode in setToolsData. DGG_HOME_MENU feeds the
     * paged icon grid, DGG_HOME_PUSH feeds the hot-recommend row, and any other code is ignored.
     */
    public static final String DGG_HOME_PUSH = "DGG_HOME_PUSH";
    public static final String DGG_HOME_MENU = "DGG_HOME_MENU";
    /**
     * Holds the coupon items last taken from adDataMap by setData. When the map has no coupon key
     * it is null, and the trade-letters-one adapter then keeps its previous data.
     */
    private List<HomeAllBean.AdBean.AdDataBean.DataBean> dataBeans;

    /**
     * 底部Banner
     */
    private ArrayList<AdvListBean> bottomAd = new ArrayList<>();

    public void setOnRefreshFragmentListener(OnRefreshFragmentListener onRefreshFragmentListener) {
        this.onRefreshFragmentListener = onRefreshFragmentListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_service;
    }

    /**
     * Expects a View visibility constant such as View.VISIBLE or View.GONE. It does nothing while
     * the bound view is still null.
     */
    public void setTopView(int i) {
        if (view != null) {
            view.setVisibility(i);
        }
    }

    /**
     * 服务区域高度减去推荐服务区域的高度
     *
     * @return int类型的 高度
     */
    public int getViewHeight() {
        // Both heights start at 0, so before the first layout pass the result is 0 - 0.
        int serviceHeight = 0;
        int recommendHeight = 0;
        // Measured heights are read, not layout params. Any exception here, such as an unbound
        // view, makes the method return 0. Example: a service area of 1200 px and a recommend area
        // of 400 px give 800.
        try {
            serviceHeight = llService.getMeasuredHeight();
            recommendHeight = recommendService.getMeasuredHeight();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

        return serviceHeight - recommendHeight;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void initView() {
        // The order of the steps below matters. initServe must create serviceProductAdapter before
        // showToolsView attaches its click listener, and initTradeLettersOne must create
        // businessSchoolAdapter before the cached business-school data is applied at the end.
        super.initView();
        // Registered here and unregistered in onDestroy. LOGIN_SUCCESS and LOGIN_OUT_SUCCESS events
        // refresh the phone field.
        EventBus.getDefault().register(this);
        initServe();
        showToolsView();
        showAdviser();
        initTradeLettersOne();
        initLister();
        // Created after initLister; the submit listener only touches loadDialog when clicked, so
        // the order is enough.
        loadDialog = new LoadDialog(getmBaseQdsActivity());

        // The field is filled before the focus listener is attached, so the masked number written
        // here is what the first focus clears.
        setEtPhoneNumber();
        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only a value that contains the mask symbol is cleared, so the user can type a
                // fresh number instead of editing a masked one. A number the user typed in full
                // stays when the field is focused again.
                if (hasFocus) {
                    String phoneNumber = etPhoneNumber.getText().toString().trim();
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        if (phoneNumber.contains(DESENSITIZATION_SYMBOL)) {
                            etPhoneNumber.setText("");
                        }
                    }
                }


            }
        });

        // Both business-school views start hidden. setBusinessSchoolData shows them only when
        // status is the string "true" and there is at least one row.
        rvBusinessSchool.setVisibility(View.GONE);
        llBusinessSchool.setVisibility(View.GONE);

        // The cached tools are applied first so the grid has content straight away. If parsing or
        // applying throws, the catch only logs, and the grid waits for getToolsOnSuccess.
        try {
            String toolsData = DggSPTools.getStringData(getmBaseQdsActivity(), SERVICE_TOOLS);
            List<MyMenuBean> myMenuBeans = GsonUtils.getArray(toolsData, MyMenuBean.class);
            setToolsData(myMenuBeans);
            LogUtils.i("======>保存成功");
            // Reached only when the cached tools were applied without an exception, so the top
            // view stays as it was when the cache is unusable.
            setTopView(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("======>保存失败" + e.toString());
        }

        // Same pattern for the business-school cache. A failure leaves both views hidden as set
        // above, until getBusinessSchoolDataSuccess arrives.
        try {
            String businessSchoolData = DggSPTools.getStringData(getmBaseQdsActivity(), BUSINESS_SCHOOL_DATA);
            BusinessSchoolBean object = GsonUtils.getObject(businessSchoolData, BusinessSchoolBean.class);
            setBusinessSchoolData(object);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Opens the Flutter article-detail route, with the article id as its only parameter. It is
     * used by the hot-news ticker click.
     */
    private void jumpToArticle(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("/dgg/flutter/article_info/details", map));
    }


    /**
     * Runs on the main thread because both branches write to etPhoneNumber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {

        // LOGIN_SUCCESS shows the masked number of the current user, or the last used number.
        // LOGIN_OUT_SUCCESS shows the masked last used number.
        if (event.getType() == EventType.LOGIN_SUCCESS) {
            setEtPhoneNumber();
        } else if (event.getType() == EventType.LOGIN_OUT_SUCCESS) {
            clearPhoneNumber();
        }
    }

    /**
     * Despite the name, the field is not emptied. It gets the masked last-used number, and an
     * empty stored value is passed to mobileEncrypt as it is.
     */
    private void clearPhoneNumber() {
        String lastPhoneNuber = DggSpHelper.getString(LAST_PHONE_NUMBER, "");
        etPhoneNumber.setText(StringUtils.mobileEncrypt(lastPhoneNuber));
    }

    /**
     * A logged-in user sees their own number masked; otherwise the last number stored under
     * LAST_PHONE_NUMBER is shown masked. Nothing is written when the user info is null or no
     * number is stored, so the field keeps its earlier text.
     */
    private void setEtPhoneNumber() {
        if (DggUserHelper.isLogin()) {
            UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
            if (userInfo != null) {
                etPhoneNumber.setText(StringUtils.mobileEncrypt(userInfo.phone));
            }
        } else {
            String lastPhoneNumber = DggSpHelper.getString(LAST_PHONE_NUMBER, "");
            if (!TextUtils.isEmpty(lastPhoneNumber)) {
                etPhoneNumber.setText(StringUtils.mobileEncrypt(lastPhoneNumber));
            }
        }
    }


    @Override
    public void onDestroy() {
        // The load dialog is dismissed in case a submission or formats request was still pending.
        // Unregistering from EventBus pairs with the register in initView.
        super.onDestroy();
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wires the submit button, which sends the need text and a phone number to mPresenter.putNeed.
     * putNeedSuccess or putNeedError later dismisses the load dialog shown here.
     */
    private void initLister() {
        tvRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String business = demand.getText().toString().trim();
                String phoneNumber = etPhoneNumber.getText().toString().trim();
                // An empty need returns before the load dialog is shown, so nothing has to be
                // dismissed.
                if (TextUtils.isEmpty(business)) {
                    ToastUtil.showNoticeToast("请输入或选择您的需求");
                    return;
                }

                loadDialog.showLoadDialog();
                // A value containing the mask was never edited by the user, so the real number is
                // sent instead: from the logged-in user, or else from LAST_PHONE_NUMBER. The
                // masked text itself is never submitted.
                if (phoneNumber.contains(DESENSITIZATION_SYMBOL)) {
                    if (DggUserHelper.isLogin()) {
                        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
                        if (userInfo != null) {
                            mPresenter.putNeed(business, userInfo.phone);
                        }
                    } else {
                        String lastPhoneNuber = DggSpHelper.getString(LAST_PHONE_NUMBER, "");
                        mPresenter.putNeed(business, lastPhoneNuber);
                    }
                } else {
                    // A number the user typed must pass isMobileNO. On failure the dialog that was
                    // just shown is dismissed again before returning.
                    if (!StringUtils.isMobileNO(phoneNumber)) {
                        ToastUtil.showNoticeToast("请输入正确的手机号码");
                        loadDialog.dismissLoadDialog();
                        return;
                    }

                    mPresenter.putNeed(business, phoneNumber);
                }

            }
        });
    }


    /**
     * Sets up four horizontal lists: the coupon row, the activity top and bottom rows, and the
     * business-school row. setData and setBusinessSchoolData fill them later with replaceData.
     */
    private void initTradeLettersOne() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getmBaseQdsActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTradeLettersOne.setLayoutManager(linearLayoutManager);
        tradeLettersOneAdpter = new TradeLettersOneAdpter();
        rvTradeLettersOne.setAdapter(tradeLettersOneAdpter);
        // Coupon taps route to the item's ext1 string, and only when that string is non-empty.
        tradeLettersOneAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeAllBean.AdBean.AdDataBean.DataBean> data = tradeLettersOneAdpter.getData();
                if (data != null && data.size() > 0) {
                    HomeAllBean.AdBean.AdDataBean.DataBean dataBean = data.get(position);
                    if (dataBean != null) {
                        if (!TextUtils.isEmpty(dataBean.getExt1())) {
                            DggRoute.buildStr(getmBaseQdsActivity(), dataBean.getExt1());
                        }

                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManagerTop = new LinearLayoutManager(getmBaseQdsActivity());
        linearLayoutManagerTop.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvServiceActivityTop.setLayoutManager(linearLayoutManagerTop);
        serviceActivityTopAdapter = new ServiceActivityTopAdapter();
        rvServiceActivityTop.setAdapter(serviceActivityTopAdapter);
        // Activity rows pass ext1 straight to DggRoute.buildStr, with no emptiness check like the
        // one on the coupon row.
        serviceActivityTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeAllBean.AdBean.AdDataBean.DataBean> data = serviceActivityTopAdapter.getData();
                if (data != null && data.size() > 0) {
                    HomeAllBean.AdBean.AdDataBean.DataBean dataBean = data.get(position);
                    if (dataBean != null) {
                        String ext1 = dataBean.getExt1();
                        DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                    }
                }
            }
        });

        LinearLayoutManager linearLayoutManagerBottom = new LinearLayoutManager(getmBaseQdsActivity());
        linearLayoutManagerBottom.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvServiceActivityBottom.setLayoutManager(linearLayoutManagerBottom);
        serviceActivityBOttomAdapter = new ServiceActivityBottomAdapter();
        rvServiceActivityBottom.setAdapter(serviceActivityBOttomAdapter);
        serviceActivityBOttomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeAllBean.AdBean.AdDataBean.DataBean> data = serviceActivityBOttomAdapter.getData();
                if (data != null && data.size() > 0) {
                    HomeAllBean.AdBean.AdDataBean.DataBean dataBean = data.get(position);
                    if (dataBean != null) {
                        String ext1 = dataBean.getExt1();
                        DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                    }
                }
            }
        });

        LinearLayoutManager businessSchoolllm = new LinearLayoutManager(getmBaseQdsActivity());
        businessSchoolllm.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Only the layout and adapter are set here. The item click listener is attached in
        // setBusinessSchoolData, where the detail URL prefix is known.
        rvBusinessSchool.setLayoutManager(businessSchoolllm);
        businessSchoolAdapter = new BusinessSchoolAdapter();
        rvBusinessSchool.setAdapter(businessSchoolAdapter);
    }

    @Override
    public void initData() {
        // Starts the three presenter requests and then draws the cached home JSON from shared
        // preferences. The requests answer through the callbacks below.
        refreshData();
        getHomeCacheData();
    }

    private void getHomeCacheData() {
        // Reads the home JSON stored under HomeFirstFragment's NEWS_HOME_CONTENT key. An empty
        // string or a null parse result leaves every section untouched.
        String homeConten = DggSPTools.getStringData(getmBaseQdsActivity(), HomeFirstFragment.Constant.NEWS_HOME_CONTENT);
        if (!TextUtils.isEmpty(homeConten)) {
            HomeAllBean homeAdBean = GsonUtils.getObject(homeConten, HomeAllBean.class);
            if (homeAdBean != null) {
                distributionData(homeAdBean);
            }
        }
    }

    /**
     * Joins adverts to relations and hands each section its data. ad, broadcast and label may be
     * null at this point, and each consumer checks for null itself.
     */
    private void distributionData(HomeAllBean dataBean) {
        List<HomeAllBean.AdBean.AdDataBean> adData = null;
        List<HomeAllBean.AdBean.RelationBean> relation = null;
        HomeAllBean.AdBean ad = dataBean.getAd();
        List<HomeAllBean.BroadcastBean> broadcast = dataBean.getBroadcast();
        List<HomeAllBean.LabelBean> label = dataBean.getLabel();

        // The city list is handed to the shared CityHelper singleton, so other screens read what
        // the latest home JSON carried.
        CityHelper.getInstance().setCityList(dataBean.getCity());

        List<HomeAllBean.ArticlePortalBean.RowsBean> articlePortal = dataBean.getArticlePortal().getRows();
        dataBean.getPopular();
        String route = dataBean.getArticlePortal().getRoute();
        List<HomeAllBean.CateBean> cate = dataBean.getCate();


        if (ad != null) {
            adData = ad.getAdData();
            relation = ad.getRelation();
            if (relation != null && relation.size() > 0) {
                if (adData != null && adData.size() > 0) {
                    // Nested join of relation entries against adData blocks. Example: a relation
                    // with code DGG_NEW_HOME_SERVICE_COUPON and ext1 "A" matches the adData block
                    // whose code is "A", so that block's items are stored under the coupon key.
                    for (int i = 0; i < relation.size(); i++) {
                        HomeAllBean.AdBean.RelationBean relationBean = relation.get(i);
                        if (relationBean != null) {
                            for (int j = 0; j < adData.size(); j++) {
                                HomeAllBean.AdBean.AdDataBean adDataBean = adData.get(j);
                                if (adDataBean != null) {
                                    // A relation whose ext1 is null never matches. When several
                                    // adData blocks share the matched code, the later one wins,
                                    // because put overwrites the entry.
                                    if (relationBean.getExt1() != null && relationBean.getExt1().equals(adDataBean.getCode())) {
                                        adDataMap.put(relationBean.getCode(), adDataBean.getData());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // The whole field map is passed on, including keys kept from earlier calls.
        setData(adDataMap, broadcast, label, articlePortal, cate, route);

    }

    /**
     * 刷新界面数据
     */
    public void refreshData() {
        // Requests tools and business-school data, then restarts recommendation paging. With
        // currentPage at 1, the success callback replaces the list instead of appending to it.
        mPresenter.getTools();
        mPresenter.getBusinessSchoolData();

        currentPage = 1;
        mPresenter.getRecommendationService(currentPage);
    }

    /**
     * 加载推荐服务
     */
    public void loadRecommendationService() {
        // Requests the page that currentPage holds after the last non-empty success, so the list
        // grows one page per call.
        mPresenter.getRecommendationService(currentPage);
    }


    /**
     * 推荐服务-初始化Recycler
     */
    private void initServe() {
        serviceProductAdapter = new ServiceProductAdapter();
        // FullyLinearLayoutManager is used for this list instead of a plain LinearLayoutManager.
        // Its click listener is set in showToolsView, which runs after this method.
        serveRecyclerview.setLayoutManager(new FullyLinearLayoutManager(getmBaseActivity()));
        serveRecyclerview.setAdapter(serviceProductAdapter);

    }

    private void showToolsView() {
        // The grid always has five columns. setToolsData decides whether one or two rows make up a
        // page.
        vpGridView.setNumColumns(5);
        vpGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rapid repeat taps are dropped, so one tap opens only one route.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (menuMsgs != null && menuMsgs.size() > 0) {
                    // The grid position indexes menuMsgs directly. This works because setToolsData
                    // builds mList one-to-one from menuMsgs, in the same order.
                    MenuMsgsBean menuMsgsBean = menuMsgs.get(position);
                    if (menuMsgsBean != null) {
                        String url = menuMsgsBean.getUrl();
                        // The item's url field holds route JSON, which is parsed into a JsBean for
                        // DggRoute.
                        JsBean jsBean = GsonUtils.parseObject(url, JsBean.class);
                        DggRoute.build(getmBaseQdsActivity(), jsBean);

                        // Logs an analytics event carrying the menu item's name and code after
                        // routing.
                        new MobClickAgentManager().mobMenuHomeClickEventAgent(getContext(), menuMsgsBean.getName(), menuMsgsBean.getCode());
                    }
                }
            }
        });
        hotRecommendAdapter = new HotRecommendAdapter();
        rvHot.setAdapter(hotRecommendAdapter);
        // Five-column grid, the same width as the menu grid.
        rvHot.setLayoutManager(new GridLayoutManager(getmBaseQdsActivity(), 5));
        hotRecommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MenuMsgsBean> data = hotRecommendAdapter.getData();
                if (data != null && data.size() > 0) {
                    MenuMsgsBean menuMsgsBean = data.get(position);
                    if (menuMsgsBean != null) {
                        DggRoute.buildStr(getmBaseQdsActivity(), menuMsgsBean.getUrl());
                    }
                }

            }
        });

        // A tapped product opens its WAP details URL in the SingleWeb route with navType "2" and
        // isLogin "0". A null data list ends the handler early.
        serviceProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (serviceProductAdapter.getData() == null) return;
            String wapDetailsUrl = serviceProductAdapter.getData().get(position).getWapDetailsUrl();
            JsBean jsBean = new JsBean();
            jsBean.setAndroidRoute("/dgg/android/SingleWeb");
            jsBean.setIsLogin(String.valueOf(0));
            AndroidParamsBean androidParamsBean = new AndroidParamsBean();
            androidParamsBean.setNavType("2");
            androidParamsBean.setUrlstr(wapDetailsUrl);
            jsBean.setAndroidParams(androidParamsBean);
            DggRoute.build((Activity) getContext(), jsBean);
        });


    }

    private void showAdviser() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getmBaseQdsActivity());
        // Horizontal list of need labels; initCounselor fills it and appends the picker entry.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adviserRecycle.setLayoutManager(linearLayoutManager);
        adviserAdapter = new HomeAdviserAdapter();
        adviserRecycle.setAdapter(adviserAdapter);
        adviserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<HomeAllBean.LabelBean> dataList = adviserAdapter.getData();
                // The last item is the blank label that initCounselor appends, and tapping it
                // opens the service picker through getFormats instead of choosing a label.
                // Example: three server labels make four items, and position 3 triggers
                // getFormats.
                if (position == dataList.size() - 1) {
                    loadDialog.showLoadDialog();
                    mPresenter.getFormats();
                } else {
                    // Single selection: only the tapped label is marked chosen, its name is copied
                    // into the need field, and the rest are cleared before one full refresh.
                    for (int i = 0; i < dataList.size(); i++) {
                        HomeAllBean.LabelBean serviceAdviserBean = dataList.get(i);
                        if (position == i) {
                            serviceAdviserBean.setChoose(true);

                            demand.setText(serviceAdviserBean.getName());
                        } else {
                            serviceAdviserBean.setChoose(false);
                        }
                    }
                    adviserAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void getToolsOnError(String errorMsg) {

    }

    @Override
    public void getToolsOnSuccess(List<MyMenuBean> data) {
        // Draws the new tools first, then overwrites the cache, so the next initView starts from
        // this list.
        setToolsData(data);
        String dataContentStr = GsonUtils.parseJsonToString(data);
        DggSPTools.saveStringData(getmBaseQdsActivity(), SERVICE_TOOLS, dataContentStr);
    }

    private void setToolsData(List<MyMenuBean> data) {
        // The hot row is hidden first and shown again only when a DGG_HOME_PUSH group with items
        // is present.
        llHot.setVisibility(View.GONE);

        // mList is rebuilt from scratch on each call, so it always mirrors the current menuMsgs.
        mList.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                MyMenuBean myMenuBean = data.get(i);
                if (myMenuBean != null) {
                    String code = myMenuBean.getCode();
                    if (DGG_HOME_MENU.equals(code)) {
                        menuMsgs = myMenuBean.getMenuMsgs();
                        if (menuMsgs != null && menuMsgs.size() > 0) {
                            vpGridView.setVisibility(View.VISIBLE);
                            // The divider view is hidden exactly when the items fill whole rows of
                            // five. Example: 5 or 10 items hide it, while 7 or 12 items show it.
                            if (menuMsgs.size() == 5 || menuMsgs.size() == 10) {
                                viewPgv.setVisibility(View.GONE);
                            } else {
                                viewPgv.setVisibility(View.VISIBLE);
                            }
                            for (int j = 0; j < menuMsgs.size(); j++) {
                                MenuMsgsBean menuMsgsBean = menuMsgs.get(j);
                                if (menuMsgs != null) {
                                    //后台数据
                                    MyIconModel myIconModel = new MyIconModel();
                                    myIconModel.setName(menuMsgsBean.getName());
                                    myIconModel.setIconId(menuMsgsBean.getIconUrl());
                                    // filed1 carries optional label JSON. Malformed JSON gives a
                                    // null label instead of dropping the icon; only
                                    // JsonSyntaxException is caught here.
                                    try {
                                        MyIconModel.LableMessage lableMessage = new Gson().fromJson(menuMsgsBean.getFiled1(), MyIconModel.LableMessage.class);
                                        myIconModel.setLableMessage(lableMessage);
                                    } catch (JsonSyntaxException e) {
                                        myIconModel.setLableMessage(null);
                                    }

                                    mList.add(myIconModel);
                                }
                            }
                            // Ten or more items use two-row pages of 10; fewer use one-row pages
                            // of 5. Example: 12 items give two pages, holding 10 and 2 icons.
                            if (menuMsgs != null && menuMsgs.size() >= 10) {
                                vpGridView.setPageSize(10);
                                vpGridView.setLineNumber(2);
                                vpGridView.initViews(getmBaseQdsActivity());

                            } else {
                                vpGridView.setPageSize(5);
                                vpGridView.setLineNumber(1);
                                vpGridView.initViews(getmBaseQdsActivity());
                            }
                            // initViews is called before setData in both branches, so the page
                            // size and row count are in place when the icons arrive.
                            vpGridView.setData(mList);
                        } else {
                            vpGridView.setVisibility(View.GONE);
                            viewPgv.setVisibility(View.GONE);
                        }

                    } else if (DGG_HOME_PUSH.equals(code)) {
                        // This local list shadows the field, so the push group never changes what
                        // grid taps index into.
                        List<MenuMsgsBean> menuMsgs = myMenuBean.getMenuMsgs();

                        if (menuMsgs != null && menuMsgs.size() > 0) {
                            llHot.setVisibility(View.VISIBLE);
                            rvHot.setVisibility(View.VISIBLE);
                            hotRecommendAdapter.replaceData(menuMsgs);
                        } else {
                            rvHot.setVisibility(View.GONE);
                            llHot.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getBusinessSchoolDataError(String errorMsg) {

    }

    @Override
    public void getBusinessSchoolDataSuccess(BusinessSchoolBean dataBusinessSchool) {
        // Draws first, then rewrites the cache read back by initView.
        setBusinessSchoolData(dataBusinessSchool);
        String dataContentStr = GsonUtils.parseJsonToString(dataBusinessSchool);
        DggSPTools.saveStringData(getmBaseQdsActivity(), BUSINESS_SCHOOL_DATA, dataContentStr);
    }

    /**
     * A null bean leaves visibility unchanged. Any status other than the exact string "true" hides
     * both views, even if rows exist.
     */
    private void setBusinessSchoolData(BusinessSchoolBean dataBusinessSchool) {
        if (dataBusinessSchool != null) {
            String status = dataBusinessSchool.getStatus();
            if (!"true".equals(status)) {
                rvBusinessSchool.setVisibility(View.GONE);
                llBusinessSchool.setVisibility(View.GONE);
                return;
            }

            List<BusinessSchoolBean.RowsBean> rows = dataBusinessSchool.getRows();
            if (rows != null && rows.size() > 0) {
                businessSchoolAdapter.replaceData(rows);
                rvBusinessSchool.setVisibility(View.VISIBLE);
                llBusinessSchool.setVisibility(View.VISIBLE);
            } else {
                rvBusinessSchool.setVisibility(View.GONE);
                llBusinessSchool.setVisibility(View.GONE);
            }
        }

        // Listeners are attached again on every call so they read the latest bean's moreUrl and
        // detailUrlPrefix.
        llBusinessSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DggRoute.build(getmBaseQdsActivity(), pareToJsBean(dataBusinessSchool.getMoreUrl()));
            }
        });

        businessSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BusinessSchoolBean.RowsBean> data = businessSchoolAdapter.getData();
                BusinessSchoolBean.RowsBean rowsBean = data.get(position);
                if (rowsBean != null) {
                    String vidioId = rowsBean.getVidioId();
                    // The detail URL is the prefix and the video id joined with no separator, so
                    // the prefix must carry any delimiter it needs.
                    DggRoute.build(getmBaseQdsActivity(), pareToJsBean(dataBusinessSchool.getDetailUrlPrefix() + vidioId));
                }
            }
        });

    }


    @Override
    public void putNeedError(String errorMsg) {
        ToastUtil.showErrorToast(errorMsg);
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
    }

    @Override
    public void putNeedSuccess(String message) {

        // The shared product name is reset so the next picker opens with nothing matched and the
        // dialog's item click starts clean.
        ServiceHelper.getINstance().setProductName("");

        // Clears the label selection made in showAdviser before the confirmation dialog appears.
        if (adviserAdapter != null) {
            List<HomeAllBean.LabelBean> data = adviserAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setChoose(false);
            }
            adviserAdapter.notifyDataSetChanged();

        }
        submitSuccessDialog = new DggAlertDialog.Builder(getmBaseQdsActivity())
                .setTitle("提交成功")
                .setMessageGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                .setMessage("为您智能匹配中，请保持手机畅通")
                .setIsSingleBtn(true)
                .setPositiveText("好的")
                .setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
                    @Override
                    public void onPositive() {
                        submitSuccessDialog.dismiss();
                    }

                    @Override
                    public void onNegative() {
                        submitSuccessDialog.dismiss();
                    }
                })
                .build();
        submitSuccessDialog.show();

        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }

        // The need is cleared. The phone field returns to the masked last-used number only when
        // one is stored; otherwise the text it held stays.
        demand.setText("");
        String lastPhoneNumber = DggSpHelper.getString(LAST_PHONE_NUMBER, "");
        if (!TextUtils.isEmpty(lastPhoneNumber)) {
            etPhoneNumber.setText(StringUtils.mobileEncrypt(lastPhoneNumber));
        }

    }


    @Override
    public void getRecommendationServiceError(String errorMsg) {
        // The host is told loading finished even on failure. currentPage is not touched, so the
        // same page is requested again next time.
        if (onRefreshFragmentListener != null) {
            onRefreshFragmentListener.onLoadFinish();
        }
    }

    @Override
    public void getRecommendationServiceSuccess(ArrayList<RecommendationServiceBean> data) {

        if (data != null) {
            if (data.size() > 0) {
                // Page 1 replaces the list and later pages append. Example: refreshData requests
                // page 1, and ten items set the list and make currentPage 2. A later call returns
                // four items, which are appended, and currentPage becomes 3.
                if (currentPage == 1) {
                    serviceProductAdapter.setNewData(data);
                } else {
                    serviceProductAdapter.addData(data);
                    serviceProductAdapter.notifyDataSetChanged();
                    // A later page shorter than 10 counts as the last one. The no-more footer is
                    // added only when a listener is set, and page 1 never reaches this check.
                    if (data.size() < 10) {
                        if (onRefreshFragmentListener != null) {
                            onRefreshFragmentListener.onNoMoreData();
                            View layout_no_more = View.inflate(getmBaseQdsActivity(), R.layout.layout_no_more, null);
                            serviceProductAdapter.setFooterView(layout_no_more);
                        }


                    }
                }
                // Only a non-empty page advances the counter.
                currentPage++;
            }
        }
        if (onRefreshFragmentListener != null) {
            onRefreshFragmentListener.onLoadFinish();
        }
    }

    @Override
    public void getFormatsError(String errorMsg) {
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        ToastUtil.showErrorToast(errorMsg);
    }

    @Override
    public void getFormatsSuccess(ArrayList<FormatsBean> data) {
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        if (data != null && data.size() > 0) {
            FormatsBean formatsBean = data.get(0);
            if (formatsBean != null) {
                List<FormatsBean.ChildrenBeanXX> children = formatsBean.getChildren();
                // The dialog reports a pick only by calling back. The chosen name is read from the
                // ServiceHelper singleton and copied into the need field when it is non-empty.
                new MyNeedServiceDialog().setData(children).setOnItemClick(new MyNeedServiceDialog.OnItemClick() {
                    @Override
                    public void onItemClick() {
                        String productName = ServiceHelper.getINstance().getProductName();
                        if (!TextUtils.isEmpty(productName)) {
                            demand.setText(productName);
                        }
                    }
                }).show(getChildFragmentManager());


                // Marks each second-level entry whose name equals the shared product name as
                // chosen and clears the others. Example: with the product name set to an entry's
                // name, that entry alone gets choose true.
                if (children != null && children.size() > 0) {
                    for (int i = 0; i < children.size(); i++) {
                        FormatsBean.ChildrenBeanXX childrenBeanXX = children.get(i);
                        if (childrenBeanXX != null) {
                            List<FormatsBean.ChildrenBeanXX.ChildrenBeanX> children1 = childrenBeanXX.getChildren();
                            if (children1 != null && children1.size() > 0) {
                                for (int j = 0; j < children1.size(); j++) {
                                    FormatsBean.ChildrenBeanXX.ChildrenBeanX childrenBeanX = children1.get(j);
                                    if (childrenBeanX != null) {
                                        if (ServiceHelper.getINstance().getProductName().equals(childrenBeanX.getName())) {
                                            childrenBeanX.setChoose(true);
                                        } else {
                                            childrenBeanX.setChoose(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }


            }
        }


    }


    /**
     * Builds a SingleWeb route for a web URL with navType "2" and backIds 1. Unlike the product
     * route in showToolsView, isLogin is not set.
     */
    private JsBean pareToJsBean(String url) {
        JsBean jsBean = new JsBean();
        jsBean.setAndroidRoute("/dgg/android/SingleWeb");
        AndroidParamsBean androidParamsBean = new AndroidParamsBean();
        androidParamsBean.setUrlstr(url);
        androidParamsBean.setNavType("2");
        androidParamsBean.setBackIds(1);
        jsBean.setAndroidParams(androidParamsBean);
        return jsBean;
    }

    /**
     * Hands each home section its data in a fixed order. Sections whose key is missing from the
     * map are hidden or keep their old content, depending on the section.
     */
    public void setData(HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap, List<HomeAllBean.BroadcastBean> broadcast, List<HomeAllBean.LabelBean> label, List<HomeAllBean.ArticlePortalBean.RowsBean> articlePortal, List<HomeAllBean.CateBean> cate, String route) {
        // Coupon items for the horizontal row set up in initTradeLettersOne.
        dataBeans = adDataMap.get("DGG_NEW_HOME_SERVICE_COUPON");

        if (tradeLettersOneAdpter != null && dataBeans != null) {
            tradeLettersOneAdpter.replaceData(dataBeans);
        }

        initTradeLetters(broadcast);

        // Only the first item of this list is used, as the activity title text.
        List<HomeAllBean.AdBean.AdDataBean.DataBean> serviceTitle = adDataMap.get("DGG_NEW_HOME_SERVICE_ACTIVITY_TITLE");
        initServiceActivityTitle(serviceTitle);

        initServiceActivityContent(adDataMap);

        initHotNews(articlePortal, route);

        initBottomBanner(adDataMap);

        initCounselor(label, cate);
    }

    /**
     * Appends a blank LabelBean to the given list itself, so the adapter's last item is the picker
     * entry that showAdviser checks for by position.
     */
    private void initCounselor(List<HomeAllBean.LabelBean> label, List<HomeAllBean.CateBean> cate) {

        HomeAllBean.LabelBean labelBean = new HomeAllBean.LabelBean();
        label.add(label.size(), labelBean);
        adviserAdapter.replaceData(label);
    }

    private void initBottomBanner(HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap) {
        // The list is rebuilt on each call, and the image click handler indexes into this same
        // list.
        bottomAd.clear();
        List<HomeAllBean.AdBean.AdDataBean.DataBean> dataBeans = adDataMap.get("DGG_NEW_HOME_SERVICE_BOTTOM_BANNER");
        if (dataBeans != null && dataBeans.size() > 0) {
            for (int i = 0; i < dataBeans.size(); i++) {
                HomeAllBean.AdBean.AdDataBean.DataBean dataBean = dataBeans.get(i);
                if (dataBean != null) {
                    AdvListBean advListBean = new AdvListBean();
                    advListBean.setImgUrl(dataBean.getAdMaterial());
                    advListBean.setAdMaterialLink(dataBean.getExt1());
                    bottomAd.add(advListBean);
                }
            }
            // Loads the images and starts cycling. An empty or missing key instead stops cycling
            // and hides the gallery.
            gvBottom.loadData(bottomAd);
            gvBottom.startImageCycle();
        } else {
            gvBottom.stopImageCycle();
            gvBottom.setVisibility(View.GONE);
        }

        gvBottom.setOnImageClickListener(new GalleryView.OnImageClickListener() {
            @Override
            public void onImageClick(int i) {
                // The index from the gallery is used directly on bottomAd, which holds one entry
                // per non-null advert.
                DggRoute.buildStr(getmBaseActivity(), bottomAd.get(i).getAdMaterialLink());
            }
        });
    }

    /**
     * A null list returns at once, leaving the ticker, its click handler and the more link as they
     * were.
     */
    private void initHotNews(List<HomeAllBean.ArticlePortalBean.RowsBean> articlePortal, String route) {
        if (articlePortal == null) {
            return;
        }
        mvHotNews.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The ticker position indexes the original articlePortal list, not the title list
                // built below.
                if (!articlePortal.isEmpty()) {
                    jumpToArticle(articlePortal.get(position).getId());
                }
            }
        });
        // Titles are rebuilt from scratch, skipping null rows. An empty list hides the news block.
        articlePortalArr.clear();
        if (articlePortal != null && articlePortal.size() > 0) {
            for (int i = 0; i < articlePortal.size(); i++) {
                HomeAllBean.ArticlePortalBean.RowsBean articlePortalBean = articlePortal.get(i);
                if (articlePortalBean != null) {
                    articlePortalArr.add(articlePortalBean.getArticleTitle());
                }
            }
            mvHotNews.startWithList(articlePortalArr);
            llHotNews.setVisibility(View.VISIBLE);
        } else {
            llHotNews.setVisibility(View.GONE);
        }


        // The more link routes to the articlePortal route string handed in by distributionData.
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DggRoute.buildStr(getmBaseQdsActivity(), route);
            }
        });
    }

    /**
     * Each activity row is shown only when its own key has items, so the top and bottom rows show
     * or hide independently.
     */
    private void initServiceActivityContent(HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap) {
        List<HomeAllBean.AdBean.AdDataBean.DataBean> dataBeans = adDataMap.get("DGG_NEW_HOME_SERVICE_ACTIVITY_TOP");
        if (dataBeans != null && dataBeans.size() > 0) {
            serviceActivityTopAdapter.replaceData(dataBeans);
            rvServiceActivityTop.setVisibility(View.VISIBLE);
        } else {
            rvServiceActivityTop.setVisibility(View.GONE);
        }

        List<HomeAllBean.AdBean.AdDataBean.DataBean> dataBeansBottom = adDataMap.get("DGG_NEW_HOME_SERVICE_ACTIVITY_BOTTOM");
        if (dataBeansBottom != null && dataBeansBottom.size() > 0) {
            serviceActivityBOttomAdapter.replaceData(dataBeansBottom);
            rvServiceActivityBottom.setVisibility(View.VISIBLE);
        } else {
            rvServiceActivityBottom.setVisibility(View.GONE);
        }

    }

    private void initServiceActivityTitle(List<HomeAllBean.AdBean.AdDataBean.DataBean> dataBeans) {
        // Hidden first, so a missing key or a null first item leaves no stale title on screen.
        tvServiceActivityTitle.setVisibility(View.GONE);
        if (dataBeans != null && dataBeans.size() > 0) {

            HomeAllBean.AdBean.AdDataBean.DataBean dataBean = dataBeans.get(0);
            if (dataBean != null) {
                String adMaterial = dataBean.getAdMaterial();
                tvServiceActivityTitle.setText(adMaterial);
                tvServiceActivityTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds one styled line per broadcast for the marquee. An empty or missing list hides the
     * whole block, and the old marquee lines are left untouched.
     */
    private void initTradeLetters(List<HomeAllBean.BroadcastBean> broadcast) {
        if (broadcast != null && broadcast.size() > 0) {
            llTradeLetters.setVisibility(View.VISIBLE);
            tradeLettersList.clear();

            for (int i = 0; i < broadcast.size(); i++) {
                HomeAllBean.BroadcastBean broadcastBean = broadcast.get(i);
                if (broadcastBean != null) {
                    String city = broadcastBean.getCity();
                    String phone_number = broadcastBean.getPhone_number();
                    String product = broadcastBean.getProduct();

                    // Span offsets follow this concatenation. Example: city "AB" becomes "AB用户" (4
                    // chars) and an 11-char phone bolds 4 to 15. "刚交易了" fills 15 to 19, and the
                    // product is bolded from 19 to the end.
                    city = city + "用户";
                    String content = city + phone_number + "刚交易了" + product;
                    RichTextHelper.Builder builder = new RichTextHelper.Builder(content);
                    builder.addBoldSpan(city.length(), city.length() + phone_number.length());
                    builder.addBoldSpan(city.length() + phone_number.length() + 4, content.length());
                    // The whole line is tinted with color666666 on top of the two bold spans.
                    builder.setForegroundSpan(0, content.length(), getResources().getColor(R.color.color666666));
                    tradeLettersList.add(builder.build().getSpanString());
                }
            }
            // Restarts the marquee with the rebuilt list, which is cleared above on each non-empty
            // call.
            mv.startWithList(tradeLettersList);
        } else {
            llTradeLetters.setVisibility(View.GONE);
        }
    }


    /**
     * Article titles for the hot-news marquee, rebuilt by initHotNews on each call.
     */
    private ArrayList<String> articlePortalArr = new ArrayList<>();
    /**
     * Styled broadcast lines for the trade marquee, rebuilt by initTradeLetters on each non-empty
     * call.
     */
    private ArrayList<SpannableStringBuilder> tradeLettersList = new ArrayList<>();

}
