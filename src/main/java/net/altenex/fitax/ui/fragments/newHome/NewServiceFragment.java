/*
 * Builds a long, scrolling home service page from three kinds of source: JSON cached in shared
 * preferences, presenter callbacks with fresh network data, and a cached home bundle that
 * distributionData splits into ad slots. initView creates the adapters, listeners and dialog,
 * registers for EventBus events and restores the cached tools and business-school data. initData
 * asks the presenter for fresh tools, business-school data and page 1 of recommended services,
 * then renders the cached home bundle through setData. setData uses adapters that initView
 * creates, so initView must run first. Each success callback renders its data and caches it again.
 * A demand form sends the typed need with a phone number, putting the real number in place of a
 * masked one, while scroll, touch and banner events go to an optional host callback.
 */
package net.altenex.fitax.ui.fragments.newHome;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.data.userinfo.DggSpHelper;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import net.altenex.fitax.bean.TagBean;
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
import net.altenex.fitax.widgets.BannerTopView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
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

public class NewServiceFragment extends DggMVPBaseFragment<ServiceView, ServicePresenter> implements ServiceView {



    /**
     * These views are injected by ButterKnife from the layout that getLayoutResId names. They are
     * null until binding has run, so every method below that touches them needs the fragment's
     * view to exist.
     */
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.recommend_service)
    LinearLayout recommendService;
    @BindView(R.id.vp_grid_view)
    PageGridView vpGridView;
    @BindView(R.id.view_pgv)
    View viewPgv;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.mv)
    MarqueeView mv;
    @BindView(R.id.ll_trade_letters)
    LinearLayout llTradeLetters;
    @BindView(R.id.ll_hot_news)
    LinearLayout llHotNews;
    @BindView(R.id.mv_hot_news)
    MarqueeView<String> mvHotNews;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_service_activity_title)
    TextView tvServiceActivityTitle;
    @BindView(R.id.rv_service_activity_top)
    RecyclerView rvServiceActivityTop;
    @BindView(R.id.rv_service_activity_bottom)
    RecyclerView rvServiceActivityBottom;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.ll_business_school)
    LinearLayout llBusinessSchool;
    @BindView(R.id.tv_business_school)
    TextView tvBusinessSchool;
    @BindView(R.id.rv_business_school)
    RecyclerView rvBusinessSchool;
    @BindView(R.id.mv_window)
    MarqueeView mvWindow;
    @BindView(R.id.rv_trade_letters_one)
    RecyclerView rvTradeLettersOne;
    @BindView(R.id.demand)
    EditText demand;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.serve_recyclerview)
    RecyclerView serveRecyclerview;
    @BindView(R.id.adviser_recycle)
    RecyclerView adviserRecycle;
    @BindView(R.id.gv_bottom)
    GalleryView gvBottom;
    @BindView(R.id.discount_activity)
    LinearLayout discountActivity;
    @BindView(R.id.smart_layout)
    DggSmartRefreshLayout dggSmartRefreshLayout;
    @BindView(R.id.banner)
    BannerTopView banner;
    @BindView(R.id.nv)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_title_search)
    LinearLayout llTitleSearch;

    /**
     * Icon models for the paged grid. setToolsData clears and rebuilds this list on each call, so
     * restoring the cache and then receiving fresh data does not duplicate icons.
     */
    private ArrayList<MyIconModel> mList = new ArrayList<>();
    /**
     * Preference key for the business-school JSON. getBusinessSchoolDataSuccess writes it and
     * initView reads it back on the next start.
     */
    private static final String BUSINESS_SCHOOL_DATA = "business_school_data";

    /**
     * Preference key for the last saved phone number. This class only reads it, through
     * DggSpHelper, to fill the phone field when nobody is logged in.
     */
    public static final String LAST_PHONE_NUMBER = "last_phone_number";
    /**
     * Preference key for the tools JSON. getToolsOnSuccess writes it and initView restores it.
     */
    private static final String SERVICE_TOOLS = "service_tools";
    /**
     * Menu codes that setToolsData matches exactly. DGG_HOME_MENU fills the paged icon grid and
     * DGG_HOME_PUSH fills the hot-recommendation grid; entries with any other code are ignored.
     */
    public static final String DGG_HOME_MENU = "DGG_HOME_MENU";
    public static final String DGG_HOME_PUSH = "DGG_HOME_PUSH";


    /**
     * Marker for a masked phone value. If the phone field contains it, the field is treated as a
     * display rather than user input: gaining focus clears it, and submitting sends the stored
     * number instead of the text.
     */
    private final String DESENSITIZATION_SYMBOL = "***";
    private HomeAdviserAdapter adviserAdapter;

    /**
     * Menu entries behind the icon grid, set only from a DGG_HOME_MENU entry. Grid clicks index
     * into this list by position, so its order must match mList. A later tools list without that
     * code leaves the old value in place.
     */
    private List<MenuMsgsBean> menuMsgs;
    private HotRecommendAdapter hotRecommendAdapter;
    private BusinessSchoolAdapter businessSchoolAdapter;
    /**
     * Maps an ad slot code to its ad items and is filled by distributionData. It is never cleared,
     * so slots from an earlier bundle stay, and a new match for the same code replaces the old
     * list.
     */
    private HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap = new HashMap<>();

    private ServiceProductAdapter serviceProductAdapter;
    private ServiceActivityTopAdapter serviceActivityTopAdapter;
    private ServiceActivityBottomAdapter serviceActivityBOttomAdapter;
    private List<HomeAllBean.AdBean.AdDataBean.DataBean> dataBeans;
    private TradeLettersOneAdpter tradeLettersOneAdpter;
    /**
     * One-based page of recommended services. A refresh resets it to 1 and load-more increments it
     * before the request. getRecommendationServiceSuccess reads it when the response arrives to
     * choose between replacing and appending.
     */
    private int currentPage = 1;
    /**
     * Bottom gallery items rebuilt by initBottomBanner. The gallery click handler reads the link
     * from this list by position, so the list must match what was loaded into gvBottom.
     */
    private ArrayList<AdvListBean> bottomAd = new ArrayList<>();
    private LoadDialog loadDialog;
    private ArrayList<String> articlePortalArr = new ArrayList<>();
    /**
     * Styled broadcast lines for the trade marquee. initTradeLetters appends to this list and does
     * not clear it first.
     */
    private ArrayList<SpannableStringBuilder> tradeLettersList = new ArrayList<>();
    private DggAlertDialog submitSuccessDialog;
    /**
     * Optional host listener for banner, scroll, touch and marquee events. Every use checks it for
     * null, so events are dropped until setOnFragmentHandleCallBack is called.
     */
    private OnFragmentHandleCallBack onFragmentHandleCallBack;

    public void fullScrollToTop() {
        nestedScrollView.smoothScrollTo(0, 0);
    }

    public void setOnFragmentHandleCallBack(OnFragmentHandleCallBack onFragmentHandleCallBack) {
        this.onFragmentHandleCallBack = onFragmentHandleCallBack;
    }

    public LinearLayout getLlTitleSearch() {
        return llTitleSearch;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_service;
    }

    /**
     * The null check lets a host call this before the views are bound without a crash.
     */
    public void setTopView(int state) {
        if (view != null) {
            view.setVisibility(state);
        }
    }


    /**
     * Returns the service block's height minus the recommend-service block's height. For example,
     * 1200 px and 400 px give 800. Both heights are 0 before the first layout pass, and any
     * exception (such as views not yet bound) is caught, so the method then returns 0.
     */
    public int getViewHeight() {
        int view_hight = 0;
        try {
            view_hight = llService.getMeasuredHeight() - recommendService.getMeasuredHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view_hight;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The order matters here. initServe must create serviceProductAdapter before initLister sets
     * its click listener. showToolsView and initTradeLettersOne create hotRecommendAdapter and
     * businessSchoolAdapter, which the cache restores at the end of this method use. The EventBus
     * registration is undone in onDestroy.
     */
    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        initRefreshData();
        initServe();
        showToolsView();
        showAdviser();
        initTradeLettersOne();
        initLister();
        loadDialog = new LoadDialog(getmBaseQdsActivity());
        setEtPhoneNumber();
        // When the field gains focus while it shows a masked number, it is emptied so the user
        // types a full number rather than editing the masked one.
        etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String phoneNumber = etPhoneNumber.getText().toString().trim();
                    if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.contains(DESENSITIZATION_SYMBOL)){
                        etPhoneNumber.setText("");
                    }
                }
            }
        });
        // The business-school section starts hidden and is shown only by setBusinessSchoolData,
        // when the status is "true" and there are rows.
        rvBusinessSchool.setVisibility(View.GONE);
        llBusinessSchool.setVisibility(View.GONE);
        // Restores the tools cached from the last successful load so the grids appear before the
        // network answers. Any parse or render exception is caught and logged, and the top view is
        // made visible only when no exception was thrown.
        try {
            String toolsData = DggSPTools.getStringData(getmBaseQdsActivity(), SERVICE_TOOLS);
            List<MyMenuBean> tools = GsonUtils.getArray(toolsData, MyMenuBean.class);
            setToolsData(tools);
            LogUtils.i("======>保存成功");
            setTopView(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.i("======>保存失败"+e.toString());
        }
        try {
            // A missing or unparsable cache reaches setBusinessSchoolData as whatever GsonUtils
            // returns, and exceptions are swallowed here.
            String schoolData = DggSPTools.getStringData(getmBaseQdsActivity(), BUSINESS_SCHOOL_DATA);
            BusinessSchoolBean businessSchoolBean = GsonUtils.getObject(schoolData, BusinessSchoolBean.class);
            setBusinessSchoolData(businessSchoolBean);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pull-to-refresh resets to page 1 and load-more moves to the next page. Both reload only the
     * recommended services, not the tools or the business school. Both search entry points open
     * keyword search at index 0.
     */
    private void initRefreshData() {
        dggSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentPage++;
                loadRecommendationService();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentPage = 1;
                loadRecommendationService();
            }
        });

        banner.setOnSearchClickListener(new OnSearchClickListener() {
            @Override
            public void onSearchClick() {
                banner.jumpToSearchByKeyWord(0);
            }
        });
        llTitleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This drops a second tap that arrives soon after the first, so the search screen
                // does not open twice.
                if(ClickUtil.isFastDoubleClick()){
                    return;
                }
                banner.jumpToSearchByKeyWord(0);
            }
        });
    }

    /**
     * Opens the Flutter article details route and passes the article id as the "id" parameter.
     */
    private void jumpToArticle(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("/dgg/flutter/article_info/details", map));
    }

    /**
     * LOGIN_SUCCESS refills the number from login state. LOGIN_OUT_SUCCESS shows the masked last
     * saved number even when it is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.getType() == EventType.LOGIN_SUCCESS) {
            setEtPhoneNumber();
        } else if (event.getType() == EventType.LOGIN_OUT_SUCCESS) {
            clearPhoneNumber();
        }
    }

    private void clearPhoneNumber() {
        String lastPhoneNuber = DggSpHelper.getString(LAST_PHONE_NUMBER, "");
        etPhoneNumber.setText(StringUtils.mobileEncrypt(lastPhoneNuber));
    }

    /**
     * If logged in, shows the account phone masked, but only when user info is present. If not
     * logged in, shows the masked last saved number only when one is saved. In every other case
     * the field keeps its current text.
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

    /**
     * Dismisses any loading dialog still shown and unregisters from EventBus, matching the
     * registration in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Banner auto-cycling follows the visible lifecycle: it starts in onResume and stops in
        // onPause.
        banner.startBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopBanner();
    }


    /**
     * Wires the top banner, scroll and touch forwarding, the demand submit button, the banner's
     * marquee and the recommended-product list. serviceProductAdapter must already exist when this
     * runs.
     */
    private void initLister() {
        banner.setBannerListener(new GalleryView.ImageCallBack() {

            @Override
            public void onImageSelect(int position, AdvListBean advListBean) {
                if (onFragmentHandleCallBack != null) {
                    onFragmentHandleCallBack.onBannerChange(position, advListBean);
                }
            }

            @Override
            public void onImageClick(int position, AdvListBean advListBean) {
                if (onFragmentHandleCallBack != null) {
                    onFragmentHandleCallBack.onBannerSelect(position, advListBean);
                }
            }
        });
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.d("NestedScrollView", "NestedScrollView:" + v.getMeasuredHeight() + "\nscrollY:" + scrollY);
                if (onFragmentHandleCallBack != null) {
                    onFragmentHandleCallBack.onScroll(scrollY, 0);
                }
            }
        });
        nestedScrollView.setOnTouchListener((v, event) -> {
            if (onFragmentHandleCallBack != null) {
                onFragmentHandleCallBack.onTouch(v, event);
            }
            // Returning false leaves the touch unconsumed, so the NestedScrollView still scrolls
            // after the host sees the event.
            return false;
        });
        tvRecommend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Submit flow: an empty demand shows a toast and sends nothing. With a demand, the
                // loading dialog is shown first, and putNeedSuccess or putNeedError later
                // dismisses it. A masked field sends the account phone if logged in, or the last
                // saved number otherwise. Typed text is sent only if isMobileNO accepts it; if
                // not, a toast is shown and the dialog is dismissed at once.
                String business = demand.getText().toString().trim();
                String phoneNumber = etPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(business)) {
                    ToastUtil.showNoticeToast("请输入或选择您的需求");
                    return;
                } else {
                    loadDialog.showLoadDialog();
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
                        if (StringUtils.isMobileNO(phoneNumber)) {
                            mPresenter.putNeed(business, phoneNumber);
                        } else {
                            ToastUtil.showNoticeToast("请输入正确的手机号码");
                            loadDialog.dismissLoadDialog();
                            return;
                        }

                    }
                }

            }
        });
        // Only non-empty marquee text is passed to the host, which receives the displayed text
        // itself.
        banner.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (onFragmentHandleCallBack != null && !TextUtils.isEmpty(textView.getText().toString())) {
                    onFragmentHandleCallBack.clickItem(textView.getText().toString());
                }
            }
        });
        // Opens the tapped product's wapDetailsUrl in the single-web route, with navType "2" and
        // isLogin "0". The position is used directly as an index into the adapter data.
        serviceProductAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<RecommendationServiceBean> data = serviceProductAdapter.getData();
            if (data == null) {
                return;
            }
            RecommendationServiceBean recommendationServiceBean = data.get(position);
            String wapDetailsUrl = recommendationServiceBean.getWapDetailsUrl();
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

    /**
     * Sets up four horizontal lists: the coupon strip, the service-activity top and bottom rows,
     * and the business school. The coupon strip routes only when ext1 is non-empty, while both
     * activity rows pass ext1 to DggRoute.buildStr without that check.
     */
    private void initTradeLettersOne() {
        //交易同城动态 横向滚动banner
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getmBaseQdsActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTradeLettersOne.setLayoutManager(linearLayoutManager);
        tradeLettersOneAdpter = new TradeLettersOneAdpter();
        rvTradeLettersOne.setAdapter(tradeLettersOneAdpter);
        tradeLettersOneAdpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeAllBean.AdBean.AdDataBean.DataBean> data = tradeLettersOneAdpter.getData();
                if (data != null && data.size() > 0) {
                    HomeAllBean.AdBean.AdDataBean.DataBean dataBean = data.get(position);
                    if (dataBean != null && !TextUtils.isEmpty(dataBean.getExt1())) {
                        DggRoute.buildStr(getmBaseQdsActivity(), dataBean.getExt1());
                    }
                }

            }
        });
        //服务能动顶部
        LinearLayoutManager linearLayoutManagerTop = new LinearLayoutManager(getmBaseQdsActivity());
        linearLayoutManagerTop.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvServiceActivityTop.setLayoutManager(linearLayoutManagerTop);
        serviceActivityTopAdapter = new ServiceActivityTopAdapter();
        rvServiceActivityTop.setAdapter(serviceActivityTopAdapter);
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
        //服务能动底部
        LinearLayoutManager linearLayoutManagerBOttom = new LinearLayoutManager(getmBaseQdsActivity());
        linearLayoutManagerBOttom.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvServiceActivityBottom.setLayoutManager(linearLayoutManagerBOttom);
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
        //商学院
        LinearLayoutManager businessSchoolllm = new LinearLayoutManager(getmBaseQdsActivity());
        businessSchoolllm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBusinessSchool.setLayoutManager(businessSchoolllm);
        businessSchoolAdapter = new BusinessSchoolAdapter();
        rvBusinessSchool.setAdapter(businessSchoolAdapter);

    }


    @Override
    public void initData() {

        // Fresh requests go out first and answer later through the callbacks. The cached home
        // bundle is rendered straight away, so the page has content meanwhile.
        refreshData();
        getHomeCacheData();
    }


    /**
     * Reads the home bundle under a key that HomeFirstFragment.Constant defines. An empty string
     * or a failed parse to null renders nothing.
     */
    private void getHomeCacheData() {
        String homeConten = DggSPTools.getStringData(getmBaseQdsActivity(), HomeFirstFragment.Constant.NEWS_HOME_CONTENT);
        if (!TextUtils.isEmpty(homeConten)) {
            HomeAllBean homeAdBean = GsonUtils.getObject(homeConten, HomeAllBean.class);
            if (homeAdBean != null) {
                distributionData(homeAdBean);
            }
        }
    }

    /**
     * Joins the bundle's ad relations to its ad data. A relation whose ext1 equals an ad entry's
     * code maps the relation's code to that entry's items. For example, relation {code
     * "DGG_NEW_HOME_SERVICE_TOP_BANNER", ext1 "A1"} and adData {code "A1", data [x, y]} give
     * map[top banner] = [x, y]. getArticlePortal() is dereferenced directly, so the bundle must
     * contain it. The city list is also pushed into the CityHelper singleton.
     */
    private void distributionData(HomeAllBean dataBean) {

        HomeAllBean.AdBean ad = dataBean.getAd();
        List<HomeAllBean.BroadcastBean> broadcast = dataBean.getBroadcast();
        List<HomeAllBean.LabelBean> label = dataBean.getLabel();
        dataBean.getCate();
        CityHelper.getInstance().setCityList(dataBean.getCity());
        List<HomeAllBean.ArticlePortalBean.RowsBean> articlePortal = dataBean.getArticlePortal().getRows();
        dataBean.getPopular();
        String route = dataBean.getArticlePortal().getRoute();

        List<HomeAllBean.CateBean> cate = dataBean.getCate();
        if (ad != null) {
            List<HomeAllBean.AdBean.AdDataBean> adData = ad.getAdData();
            List<HomeAllBean.AdBean.RelationBean> relation = ad.getRelation();
            if (relation != null && relation.size() > 0 && adData != null && adData.size() > 0) {
                for (int i = 0; i < relation.size(); i++) {
                    HomeAllBean.AdBean.RelationBean relationBean = relation.get(i);
                    if (relationBean != null) {
                        for (int j = 0; j < adData.size(); j++) {
                            HomeAllBean.AdBean.AdDataBean adDataBean = adData.get(j);
                            if (adDataBean != null) {
                                // Equality is tested on the relation's ext1; a relation without ext1
                                // is skipped.
                                if (relationBean.getExt1() != null && relationBean.getExt1().equals(adDataBean.getCode())) {
                                    adDataMap.put(relationBean.getCode(), adDataBean.getData());
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs even when the bundle has no ad block, in which case adDataMap still holds
        // whatever earlier calls put in it.
        setData(adDataMap, broadcast, label, articlePortal, cate,route);
    }


    /**
     * Reloads tools, business school and the first page of recommended services. Each result
     * arrives through its own success or error callback.
     */
    public void refreshData() {
        mPresenter.getTools();
        mPresenter.getBusinessSchoolData();
        currentPage = 1;
        mPresenter.getRecommendationService(currentPage);
    }

    public void loadRecommendationService() {
        mPresenter.getRecommendationService(currentPage);
    }


    private void initServe() {
        serviceProductAdapter = new ServiceProductAdapter();
        serveRecyclerview.setLayoutManager(new FullyLinearLayoutManager(getmBaseActivity()));
        serveRecyclerview.setAdapter(serviceProductAdapter);
    }

    private void showToolsView() {
        // Five columns per row. setToolsData then sets the page size and the number of rows from
        // the item count.
        vpGridView.setNumColumns(5);

        vpGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Grid taps also ignore fast double clicks. The item's url is parsed as JSON into
                // a JsBean for routing, and the menu name and code are reported to the analytics
                // helper.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (menuMsgs != null && menuMsgs.size() > 0) {
                    MenuMsgsBean menuMsgsBean = menuMsgs.get(position);
                    if (menuMsgsBean != null) {
                        String url = menuMsgsBean.getUrl();
                        JsBean jsBean = GsonUtils.parseObject(url, JsBean.class);
                        DggRoute.build(getmBaseQdsActivity(), jsBean);
                        //友盟上报
                        new MobClickAgentManager().mobMenuHomeClickEventAgent(getContext(), menuMsgsBean.getName(), menuMsgsBean.getCode());
                    }
                }
            }
        });
        // The hot-recommendation grid uses five columns, and each item's url string is routed
        // directly with buildStr instead of being parsed.
        hotRecommendAdapter = new HotRecommendAdapter();
        rvHot.setAdapter(hotRecommendAdapter);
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
    }

    /**
     * The last adviser item is the "更多服务" entry that initCounselor appends. Tapping it shows the
     * loading dialog and fetches formats. Any other tap makes that label the only chosen one and
     * copies its name into the demand field. For example, with 4 labels plus the extra entry,
     * position 4 loads formats and position 1 selects label 1.
     */
    private void showAdviser() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getmBaseQdsActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        adviserRecycle.setLayoutManager(linearLayoutManager);
        adviserAdapter = new HomeAdviserAdapter();
        adviserRecycle.setAdapter(adviserAdapter);
        adviserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeAllBean.LabelBean> dataList = adviserAdapter.getData();
                if (position == dataList.size() - 1) {
                    loadDialog.showLoadDialog();
                    mPresenter.getFormats();
                } else {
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

    /**
     * A failed tools request changes nothing, so the grids keep the data restored from the cache.
     */
    @Override
    public void getToolsOnError(String errorMsg) {

    }

    /**
     * Renders the fresh tools first, then saves them as JSON so the next initView can restore
     * them.
     */
    @Override
    public void getToolsOnSuccess(List<MyMenuBean> data) {
        setToolsData(data);
        String dataContentStr = GsonUtils.parseJsonToString(data);
        DggSPTools.saveStringData(getmBaseQdsActivity(), SERVICE_TOOLS, dataContentStr);
    }

    /**
     * The hot section is hidden first, so it stays hidden unless a DGG_HOME_PUSH entry with items
     * is present. Icon models are rebuilt from scratch, and each DGG_HOME_MENU item gets a label
     * parsed from its filed1 JSON; malformed JSON leaves the label null.
     */
    private void setToolsData(List<MyMenuBean> data) {

        llHot.setVisibility(View.GONE);
        mList.clear();
        if (data != null && data.size() > 0) {

            for (int i = 0; i < data.size(); i++) {
                MyMenuBean myMenuBean = data.get(i);
                if (myMenuBean != null) {
                    if (DGG_HOME_MENU.equals(myMenuBean.getCode())) {//常用应用
                        menuMsgs = myMenuBean.getMenuMsgs();
                        if (menuMsgs != null && menuMsgs.size() > 0) {
                            vpGridView.setVisibility(View.VISIBLE);
                            // The divider under the grid is hidden only when there are exactly 5
                            // or 10 items. For example, 7 or 12 items show it and 10 items hide
                            // it.
                            if (menuMsgs.size() != 5 && menuMsgs.size() != 10) {
                                viewPgv.setVisibility(View.VISIBLE);
                            } else {
                                viewPgv.setVisibility(View.GONE);
                            }
                            for (int j = 0; j < menuMsgs.size(); j++) {
                                MenuMsgsBean menuMsgsBean = menuMsgs.get(j);
                                if (menuMsgs != null) {
                                    MyIconModel model = new MyIconModel();
                                    model.setName(menuMsgsBean.getName());
                                    model.setIconId(menuMsgsBean.getIconUrl());

                                    try {
                                        Gson gson = new Gson();
                                        MyIconModel.LableMessage lableMessage = gson.fromJson(menuMsgsBean.getFiled1(), MyIconModel.LableMessage.class);
                                        model.setLableMessage(lableMessage);
                                    } catch (JsonSyntaxException e) {
                                        model.setLableMessage(null);
                                    }
                                    mList.add(model);
                                }
                            }
                            // Ten or more items give pages of 10 in two rows, and fewer give pages
                            // of 5 in one row. For example, 12 items make a first page of 10 and a
                            // second page of 2, while 7 items make pages of 5 and 2.
                            if (menuMsgs != null && menuMsgs.size() >= 10) {
                                vpGridView.setPageSize(10);
                                vpGridView.setLineNumber(2);
                                vpGridView.initViews(getmBaseQdsActivity());

                            } else {

                                vpGridView.setPageSize(5);
                                vpGridView.setLineNumber(1);
                                vpGridView.initViews(getmBaseQdsActivity());
                            }
                            vpGridView.setData(mList);
                        } else {
                            vpGridView.setVisibility(View.GONE);
                            viewPgv.setVisibility(View.GONE);
                        }
                    } else if (DGG_HOME_PUSH.equals(myMenuBean.getCode())) {//广通推荐
                        // This local variable shadows the field, so the push list never replaces
                        // the menu list that grid clicks index into.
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

    /**
     * A failed request leaves the section as the cached data drew it.
     */
    @Override
    public void getBusinessSchoolDataError(String errorMsg) {
    }


    /**
     * Renders first, then caches the bean as JSON for the next start.
     */
    @Override
    public void getBusinessSchoolDataSuccess(BusinessSchoolBean dataBusinessSchool) {
        setBusinessSchoolData(dataBusinessSchool);
        String dataContentStr = GsonUtils.parseJsonToString(dataBusinessSchool);
        DggSPTools.saveStringData(getmBaseQdsActivity(), BUSINESS_SCHOOL_DATA, dataContentStr);
    }

    /**
     * The status must equal the string "true" exactly. Otherwise the section is hidden and the
     * method returns before any listener is set, so listeners from an earlier call stay in place.
     * The header opens moreUrl. An item opens detailUrlPrefix joined to its vidioId, so prefix "P"
     * and id "42" give "P42".
     */
    private void setBusinessSchoolData(BusinessSchoolBean dataBusinessSchool) {
        if (dataBusinessSchool != null) {
            if (!"true".equals(dataBusinessSchool.getStatus())) {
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
                    //拼接路由
                    DggRoute.build(getmBaseQdsActivity(), pareToJsBean(dataBusinessSchool.getDetailUrlPrefix() + vidioId));
                }
            }
        });
    }

    /**
     * Dismisses the loading dialog that the submit button showed and reports the error.
     */
    @Override
    public void putNeedError(String errorMsg) {
        ToastUtil.showErrorToast(errorMsg);
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
    }

    /**
     * Clears the shared product name and every adviser selection, shows the success dialog, then
     * dismisses the loading dialog. It also empties the demand field and, if a last number is
     * saved, shows that number masked even when a user is logged in.
     */
    @Override
    public void putNeedSuccess(String message) {
        ServiceHelper.getINstance().setProductName("");
        if (adviserAdapter != null) {
            List<HomeAllBean.LabelBean> data = adviserAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                HomeAllBean.LabelBean labelBean = data.get(i);
                labelBean.setChoose(false);
            }
            adviserAdapter.notifyDataSetChanged();
        }
       // The dialog is kept in a field so both button callbacks can dismiss it. It uses a single
       // button, and either callback closes it.
       submitSuccessDialog = new DggAlertDialog.Builder(getmBaseQdsActivity()).setTitle("提交成功").setMessageGravity(Gravity.CENTER).setMessage("为您智能匹配中，请保持手机畅通").setIsSingleBtn(true).setPositiveText("好的").setClickListener(new DggAlertDialog.DggAlertDialogClickListener() {
            @Override
            public void onPositive() {
                submitSuccessDialog.dismiss();
            }

            @Override
            public void onNegative() {
                submitSuccessDialog.dismiss();
            }
        }).build();
        submitSuccessDialog.show();
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        //清空输入内容
        demand.setText("");
        //显示脱敏后的缓存电话号码
        String lastPhoneNumber = DggSpHelper.getString(LAST_PHONE_NUMBER, "");
        if (!TextUtils.isEmpty(lastPhoneNumber)) {
            etPhoneNumber.setText(StringUtils.mobileEncrypt(lastPhoneNumber));
        }
    }

    /**
     * Stops the refresh or load animation. currentPage keeps any value that load-more already
     * incremented.
     */
    @Override
    public void getRecommendationServiceError(String errorMsg) {
        dggSmartRefreshLayout.finish();
    }

    @Override
    public void getRecommendationServiceSuccess(ArrayList<RecommendationServiceBean> data) {
        if (data != null) {
            if (currentPage == 1) {
                dggSmartRefreshLayout.finish();
                Observable.timer(1, TimeUnit.SECONDS).compose(Transformer.switchSchedulers()).subscribe((noti) -> {
                    serviceProductAdapter.setNewData(data);
                });
            } else {
                Observable.timer(1, TimeUnit.SECONDS).compose(Transformer.switchSchedulers()).subscribe(noti -> {
                    serviceProductAdapter.addData(data);
                    serviceProductAdapter.notifyDataSetChanged();
                });
                if (data != null && data.size() >= 10) {
                    dggSmartRefreshLayout.finish();
                } else {
                    dggSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void getFormatsError(String errorMsg) {
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        ToastUtil.showErrorToast(errorMsg);
    }

    /**
     * Uses only the first format's children for the dialog, and the dialog's item callback copies
     * the product name held by ServiceHelper into the demand field. After the dialog is shown,
     * every second-level child whose name equals the current product name is marked chosen, and
     * all the others are cleared.
     */
    @Override
    public void getFormatsSuccess(ArrayList<FormatsBean> data) {
        if (loadDialog != null) {
            loadDialog.dismissLoadDialog();
        }
        if (data != null && data.size() > 0) {
            FormatsBean formatsBean = data.get(0);
            if (formatsBean != null) {
                List<FormatsBean.ChildrenBeanXX> children = formatsBean.getChildren();
                new MyNeedServiceDialog().setData(children).setOnItemClick(new MyNeedServiceDialog.OnItemClick() {
                    @Override
                    public void onItemClick() {
                        String productName = ServiceHelper.getINstance().getProductName();
                        if (!TextUtils.isEmpty(productName)) {
                            demand.setText(productName);
                        }
                    }
                }).show(getChildFragmentManager());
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
     * Wraps a URL in a single-web route with navType "2" and backIds 1. Unlike the product click
     * in initLister, it sets no login flag.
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
     * Each section reads its own slot code from adDataMap, and a missing slot makes that section
     * hide or keep its state. The label list is changed in place by initCounselor, so passing the
     * same list twice adds the extra entry twice.
     */
    public void setData(HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap, List<HomeAllBean.BroadcastBean> broadcast, List<HomeAllBean.LabelBean> label, List<HomeAllBean.ArticlePortalBean.RowsBean> articlePortal, List<HomeAllBean.CateBean> cate, String route) {

        dataBeans = adDataMap.get("DGG_NEW_HOME_SERVICE_COUPON");
        if (tradeLettersOneAdpter != null && dataBeans != null) {
            tradeLettersOneAdpter.replaceData(dataBeans);
        }
        initTradeLetters(broadcast);
        initServiceActivityTitle(adDataMap.get("DGG_NEW_HOME_SERVICE_ACTIVITY_TITLE"));
        initServiceActivityContent(adDataMap);
        initHotNews(articlePortal, route);
        initBottomBanner(adDataMap);
        initTopBanner(adDataMap);
        initLabs(label);
        initCounselor(label, cate);

    }

    private void initLabs(List<HomeAllBean.LabelBean> label) {
        banner.initHotSearch(0, label);
    }

    /**
     * Sends the search tag names to both the banner's marquee and the window marquee. A null list
     * is ignored.
     */
    public void initMarqueeData(List<TagBean.HOMEPAGEADCONFIGSEARCHBean> home_page_ad_config_search) {
        if (home_page_ad_config_search == null) {
            return;
        }
        List<String> messages = new ArrayList<>();
        for (TagBean.HOMEPAGEADCONFIGSEARCHBean portalBean : home_page_ad_config_search) {
            messages.add(portalBean.getName());
        }

        banner.setMarqueeData(messages);
        mvWindow.startWithList(messages);


    }


    private void initTopBanner(HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap) {
        banner.setBannerData(adDataMap.get("DGG_NEW_HOME_SERVICE_TOP_BANNER"));
    }

    /**
     * Appends a "更多服务" label at the end of the caller's list before showing it. The adviser click
     * handler checks for this last position to open the format dialog.
     */
    private void initCounselor(List<HomeAllBean.LabelBean> label, List<HomeAllBean.CateBean> cate) {
        HomeAllBean.LabelBean labelBean = new HomeAllBean.LabelBean();
        labelBean.setName("更多服务");
        label.add(label.size(), labelBean);
        adviserAdapter.replaceData(label);

    }

    /**
     * Converts each bottom-banner item into an image URL and an ext1 link, then loads the gallery
     * and starts it cycling. With no items, the gallery stops and is hidden. A click routes the
     * link stored at that position in bottomAd.
     */
    private void initBottomBanner(HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap) {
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
            gvBottom.loadData(bottomAd);
            gvBottom.startImageCycle();
        } else {
            gvBottom.stopImageCycle();
            gvBottom.setVisibility(View.GONE);
        }
        gvBottom.setOnImageClickListener(new GalleryView.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {

                DggRoute.buildStr(getmBaseActivity(), bottomAd.get(position).getAdMaterialLink());
            }
        });
    }

    /**
     * A null list returns early and leaves the marquee and its listeners as they were. Clicks open
     * the article at the tapped position in articlePortal, while the marquee shows titles only for
     * non-null rows. "More" routes the bundle's route string.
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
                if (!articlePortal.isEmpty()) {
                    jumpToArticle(articlePortal.get(position).getId());
                }
            }
        });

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

        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DggRoute.buildStr(getmBaseQdsActivity(), route);
            }
        });
    }

    private void initServiceActivityContent(HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap) {
        // The top and bottom activity rows are filled and shown independently, and each is hidden
        // when its slot is missing or empty.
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

    /**
     * The title starts hidden and is shown only with the first item's adMaterial as its text.
     */
    private void initServiceActivityTitle(List<HomeAllBean.AdBean.AdDataBean.DataBean> dataBeans) {
        tvServiceActivityTitle.setVisibility(View.GONE);
        if (dataBeans == null || dataBeans.size() <= 0) {
            return;
        } else {
            HomeAllBean.AdBean.AdDataBean.DataBean dataBean = dataBeans.get(0);
            if (dataBean != null) {
                String adMaterial = dataBean.getAdMaterial();
                tvServiceActivityTitle.setText(adMaterial);
                tvServiceActivityTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each line reads "<city>用户<phone>刚交易了<product>", with the phone and product in bold and the
     * whole line grey. For example, a city of 2 characters gives a 4-character prefix, so an
     * 11-character phone is bold over 4–15 and the product is bold from 19 to the end.
     */
    private void initTradeLetters(List<HomeAllBean.BroadcastBean> broadcast) {
        if (broadcast != null && broadcast.size() > 0) {
            llTradeLetters.setVisibility(View.VISIBLE);
            for (int i = 0; i < broadcast.size(); i++) {
                HomeAllBean.BroadcastBean broadcastBean = broadcast.get(i);
                if (broadcastBean != null) {
                    String city = broadcastBean.getCity() + "用户";
                    String phone_number = broadcastBean.getPhone_number();
                    String product = broadcastBean.getProduct();
                    String content = city + phone_number + "刚交易了" + product;
                    RichTextHelper.Builder builder = new RichTextHelper.Builder(content);
                    builder.addBoldSpan(city.length(), city.length() + phone_number.length());
                    builder.addBoldSpan(city.length() + phone_number.length() + "刚交易了".length(), content.length());
                    builder.setForegroundSpan(0, content.length(), getResources().getColor(R.color.color666666));
                    tradeLettersList.add(builder.build().getSpanString());

                }
            }
            mv.startWithList(tradeLettersList);
        } else {
            llTradeLetters.setVisibility(View.GONE);
        }
    }


}
