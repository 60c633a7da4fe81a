/*
 * Runs the home screen. The fragment hosts three child pages (service, case, tools) that a title
 * bar swaps into one container. It also shows a top banner, hot-search chips, three rotating
 * search-hint marquees, a marketing popup and a shaking floating button. Data arrives first from
 * cached HomeAllBean JSON and then from presenter callbacks; distributionData flattens the ad
 * groups into adDataMap, and refreshData pushes that map and the other lists into the banner,
 * labels, marquees and child pages. The shared field currentPosition, set on title selection,
 * decides the search type, the banner key, the scroll-driven header style and which child receives
 * pull-to-refresh and load-more. Children report back through OnRefreshFragmentListener, and the
 * EventBus subscription lasts from onCreate to onDestroy.
 */
package net.altenex.fitax.ui.fragments;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.utils.TextUtils;
import com.bumptech.glide.Glide;
import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.leeiidesu.permission.callback.OnPermissionResultListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.altenex.fitax.DggApplication;
import net.altenex.fitax.R;
import net.altenex.fitax.adapter.HomeDialogCaseAdapter;
import net.altenex.fitax.adapter.HotSearchAdapter;
import net.altenex.fitax.base.mvp.DggMVPBaseFragment;
import net.altenex.fitax.bean.AdDataBean;
import net.altenex.fitax.bean.AdItemBean;
import net.altenex.fitax.bean.CaseDialogBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.TagBean;
import net.altenex.fitax.dgghelper.LoginHelper;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.net.beans.HomeAllBean;
import net.altenex.fitax.presenter.HomeFirstPresenter;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.dialog.ChooseCityDialogFragment;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.ui.fragments.homepager.CaseFragment;
import net.altenex.fitax.ui.fragments.homepager.OnRefreshFragmentListener;
import net.altenex.fitax.ui.fragments.homepager.ServiceFragment;
import net.altenex.fitax.ui.fragments.homepager.ToolsFragment;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.DownloadPictureUtil;
import net.altenex.fitax.uitls.GsonUtils;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.MobClickAgentManager;
import net.altenex.fitax.uitls.PermissionUtil;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.view.HomeFirstView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.HomeTitleLayout;
import net.altenex.fitax.widgets.banner.AdvListBean;
import net.altenex.fitax.widgets.banner.GalleryView;
import net.altenex.fitax.widgets.fabs.ShakeFab;
import net.altenex.fitax.widgets.marqueeview.MarqueeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeFirstView so the presenter can deliver home ads, tags and the marketing ad back
 * through getHomeAdSuccess, getTag and onActionSuccess.
 */
public class HomeFirstFragment extends DggMVPBaseFragment<HomeFirstView, HomeFirstPresenter> implements HomeFirstView {
    @BindView(R.id.rl_lbs)
    RelativeLayout rlLbs;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.gv_one)
    GalleryView gvTop;
    @BindView(R.id.home_title_layout)
    HomeTitleLayout homeTitleLayout;
    @BindView(R.id.fragment_con)
    FrameLayout fragmentCon;
    /**
     * mvTop, mvShow and mvHid always receive the same message list from setMarqueeViews. Each sits
     * in a different search box, and the header-style methods choose which of those boxes is
     * visible.
     */
    @BindView(R.id.mv_top)
    MarqueeView<String>  mvTop;
    @BindView(R.id.refresh)
    DggSmartRefreshLayout refresh;
    @BindView(R.id.heat)
    TextView heat;
    @BindView(R.id.comprehensive)
    TextView comprehensive;
    @BindView(R.id.hot_text)
    TextView hotText;
    @BindView(R.id.hot_icon)
    ImageView hotIcon;
    @BindView(R.id.mv_show)
    MarqueeView<String>  mvShow;
    @BindView(R.id.tv_lbs)
    TextView tvLbs;
    @BindView(R.id.nv)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rv_hot_search_recyclerView)
    RecyclerView hotSearchRecyclerView;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_show_search)
    LinearLayout llShowSearch;
    @BindView(R.id.ll_show_title_search)
    LinearLayout llShowTitleSearch;
    @BindView(R.id.fab)
    ShakeFab shakeFab;
    @BindView(R.id.mv_hid)
    MarqueeView<String>  mvHid;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.show_search)
    LinearLayout showSearch;
    @BindView(R.id.ll_show_pop)
    LinearLayout llShowPop;
    @BindView(R.id.ll_scroll_title)
    RelativeLayout ll_scroll_title;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_lbs_icon)
    ImageView ivLbsIcon;
    @BindView(R.id.iv_message)
    ImageView ivMessage;

    /**
     * The child pages are created with the fragment itself, so mainRefresh can attach listeners
     * and refreshData can push data before a page is ever shown. Every tab switch reuses these
     * same instances.
     */
    ServiceFragment serviceFragment = new ServiceFragment();
    CaseFragment caseFragment = new CaseFragment();
    ToolsFragment toolsFragment = new ToolsFragment();
    private FragmentManager fragmentManager;
    /**
     * Requested in downLoadStartAd before the start-ad picture is downloaded.
     */
    private String[] DOWNLOAD_PERMISSION = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Hot-search entries for the service tab. Null until cached or network home data passes
     * through distributionData.
     */
    List<HomeAllBean.PopularBean> popular;
    private List<HomeAllBean.CateBean> cate;
    private List<HomeAllBean.LabelBean> label;
    private List<HomeAllBean.ArticlePortalBean.RowsBean> articlePortal;
    private List<HomeAllBean.BroadcastBean> broadcast;
    private String route;
    /**
     * Maps an ad position code (the Constant keys) to its ad items. distributionData only puts
     * entries and the shown code never clears the map, so a code missing from a later response
     * keeps its earlier items.
     */
    private HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap = new HashMap<>();
    /**
     * Guards the shake animation so onStart and onResume together start it only once, and
     * setFabStop stops it only if it is running.
     */
    private boolean animalIsStart = false;
    /**
     * Index of the selected title: 0 service, 1 case, 2 tools, matching the order of title.
     */
    private int currentPosition = 0;
    /**
     * Tag configuration delivered by getTag. While it is null, setMarqueeViews and initCaseSearch
     * do nothing beyond hiding the hot row.
     */
    TagBean bean;
    /**
     * The order of these titles must match the position branches in changTitleState.
     */
    String[] title = {"服务", "案例", "工具"};
    /**
     * Built once in initData and shown again on each showActionPop; its image view is kept in
     * activityImage.
     */
    private PopupWindow actionPop;
    private ImageView activityImage;
    /**
     * The first item of the marketing response. getActionData shows the popup again only when this
     * item and both of its strings below are present.
     */
    private AdItemBean adItemBean;
    private String adMaterial;
    private String adMaterialLink;
    /**
     * Set by the scroll listener on any scroll and cleared only when scrollY returns to 0.
     */
    private boolean isScroll = false;

    /**
     * Reports whether the scroll view was last seen away from the top.
     */
    public boolean isScroll() {
        return isScroll;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps city and login events arriving for
        // the whole life of the fragment, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shake animation before the fragment leaves the bus.
        setFabStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * LOGIN_SUCCESS, LOGIN_OUT_SUCCESS and REFRESH_USER_DATA refresh the login prompt.
     * REFRESH_CITY_DATA is the city change: it updates the label and reloads the visible tab.
     * CHANGE_MAIN_FRAGMENT_PAGE_INDEX jumps to the tools tab. The handler runs on the main
     * thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        if (event.getType() == EventType.LOGIN_OUT_SUCCESS) {
            isLoginView();
        } else if (event.getType() == EventType.LOGIN_SUCCESS) {
            isLoginView();
        }else if (event.getType() == EventType.REFRESH_USER_DATA){
            isLoginView();
        }else if (event.getType() == EventType.REFRESH_CITY_DATA){
            // changeCity stores the new city in CityHelper before it posts this event, so the
            // label shows the city just chosen.
            tvLbs.setText(CityHelper.getInstance().getCity());
            refreshNetWorkData();
        }else if (event.getType() == EventType.CHANGE_MAIN_FRAGMENT_PAGE_INDEX){
            // Index 2 is the tools entry in title.
            homeTitleLayout.setCurrentPosition(2);
        }
    }

    /**
     * 切换城市
     */
    public void changeCity() {
        // Ignores a second tap that arrives too soon after the first.
        if (ClickUtil.isFastDoubleClick()) return;
        // The city list is filled only by distributionData, so the picker opens only after cached
        // or network home data has been handled.
        if (null == CityHelper.getInstance().getCityList() || CityHelper.getInstance().getCityList().isEmpty())
            return;
        new ChooseCityDialogFragment()
                .setOnCityDialogListener((bean) -> {
                    tvLbs.setText(bean.getName());
                    // The city and its code are stored before the event is posted. Receivers,
                    // including this fragment's own onEvent, therefore read the new values.
                    CityHelper.getInstance().setCity(bean.getName());
                    CityHelper.getInstance().setCityCode(bean.getCode());
                    DggApplication.getInstance().onDestroy();
                    EventBus.getDefault().post(new Event(EventType.REFRESH_CITY_DATA));
                    // Besides the reload that onEvent already starts, autoRefresh shows the
                    // refresh indicator and fires onRefresh, which routes to the current tab.
                    refresh.autoRefresh();
                })
                .show(getChildFragmentManager());
    }

    /**
     * 初始化搜索组件
     */
    public void initSearch() {
        // Tapping a marquee item searches with the text it is showing.
        mvHid.setOnItemClickListener((position, textView) -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            jumpToSearch(textView.getText().toString());
        });
        mvTop.setOnItemClickListener((position, textView) -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            jumpToSearch(textView.getText().toString());
        });
        mvShow.setOnItemClickListener((position, textView) -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            jumpToSearch(textView.getText().toString());
        });
        // Each search box searches with the hint its own marquee is showing, read at that
        // marquee's current position. With no hints, it opens the search page with no word.
        llShowSearch.setOnClickListener((view) -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            List<String> messages = mvHid.getMessages();
            if (null == messages || messages.isEmpty()) {
                jumpToSearch();
            } else {
                jumpToSearch(messages.get(mvHid.getPosition()));
            }
        });
        showSearch.setOnClickListener((view) -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            List<String> messages = mvTop.getMessages();
            if (null == messages || messages.isEmpty()) {
                jumpToSearch();
            } else {
                jumpToSearch(messages.get(mvTop.getPosition()));
            }
        });
        llShowTitleSearch.setOnClickListener((view) -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            List<String> messages = mvShow.getMessages();
            if (null == messages || messages.isEmpty()) {
                jumpToSearch();
            } else {
                jumpToSearch(messages.get(mvShow.getPosition()));
            }
        });
    }

    /**
     * Keeps the two sort labels exclusive. true makes comprehensive orange and bold and heat grey
     * and normal; false does the reverse.
     */
    private void showTextColor(boolean isshow) {
        comprehensive.setTextColor(ContextCompat.getColor(getmBaseActivity(), isshow ? R.color.color_ff6600 : R.color.color_333333));
        heat.setTextColor(ContextCompat.getColor(getmBaseActivity(), isshow ? R.color.color_333333 : R.color.color_ff6600));
        comprehensive.setTypeface(isshow ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        heat.setTypeface(isshow ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Animations run only between onStart and onStop, so they do not keep going while the
        // screen is hidden.
        setFabStart();
        mvHid.startFlipping();
        mvShow.startFlipping();
        mvTop.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        setFabStop();
        mvHid.stopFlipping();
        mvShow.stopFlipping();
        mvTop.stopFlipping();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_first;
    }

    @Override
    public void initData() {
        // actionPop must be built before the marketing ad is requested, because onActionSuccess
        // loads its image into activityImage, which initActionPop assigns. Cached content is drawn
        // before the network request so the screen is filled at once.
        super.initData();
        isLoginView();
        initSearch();
        actionPop = initActionPop();
        showTextColor(true);
        refresh.setDggRefreshFooter();
        getHomeCacheData();
        refresh.setIsAppColorLoading(true);
        refresh.setEnableLoadMore(true);
        changTitleState();
        // The network reply goes to getHomeAdSuccess, which overwrites the cache that was just
        // drawn.
        mPresenter.getHomeAd(Constant.adAll);
        mPresenter.getActionData();
        rlLbs.setOnClickListener(v -> {
            changeCity();
        });
    }

    /**
     * 获取营销活动
     */
    public void getActionData() {
        // The cached marketing ad is shown again only if the item and both strings are set and the
        // host's current item is 0. In every other case the popup is closed and the ad is
        // requested again. The cast requires NewMainActivity as the host.
        if (StringUtil.isNullOrEmpty(adMaterial) || StringUtil.isNullOrEmpty(adMaterialLink) || null == adItemBean || ((NewMainActivity) getActivity()).getCurrentItem() != 0) {
            cancelPop();
            mPresenter.getActionData();
        } else {
            showActionPop();
        }
    }

    /**
     * 取消popupWindow
     */
    public void cancelPop() {
        // Undoes what showActionPop did: the button is shown again and the window returns to full
        // opacity.
        shakeFab.setVisibility(View.VISIBLE);
        setAlpha(1.0f);
        if (actionPop.isShowing()) {
            actionPop.dismiss();
        }
    }

    /**
     * 获取缓存数据
     */
    private void getHomeCacheData() {
        // Reads the JSON that getHomeAdSuccess saved. Any exception from reading, parsing or
        // drawing is caught and ignored, so a first launch with nothing cached just waits for the
        // network. The finally block asks for tags in every case.
        try {
            String homeContent = DggSPTools.getStringData(getmBaseQdsActivity(), Constant.NEWS_HOME_CONTENT);
            HomeAllBean homeAdBean = GsonUtils.getObject(homeContent, HomeAllBean.class);
            if (null != homeAdBean) {
                // distributionData has to run first because the four calls after it read
                // adDataMap, popular and the other fields it sets. setMarqueeViews returns early
                // while bean is still null.
                distributionData(homeAdBean);
                setBanner();
                setLabels();
                setMarqueeViews();
                startLoadAd();
            }
        } catch (Exception se) {
        } finally {
            mPresenter.getTagAll();
        }
    }

    /**
     * 切换头部标题颜色
     */
    private void changTitleState() {
        // Each branch swaps the child page and restyles the header and status bar for that tab.
        // Tabs 0 and 1 scroll back to the top and load the banner for their own key. Tab 2 hides
        // the banner and background, turns off load-more and ends any running refresh.
        homeTitleLayout.setTitleList(title).setTitleSelectListener(position -> {
            // Set first because changBanner, setBannerBg, setMarqueeViews and jumpToSearch all
            // read currentPosition.
            currentPosition = position;
            if (position == 0) {
                addFragment(serviceFragment);
                llBg.setVisibility(View.VISIBLE);
                nestedScrollView.setVisibility(View.VISIBLE);
                showSearch.setVisibility(View.VISIBLE);
                homeTitleLayout.setTitleNormalColor(R.color.white);
                homeTitleLayout.setTitleSelectColor(R.color.white);
                ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(false).init();
                openTitleColor();
                // Returning to the top keeps the scroll view in line with the open header style
                // just applied.
                fullScrollToTop();
                changBanner(Constant.DGG_NEW_HOME_SERVICE_TOP_BANNER);
                gvTop.setVisibility(View.VISIBLE);
                // Selecting the service tab requests the full ad set again each time.
                mPresenter.getHomeAd(Constant.adAll);
                initHotSearch();
                setMarqueeViews();
                refresh.setIsAppColorLoading(true);
                refresh.setEnableLoadMore(true);
            } else if (position == 1) {
                addFragment(caseFragment);
                llBg.setVisibility(View.VISIBLE);
                nestedScrollView.setVisibility(View.VISIBLE);
                showSearch.setVisibility(View.VISIBLE);
                homeTitleLayout.setTitleNormalColor(R.color.white);
                homeTitleLayout.setTitleSelectColor(R.color.white);
                ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(false).init();
                openTitleColor();
                fullScrollToTop();
                changBanner(Constant.DGG_NEW_HOME_CASE_TOP_BANNER);
                initCaseSearch();
                setMarqueeViews();
                refresh.setEnableLoadMore(true);
                // The case page gets its filter listener again and the current adDataMap every
                // time it is selected.
                caseFragment.startThread();
                selectCaseSelect();
                refresh.setIsAppColorLoading(true);
                caseFragment.initData(adDataMap);
            } else if (position == 2) {
                addFragment(toolsFragment);
                gvTop.setVisibility(View.GONE);
                showToolColor();
                refresh.setEnableLoadMore(false);
                ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
                // Ends any running refresh, since the tools tab turns off load-more and has no
                // banner to reload.
                refresh.finish();
                llBg.setVisibility(View.GONE);
                viewTop.setVisibility(View.GONE);
                refresh.setIsAppColorLoading(false);
            }
        }).initData();
    }

    private void selectCaseSelect() {
        // The case page reports which of its filter controls was tapped. The hot control is
        // ignored while the page has no types. Otherwise the scroll view moves so the filter bar
        // sits under the header: caseH + status bar + 20dp, for example 600 + 72 + 60 at density 3
        // = 732px. Because 732 is at least the scroll listener's 672px threshold, the collapsed
        // header and llShowPop appear, and the popup then drops below llShowPop.
        caseFragment.setOnCaseSelectListener(index -> {
            if (index == R.id.hot) {
                if (caseFragment == null || caseFragment.getTypes() == null || caseFragment.getTypes().size() == 0) {
                    return;
                }
                nestedScrollView.scrollTo(0, caseFragment.getCaseH() + DensityUtil.getStatusBarHeight(getContext()) + DensityUtil.dip2px(getContext(), 20));
                showDialog();
                hotText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                hotText.setTextColor(ContextCompat.getColor(getmBaseActivity(), R.color.color_ff6600));
                hotIcon.setBackgroundResource(R.mipmap.xs);
            } else if (index == R.id.heat) {
                showTextColor(false);
            } else if (index == R.id.comprehensive) {
                showTextColor(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animalIsStart guard stops this from starting the animation a second time after
        // onStart.
        setFabStart();
    }

    //banner切换
    private void changBanner(String type) {
        // With an empty map the banner shown before stays. Otherwise cycling stops and the list is
        // rebuilt from the ads under this key. Each entry takes its image from adMaterial and its
        // background color from adMaterialLink. A missing or empty key hides the banner, the top
        // view and the child page's top view.
        if (adDataMap.isEmpty()) return;
        gvTop.stopImageCycle();
        List<HomeAllBean.AdBean.AdDataBean.DataBean> dataBeans = adDataMap.get(type);
        List<AdvListBean> urlList = new ArrayList<>();
        if (null != dataBeans && !dataBeans.isEmpty()) {
            for (HomeAllBean.AdBean.AdDataBean.DataBean dataBean : dataBeans) {
                AdvListBean advListBean = new AdvListBean();
                advListBean.setImgUrl(dataBean.getAdMaterial());
                advListBean.setColor(dataBean.getAdMaterialLink());
                urlList.add(advListBean);
            }
            if (urlList.isEmpty()) {
                viewTop.setVisibility(View.GONE);
                gvTop.setVisibility(View.GONE);
                setBannerBg(View.GONE);
            } else {
                viewTop.setVisibility(View.VISIBLE);
                gvTop.loadData(urlList);
                gvTop.setVisibility(View.VISIBLE);
                setBannerBg(View.VISIBLE);
                // The tapped position indexes the dataBeans captured for this key. ext1 is routed
                // first, then parsed as JsBean only for the analytics event, and a parse failure
                // does not undo the route.
                gvTop.setOnImageClickListener(position -> {
                            if (ClickUtil.isFastDoubleClick()) {
                                return;
                            }
                            if (dataBeans != null && dataBeans.size() > 0) {
                                HomeAllBean.AdBean.AdDataBean.DataBean dataBean = dataBeans.get(position);
                                if (dataBean != null) {
                                    String ext1 = dataBean.getExt1();
                                    DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                                    try {
                                        JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(ext1, JsBean.class);
                                        if (jsBean.getAndroidParams() != null) {
                                            MobClickAgentManager mobClickAgentManager = new MobClickAgentManager();
                                            mobClickAgentManager.mobAdTopClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), position);
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        }
                );
            }
        } else {
            viewTop.setVisibility(View.GONE);
            gvTop.setVisibility(View.GONE);
            setBannerBg(View.GONE);
        }
    }

    /**
     * 如果登录了不显示登录框
     */
    private void isLoginView() {
        // The click listeners are set again on every call. The close button hides the prompt only
        // until the next login-related event calls this method again.
        if (DggUserHelper.isLogin()) {
            rlLogin.setVisibility(View.GONE);
        } else {
            rlLogin.setVisibility(View.VISIBLE);
        }
        rlLogin.findViewById(R.id.iv_btn).setOnClickListener(v -> rlLogin.setVisibility(View.GONE));
        rlLogin.findViewById(R.id.tv_login).setOnClickListener(v -> LoginHelper.oneKeyLogin(getmBaseQdsActivity()));
    }

    public void fullScrollToTop() {
        // Moves the scroll view to its top; the scroll listener then applies the open header
        // style.
        nestedScrollView.fullScroll(NestedScrollView.FOCUS_UP);
    }

    /**
     * Mid-scroll style for the service tab: dark icons, a white header and the compact
     * llShowSearch box, with the large showSearch box hidden.
     */
    public void closeTitleColor() {
        ivLbsIcon.setImageResource(R.mipmap.app_lbs_icon_black);
        ivMessage.setImageResource(R.mipmap.message_black);
        tvLbs.setTextColor(getResources().getColor(R.color.color_333));
        homeTitleLayout.setTitleNormalColor(R.color.color_333);
        homeTitleLayout.setTitleSelectColor(R.color.color_ff6600);
        llShowSearch.setBackgroundResource(R.drawable.bg_app_search_black);
        llShowTitleSearch.setBackgroundResource(R.drawable.bg_app_search);
        llShowTitleSearch.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);
        llShowSearch.setVisibility(View.VISIBLE);
        llTop.setBackgroundResource((R.color.white));
        showSearch.setVisibility(View.GONE);
    }

    /**
     * Fully scrolled style: the title row and llShowSearch are hidden, and only the compact
     * llShowTitleSearch box stays.
     */
    public void closeTitleBar() {
        ivLbsIcon.setImageResource(R.mipmap.app_lbs_icon_black);
        ivMessage.setImageResource(R.mipmap.message_black);
        tvLbs.setTextColor(getResources().getColor(R.color.color_333));
        llShowSearch.setBackgroundResource(R.drawable.bg_app_search_black);
        llShowTitleSearch.setBackgroundResource(R.drawable.bg_app_search_black);
        llShowTitleSearch.setVisibility(View.VISIBLE);
        homeTitleLayout.setTitleNormalColor(R.color.color_333);
        homeTitleLayout.setTitleSelectColor(R.color.color_ff6600);
        rlTitle.setVisibility(View.GONE);
        llShowSearch.setVisibility(View.GONE);
        llTop.setBackgroundResource((R.color.white));
        showSearch.setVisibility(View.GONE);
    }

    /**
     * At-top style: white icons over a transparent header, with the large showSearch box shown
     * under the titles.
     */
    public void openTitleColor() {
        ivLbsIcon.setImageResource(R.mipmap.app_lbs);
        ivMessage.setImageResource(R.mipmap.message);
        tvLbs.setTextColor(getResources().getColor(R.color.white));
        llShowSearch.setBackgroundResource(R.drawable.bg_app_search);
        llShowTitleSearch.setBackgroundResource(R.drawable.bg_app_search);
        llShowTitleSearch.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);
        llShowSearch.setVisibility(View.GONE);
        homeTitleLayout.setTitleNormalColor(R.color.white);
        homeTitleLayout.setTitleSelectColor(R.color.white);
        llTop.setBackgroundResource((R.color.transparent));
        showSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Tools-tab style: a dark header with no search box and no hot-search row, and dark status-bar
     * icons.
     */
    private void showToolColor() {
        ivLbsIcon.setImageResource(R.mipmap.app_lbs_icon_black);
        ivMessage.setImageResource(R.mipmap.message_black);
        tvLbs.setTextColor(getResources().getColor(R.color.color_333));
        llShowSearch.setBackgroundResource(R.drawable.bg_app_search_black);
        llShowTitleSearch.setBackgroundResource(R.drawable.bg_app_search_black);
        llShowTitleSearch.setVisibility(View.GONE);
        homeTitleLayout.setTitleNormalColor(R.color.color_333);
        homeTitleLayout.setTitleSelectColor(R.color.color_ff6600);
        rlTitle.setVisibility(View.VISIBLE);
        llShowSearch.setVisibility(View.GONE);
        llHot.setVisibility(View.GONE);
        ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
        nestedScrollView.setVisibility(View.VISIBLE);
        showSearch.setVisibility(View.GONE);
    }

    /**
     * The row is hidden when there are no popular entries. Otherwise a new horizontal adapter is
     * built from their names on every call, and a tap searches by that name as a keyword.
     */
    private void initHotSearch() {
        ArrayList<String> arrayList = new ArrayList<>();
        if (null == popular || popular.isEmpty()) {
            llHot.setVisibility(View.GONE);
            return;
        } else {
            llHot.setVisibility(View.VISIBLE);
        }
        for (HomeAllBean.PopularBean labelBean : popular) {
            arrayList.add(labelBean.getName());
        }
        hotSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getmBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        HotSearchAdapter adapter = new HotSearchAdapter(arrayList);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            jumpToSearchByKeyWord(arrayList.get(position));
        });
        hotSearchRecyclerView.setAdapter(adapter);
    }

    /**
     * Uses the tag configuration instead of popular. The row stays hidden while the tags have not
     * arrived or the list is empty.
     */
    private void initCaseSearch() {
        if(null == bean){
            llHot.setVisibility(View.GONE);
            return;
        }
        ArrayList<String> arrayList = new ArrayList<>();
        List<TagBean.CASEPAGEADCONFIGPOPULARBean> case_page_ad_config_popular = bean.getCASE_PAGE_AD_CONFIG_POPULAR();
        llHot.setVisibility(View.VISIBLE);
        if (null == case_page_ad_config_popular || case_page_ad_config_popular.isEmpty()) {
            llHot.setVisibility(View.GONE);
            return;
        }
        for (TagBean.CASEPAGEADCONFIGPOPULARBean labelBean : case_page_ad_config_popular) {
            arrayList.add(labelBean.getName());
        }
        hotSearchRecyclerView.setLayoutManager(new LinearLayoutManager(getmBaseActivity(), LinearLayoutManager.HORIZONTAL, false));
        HotSearchAdapter adapter = new HotSearchAdapter(arrayList);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            jumpToSearchByKeyWord(arrayList.get(position));
        });
        hotSearchRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.comprehensive, R.id.heat, R.id.hot})
    public void onClickView(View view) {
        // Sort taps tell the case page to re-sort and then recolor the labels. The hot tap is
        // ignored while the case page has no types; otherwise it opens the type popup, highlights
        // the hot label and notifies the page.
        switch (view.getId()) {
            case R.id.heat:
                caseFragment.heatmen();
                showTextColor(false);
                break;
            case R.id.comprehensive:
                caseFragment.comprehensive();
                showTextColor(true);
                break;
            case R.id.hot:
                if (caseFragment == null || caseFragment.getTypes() == null || caseFragment.getTypes().size() == 0) {
                    return;
                }
                showDialog();
                hotText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                hotText.setTextColor(ContextCompat.getColor(getmBaseActivity(), R.color.color_ff6600));
                hotIcon.setBackgroundResource(R.mipmap.xs);
                if (null != caseFragment) {
                    caseFragment.setHot();
                }
                break;

        }
    }

    /**
     * 显示dailog
     */
    private void showDialog() {
        // Builds a new popup each time, with a 3-column grid over caseFragment.getTypes(). Outside
        // touches dismiss it, and that runs the dismiss listener.
        View inflate = View.inflate(getmBaseActivity(), R.layout.dialog_home_case_hot, null);
        RecyclerView contentRecycle = inflate.findViewById(R.id.content_recycle);
        LinearLayout top_layout = inflate.findViewById(R.id.top_layout);
        View line = inflate.findViewById(R.id.line);
        contentRecycle.setLayoutManager(new GridLayoutManager(getmBaseActivity(), 3));
        HomeDialogCaseAdapter homeDialogCaseAdapter = new HomeDialogCaseAdapter(getmBaseActivity(), caseFragment.getTypes());
        contentRecycle.setAdapter(homeDialogCaseAdapter);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimStyle);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(getmBaseActivity(), R.color.transparent));
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llShowPop);
        // The height can only be worked out after the first layout, once the adapter's item height
        // and top_layout's measured height are known. Rows are rounded up: 7 types give 7/3 = 2
        // with remainder 1, so 3 rows, and the total is the header + 3 × item height + 15dp. The
        // total is capped at 3/5 of the screen, for example 1200px on a 2000px screen. The
        // listener removes itself so that changing the layout params does not run it again.
        contentRecycle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int length = caseFragment.getTypes().size() / 3;
                if (caseFragment.getTypes().size() % 3 != 0) {
                    length++;
                }
                int totalHeight = 0;
                for (int i = 0; i < length; i++) {
                    totalHeight = totalHeight + homeDialogCaseAdapter.getHeight();
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
                layoutParams.bottomMargin=DensityUtil.dip2px(line.getContext(), 15);
                totalHeight = top_layout.getMeasuredHeight() + totalHeight + DensityUtil.dip2px(line.getContext(), 15);
                if (DensityUtil.getMobileHeight(getContext()) * 3 / 5 < totalHeight) {
                    totalHeight = DensityUtil.getMobileHeight(getContext()) * 3 / 5;
                }
                popupWindow.getContentView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight));
                contentRecycle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // A tap flips the checked flag of the tapped item only and leaves the others as they are.
        homeDialogCaseAdapter.addOnRecyclerViewLisener((view1, position) -> {
            List<CaseDialogBean> dataList = homeDialogCaseAdapter.getDataList();
            for (int i = 0; i < dataList.size(); i++) {
                CaseDialogBean caseDialogBean = dataList.get(i);
                if (i == position) {
                    if (caseDialogBean.getaBoolean()) {
                        caseDialogBean.setaBoolean(false);
                    } else {
                        caseDialogBean.setaBoolean(true);
                    }
                }
            }
            homeDialogCaseAdapter.notifyDataSetChanged();
        });
        TextView clean = inflate.findViewById(R.id.clean);
        TextView sure = inflate.findViewById(R.id.sure);
        // Clears every flag but leaves the popup open so the user can choose again.
        clean.setOnClickListener(v -> {
            List<CaseDialogBean> dataList = homeDialogCaseAdapter.getDataList();
            for (int i = 0; i < dataList.size(); i++) {
                CaseDialogBean caseDialogBean = dataList.get(i);
                caseDialogBean.setaBoolean(false);
            }
            homeDialogCaseAdapter.notifyDataSetChanged();
        });
        // Each checked type code is followed by Constant.SEMICOLON (a comma). Codes A and C give
        // "A,C,", and no selection gives an empty string.
        sure.setOnClickListener(v -> {
            popupWindow.dismiss();
            StringBuilder stringBuilder = new StringBuilder();
            for (CaseDialogBean bean : caseFragment.getTypes()) {
                if (bean.getaBoolean()) {
                    stringBuilder.append(bean.getTypeCode()).append(Constant.SEMICOLON);
                }
            }
            caseFragment.sure(stringBuilder.toString());
        });
        // Runs on every dismiss, including outside touches. With at least one type checked the
        // label keeps its highlight and shows the xx arrow; with none it goes back to normal grey
        // with arrow_down. The count is then passed to the case page.
        popupWindow.setOnDismissListener(() -> {
            List<CaseDialogBean> dataList = homeDialogCaseAdapter.getDataList();
            int selectedCount = 0;
            for (int i = 0; i < dataList.size(); i++) {
                CaseDialogBean caseDialogBean = dataList.get(i);
                if (caseDialogBean.getaBoolean()) {
                    selectedCount++;
                }
            }
            if (selectedCount > 0) {
                hotIcon.setBackgroundResource(R.mipmap.xx);
            } else {
                hotText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                hotText.setTextColor(ContextCompat.getColor(getmBaseActivity(), R.color.color_333333));
                hotIcon.setBackgroundResource(R.mipmap.arrow_down);
            }
            caseFragment.onDismiss(selectedCount);
        });
    }

    /**
     * Tab 0 searches products and any other tab, the tools tab included, searches cases. The word
     * is added only when it is not empty.
     */
    public void jumpToSearch(String word) {
        HashMap<String, String> map = new HashMap<>();
        if (currentPosition == 0) {
            map.put("type", "product");
        } else {
            map.put("type", "caseInfo");
        }
        if (!TextUtils.isEmpty(word)) {
            map.put("word", word);
        }
        DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/group_search", map));
    }

    public void jumpToSearch() {
        HashMap<String, String> map = new HashMap<>();
        if (currentPosition == 0) {
            map.put("type", "product");
        } else {
            map.put("type", "caseInfo");
        }
        DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/group_search", map));
    }

    /**
     * Passes the chip text under "keyword" rather than "word", and adds it even when it is empty.
     */
    public void jumpToSearchByKeyWord(String keyword) {
        HashMap<String, String> map = new HashMap<>();
        if (currentPosition == 0) {
            map.put("type", "product");
        } else {
            map.put("type", "caseInfo");
        }
        map.put("keyword", keyword);
        DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/group_search", map));
    }

    /**
     * Builds a full-screen, focusable popup around the marketing image. Its close button only
     * dismisses it.
     */
    private PopupWindow initActionPop() {
        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.item_activity_pop, null);
        PopupWindow actionPop = new PopupWindow(viewRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        actionPop.setFocusable(true);
        activityImage = viewRoot.findViewById(R.id.activityImage);
        ImageView activityClose = viewRoot.findViewById(R.id.activityClose);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1);
        ObjectAnimator scaleInAnimator = ObjectAnimator.ofPropertyValuesHolder(viewRoot, scaleX, scaleY);
        scaleInAnimator.setDuration(500);
        scaleInAnimator.start();
        activityClose.setOnClickListener((view) -> {
            actionPop.dismiss();
        });
        // The popup is dismissed before routing. The ad's ext1 is then routed and logged with
        // position 0.
        activityImage.setOnClickListener((view) -> {
            actionPop.dismiss();
            if (null != adItemBean) {
                String ext1 = adItemBean.getExt1();
                DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                try {
                    JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(ext1, JsBean.class);
                    if (jsBean.getAndroidParams() != null) {
                        MobClickAgentManager mobClickAgentManager = new MobClickAgentManager();
                        mobClickAgentManager.mobAdMyClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), 0);
                    }
                } catch (Exception e) {
                    // getCause() can be null for an exception thrown directly, in which case the
                    // exception itself is described instead.
                    LogUitls.logE(e.getCause() != null ? e.getCause().getMessage() : e.toString(), e.getMessage());
                }
            }

        });
        // On any dismiss the popup root slides 100px on each axis over one second, and the button
        // and window opacity come back.
        actionPop.setOnDismissListener(() -> {
            PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 100);
            PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100);

            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(viewRoot, translationX, translationY);
            animator.setDuration(1000);
            animator.start();
            shakeFab.setVisibility(View.VISIBLE);
            setAlpha(1.0f);
        });
        return actionPop;
    }

    private void showActionPop() {
        // Hides the floating button and dims the window to 0.6 while the popup covers the screen.
        shakeFab.setVisibility(View.GONE);
        setAlpha(0.6f);
        actionPop.showAsDropDown(ll_scroll_title);
    }

    public void setAlpha(float alpha) {
        // Changes the opacity of the host's whole window. requireNonNull throws if the fragment is
        // no longer attached.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void initView() {
        super.initView();
        // The screen starts in the open header style with light status-bar icons, to match a
        // scroll view at its top.
        openTitleColor();
        ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(false).init();
        mainRefresh();
        // Hides the floating button while the finger moves and shows it on any other action.
        // Returning false leaves the scroll view to handle the touch itself.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    shakeFab.setVisibility(View.GONE);
                } else {
                    shakeFab.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        // Tabs 0 and 1 each use three bands. At scrollY 0 the header is open. Between 0 and the
        // child's header height plus the status bar it is mid-scroll (closeTitleColor or
        // closeCaseTitle). At or past that limit it is collapsed (closeTitleBar). With a 500px
        // header and a 60px status bar, 300 is mid-scroll and 560 is collapsed. The tools tab is
        // not handled, so its header keeps the showToolColor style.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Log.d("NestedScrollView", "NestedScrollView:" + v.getMeasuredHeight() + "\n" + "scrollY:" + scrollY);
            isScroll = true;
            if (currentPosition == 0) {
                if (serviceFragment == null) {
                    return;
                }
                if (scrollY >= serviceFragment.getViewHeight() + DensityUtil.getStatusBarHeight(getContext())) {
                    closeTitleBar();
                    Log.d("NestedScrollView", "==========>1");
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
                } else if (scrollY == 0) {
                    openTitleColor();
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(false).init();
                    isScroll = false;
                    Log.d("NestedScrollView", "==========>2");
                } else {
                    closeTitleColor();
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
                    Log.d("NestedScrollView", "==========>3");
                }
            } else if (currentPosition == 1) {
                if (caseFragment == null) {
                    return;
                }
                if (scrollY >= caseFragment.getCaseH() + DensityUtil.getStatusBarHeight(getContext())) {
                    closeTitleBar();
                    llShowPop.setVisibility(View.VISIBLE);
                    Log.d("NestedScrollView", "==========>1");
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
                } else if (scrollY == 0) {
                    openTitleColor();
                    llShowPop.setVisibility(View.GONE);
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(false).init();
                    Log.d("NestedScrollView", "==========>2");
                    isScroll = false;
                } else {
                    closeCaseTitle();
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
                    Log.d("NestedScrollView", "==========>3");
                }
            }
        });
        // Must be set before the first addFragment, which every tab switch goes through.
        fragmentManager = getFragmentManager();
        addFragment(serviceFragment);
    }

    /**
     * Mid-scroll style for the case tab. Unlike closeTitleColor, it also hides the llShowPop
     * filter bar that the collapsed state shows.
     */
    private void closeCaseTitle() {
        ivLbsIcon.setImageResource(R.mipmap.app_lbs_icon_black);
        ivMessage.setImageResource(R.mipmap.message_black);
        tvLbs.setTextColor(getResources().getColor(R.color.color_333));
        homeTitleLayout.setTitleNormalColor(R.color.color_333);
        homeTitleLayout.setTitleSelectColor(R.color.color_ff6600);
        llShowSearch.setBackgroundResource(R.drawable.bg_app_search_black);
        llShowTitleSearch.setBackgroundResource(R.drawable.bg_app_search);
        llShowTitleSearch.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);
        llShowSearch.setVisibility(View.VISIBLE);
        llTop.setBackgroundResource((R.color.white));
        showSearch.setVisibility(View.GONE);
        llShowPop.setVisibility(View.GONE);
    }

    private void mainRefresh() {
        // All three children report the same way: a finished load stops the indicators, no more
        // data turns off load-more, and a reset turns it back on.
        serviceFragment.setOnRefreshFragmentListener(new OnRefreshFragmentListener() {
            @Override
            public void onLoadFinish() {
                refresh.finish();
            }

            @Override
            public void onNoMoreData() {
                refresh.setEnableLoadMore(false);
            }

            @Override
            public void onReset() {
                refresh.setEnableLoadMore(true);
            }
        });

        toolsFragment.setOnRefreshFragmentListener(new OnRefreshFragmentListener() {
            @Override
            public void onLoadFinish() {
                refresh.finish();
            }

            @Override
            public void onNoMoreData() {
                refresh.setEnableLoadMore(false);
            }

            @Override
            public void onReset() {
                refresh.setEnableLoadMore(true);
            }
        });

        caseFragment.setOnRefreshFragmentListener(new OnRefreshFragmentListener() {
            @Override
            public void onLoadFinish() {
                refresh.finish();
            }

            @Override
            public void onNoMoreData() {
                refresh.setEnableLoadMore(false);
            }

            @Override
            public void onReset() {
                refresh.setEnableLoadMore(true);
            }
        });

        // The shared refresh layout sends both gestures to the page of the current tab.
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreNetWorkData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshNetWorkData();
            }
        });
        // The button opens the same marketing ad as the popup image, logs it with position 0 and
        // then stops shaking.
        shakeFab.setOnFabClickListener(() -> {
            if (null != adItemBean) {
                String ext1 = adItemBean.getExt1();
                DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                try {
                    JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(ext1, JsBean.class);
                    if (jsBean.getAndroidParams() != null) {
                        MobClickAgentManager mobClickAgentManager = new MobClickAgentManager();
                        mobClickAgentManager.mobAdMyClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), 0);
                    }
                } catch (Exception e) {
                    // getCause() may be null for a parse exception thrown directly, in which case
                    // the exception itself is described instead.
                    LogUitls.logE(e.getCause() != null ? e.getCause().getMessage() : e.toString(), e.getMessage());
                }
            }
            shakeFab.stop();
        });
    }

    private void loadMoreNetWorkData() {
        // Tabs 0 and 1 also ask again for the full ad set when loading more. Tab 2 does nothing
        // here because load-more is off on that tab.
        if (currentPosition == 0) {
            serviceFragment.loadRecommendationService();
            mPresenter.getHomeAd(Constant.adAll);
        } else if (currentPosition == 1) {
            caseFragment.loadMoreNet();
            mPresenter.getHomeAd(Constant.adAll);
        }
    }

    private void refreshNetWorkData() {
        if (currentPosition == 0) {
            serviceFragment.refreshData();
        } else if (currentPosition == 1) {
            caseFragment.requestNet();
        } else if (currentPosition == 2) {
            // Tools has no paging, so load-more is turned off again before the page reloads.
            refresh.setEnableLoadMore(false);
            toolsFragment.refreshData();
        }
    }

    public void addFragment(Fragment fragment) {
        // replace leaves only one child in the container. commit schedules the change rather than
        // running it at once.
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.fragment_con, fragment);
        beginTransaction.commit();
    }

    /**
     * Does nothing, so whatever cached content is on screen stays.
     */
    @Override
    public void getHomeAdError(String errorMsg) {

    }

    @Override
    public void getHomeAdSuccess(HomeAllBean dataBean) {
        // The reply is saved before use, so the next launch draws it through getHomeCacheData.
        String dataContentStr = GsonUtils.parseJsonToString(dataBean);
        DggSPTools.saveStringData(getmBaseQdsActivity(), Constant.NEWS_HOME_CONTENT, dataContentStr);
        distributionData(dataBean);
        refreshData();
    }

    @Override
    public void getTag(TagBean bean) {
        // Only stores the tags. They show the next time setMarqueeViews or initCaseSearch runs,
        // for example on a tab switch or the next home reply.
        this.bean = bean;
    }

    @Override
    public void onActionSuccess(AdDataBean adDataBean) {
        // Uses the first item of the reply, so it needs a non-empty data list. adMaterial becomes
        // the popup image and adMaterialLink the button image.
        adItemBean = adDataBean.getData().get(0);
        adMaterial = adItemBean.getAdMaterial();
        adMaterialLink = adItemBean.getAdMaterialLink();
        Glide.with(Objects.requireNonNull(getContext()))
                .load(StringUtil.preventNull(adMaterial))
                .fitCenter()
                .into(activityImage);
        shakeFab.setImage(StringUtil.preventNull(adMaterialLink));
        // The popup is shown only when startLoadAd did not record a start ad, so the start ad and
        // this popup are not both offered.
        if (!DggSPTools.getStringBooleanData(getActivity(), "is_show_start_ad")) {
            showActionPop();
        }
    }

    public void setBannerBg(int visibility) {
        // Only tabs 0 and 1 have a top view to toggle.
        if (currentPosition == 0) {
            serviceFragment.setTopView(visibility);
        } else if (currentPosition == 1) {
            caseFragment.setTopView(visibility);
        }
    }

    private void setBanner() {
        // Like changBanner, but the key follows currentPosition, and a missing key leaves the
        // banner untouched.
        List<AdvListBean> urlList = new ArrayList<>();
        List<HomeAllBean.AdBean.AdDataBean.DataBean> dataBeans;
        if (currentPosition == 0) {
            dataBeans = adDataMap.get(Constant.DGG_NEW_HOME_SERVICE_TOP_BANNER);
        } else {
            dataBeans = adDataMap.get(Constant.DGG_NEW_HOME_CASE_TOP_BANNER);
        }
        if (dataBeans != null && !dataBeans.isEmpty()) {
            for (HomeAllBean.AdBean.AdDataBean.DataBean dataBean : dataBeans) {
                AdvListBean advListBean = new AdvListBean();
                advListBean.setImgUrl(dataBean.getAdMaterial());
                advListBean.setColor(dataBean.getAdMaterialLink());
                urlList.add(advListBean);
            }
            if (urlList.isEmpty()) {
                viewTop.setVisibility(View.GONE);
                setBannerBg(View.GONE);
            } else {
                viewTop.setVisibility(View.VISIBLE);
                setBannerBg(View.VISIBLE);
                gvTop.loadData(urlList);
            }
        }

        // When an image comes into view, the background takes that ad's color. Color.parseColor
        // throws on text it cannot read, so adMaterialLink has to hold a color string such as
        // #RRGGBB.
        gvTop.setImageCallBack(new GalleryView.ImageCallBack() {
            @Override
            public void onImageSelect(int i, AdvListBean advListBean) {
                if (llBg != null) {
                    llBg.setBackgroundColor(Color.parseColor(advListBean.getColor()));
                }
            }

            @Override
            public void onImageClick(int i, AdvListBean advListBean) {

            }
        });

        gvTop.setOnImageClickListener(position -> {
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (dataBeans != null && dataBeans.size() > 0) {
                        HomeAllBean.AdBean.AdDataBean.DataBean dataBean = dataBeans.get(position);
                        if (dataBean != null) {
                            String ext1 = dataBean.getExt1();
                            DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                            try {
                                JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(ext1, JsBean.class);
                                if (jsBean.getAndroidParams() != null) {
                                    MobClickAgentManager mobClickAgentManager = new MobClickAgentManager();
                                    mobClickAgentManager.mobAdTopClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), position);
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                }
        );
    }

    private void refreshData() {
        // The banner, labels, marquees and start ad are drawn first; the children then receive the
        // same adDataMap and lists.
        setBanner();
        setLabels();
        setMarqueeViews();
        startLoadAd();
        serviceFragment.setData(adDataMap, broadcast, label, articlePortal, cate, route);
        caseFragment.initData(adDataMap);
        caseFragment.setData(adDataMap);
    }

    private void startLoadAd() {
        // Any path that finds no usable DGG_START_AD item stores false under is_show_start_ad.
        // When an item is found, the flag is stored as true together with its ext1, and its
        // picture is downloaded.
        if (adDataMap != null && adDataMap.size() > 0) {
            List<HomeAllBean.AdBean.AdDataBean.DataBean> dataBeans = adDataMap.get(Constant.DGG_START_AD);
            if (dataBeans != null && dataBeans.size() > 0) {
                HomeAllBean.AdBean.AdDataBean.DataBean dataBean = dataBeans.get(0);
                if (dataBean != null) {
                    downLoadStartAd(dataBean.getAdMaterial());
                    String startAdUrl = dataBean.getExt1();
                    DggSPTools.saveStringData(getmBaseQdsActivity(), "dgg_start_ad", startAdUrl);
                    DggSPTools.saveBooleanData(getmBaseQdsActivity(), "is_show_start_ad", true);
                } else {
                    DggSPTools.saveBooleanData(getmBaseQdsActivity(), "is_show_start_ad", false);
                }
            } else {
                DggSPTools.saveBooleanData(getmBaseQdsActivity(), "is_show_start_ad", false);
            }
        } else {
            DggSPTools.saveBooleanData(getmBaseQdsActivity(), "is_show_start_ad", false);
        }
    }

    private void downLoadStartAd(final String picUrl) {
        // Returns when there is no picture URL. Otherwise the picture is downloaded only if
        // storage permission is granted, and a denial is ignored.
        if (android.text.TextUtils.isEmpty(picUrl)) {
            return;
        }
        PermissionUtil.requestPermission(
                this, DOWNLOAD_PERMISSION, new OnPermissionResultListener() {
                    @Override
                    public void onGranted() {
                        DownloadPictureUtil.downloadPicture(getmBaseQdsActivity(), picUrl);
                    }

                    @Override
                    public void onFailed(ArrayList<String> deniedPermissions) {
                    }
                });
    }

    private void setMarqueeViews() {
        // The three marquees are stopped before new content is given to them. Tab 0 uses the home
        // search hints and tab 1 the case hints; tab 2 gets an empty list.
        if(null == bean) return;
        mvHid.stopFlipping();
        mvShow.stopFlipping();
        mvTop.stopFlipping();
        List<String> messages = new ArrayList<>();
        if (currentPosition == 0) {
            List<TagBean.HOMEPAGEADCONFIGSEARCHBean> home_page_ad_config_search = bean.getHOME_PAGE_AD_CONFIG_SEARCH();
            for (TagBean.HOMEPAGEADCONFIGSEARCHBean portalBean : home_page_ad_config_search) {
                messages.add(portalBean.getName());
            }
        } else if (currentPosition == 1) {
            List<TagBean.CASEPAGEADCONFIGPLAYBean> case_page_ad_config_play = bean.getCASE_PAGE_AD_CONFIG_PLAY();
            for (TagBean.CASEPAGEADCONFIGPLAYBean portalBean : case_page_ad_config_play) {
                messages.add(portalBean.getName());
            }
        }
        mvHid.startWithList(messages);
        mvShow.startWithList(messages);
        mvTop.startWithList(messages);
    }

    private void setLabels() {
        // Tab 2 leaves the hot row as showToolColor set it.
        if (currentPosition == 0) {
            initHotSearch();
        } else if (currentPosition == 1) {
            initCaseSearch();
        }
    }

    private void distributionData(HomeAllBean dataBean) {
        // Copies the lists into fields and gives the city list to CityHelper, which changeCity
        // needs; getArticlePortal must not be null. Each relation is matched to every ad group
        // whose code equals the relation's ext1, and the group's data is stored under the
        // relation's code. For example, relation {code DGG_START_AD, ext1 X1} and group {code X1}
        // map DGG_START_AD to that group's items. With no relations or no groups the map is left
        // as it was.
        HomeAllBean.AdBean ad = dataBean.getAd();
        broadcast = dataBean.getBroadcast();
        label = dataBean.getLabel();
        dataBean.getCate();
        CityHelper.getInstance().setCityList(dataBean.getCity());
        articlePortal = dataBean.getArticlePortal().getRows();
        popular = dataBean.getPopular();
        route = dataBean.getArticlePortal().getRoute();
        cate = dataBean.getCate();
        if (null != ad) {
            List<HomeAllBean.AdBean.AdDataBean> adData = ad.getAdData();
            List<HomeAllBean.AdBean.RelationBean> relation = ad.getRelation();
            if (relation == null || relation.size() <= 0 || adData == null || adData.size() <= 0) {
                return;
            }
            for (int i = 0; i < relation.size(); i++) {
                HomeAllBean.AdBean.RelationBean relationBean = relation.get(i);
                if (relationBean != null) {
                    for (int j = 0; j < adData.size(); j++) {
                        HomeAllBean.AdBean.AdDataBean adDataBean = adData.get(j);
                        if (adDataBean != null) {
                            if (relationBean.getExt1() != null && relationBean.getExt1().equals(adDataBean.getCode())) {
                                adDataMap.put(relationBean.getCode(), adDataBean.getData());
                            }
                        }
                    }
                }
            }
        }

    }

    public void setFabStart() {
        // Posting runs the start once the button can be drawn, and checking the flag inside the
        // posted code makes two quick calls start it only once.
        shakeFab.post(() -> {
            if (!animalIsStart) {
                shakeFab.start(-1);
                animalIsStart = true;
            }
        });
    }

    public void setFabStop() {
        if (animalIsStart) {
            shakeFab.stop();
            animalIsStart = false;
        }
    }

    /**
     * adAll is the request string for every ad code, each followed by SEMICOLON, trailing one
     * included. It can use SEMICOLON before its declaration because a static final String literal
     * is a compile-time constant.
     */
    public static class Constant {
        //获取首页Ad
        private static String adAll = "DGG_NEW_HOME_SERVICE_TOP_BANNER"
                + Constant.SEMICOLON + "DGG_NEW_HOME_SERVICE_COUPON"
                + Constant.SEMICOLON + "DGG_NEW_HOME_SERVICE_ACTIVITY_TITLE"
                + Constant.SEMICOLON + "DGG_NEW_HOME_SERVICE_ACTIVITY_TOP"
                + Constant.SEMICOLON + "DGG_NEW_HOME_SERVICE_ACTIVITY_BOTTOM"
                + Constant.SEMICOLON + "DGG_NEW_HOME_SERVICE_BOTTOM_BANNER"
                + Constant.SEMICOLON + "DGG_START_AD"
                + Constant.SEMICOLON + "DGG_NEW_HOME_CASE_TOP_BANNER"
                + Constant.SEMICOLON + "DGG_NEW_HOME_CASE_ACTIVITY_TITLE"
                + Constant.SEMICOLON + "DGG_NEW_HOME_CASE_ACTIVITY"
                + Constant.SEMICOLON;
        /**
         * The preference key under which getHomeAdSuccess saves and getHomeCacheData reads the
         * home JSON.
         */
        public static String NEWS_HOME_CONTENT = "news_home_content";
        /**
         * These codes are the keys of adDataMap, matched against each relation's code in
         * distributionData.
         */
        public static final String DGG_NEW_HOME_SERVICE_TOP_BANNER = "DGG_NEW_HOME_SERVICE_TOP_BANNER";
        public static final String DGG_NEW_HOME_SERVICE_COUPON = "DGG_NEW_HOME_SERVICE_COUPON";
        public static final String DGG_NEW_HOME_SERVICE_ACTIVITY_TOP = "DGG_NEW_HOME_SERVICE_ACTIVITY_TOP";
        public static final String DGG_NEW_HOME_SERVICE_ACTIVITY_BOTTOM = "DGG_NEW_HOME_SERVICE_ACTIVITY_BOTTOM";
        public static final String DGG_NEW_HOME_SERVICE_BOTTOM_BANNER = "DGG_NEW_HOME_SERVICE_BOTTOM_BANNER";
        public static final String DGG_NEW_HOME_SERVICE_ACTIVITY_TITLE = "DGG_NEW_HOME_SERVICE_ACTIVITY_TITLE";
        public static final String DGG_START_AD = "DGG_START_AD";
        public static final String DGG_NEW_HOME_CASE_ACTIVITY = "DGG_NEW_HOME_CASE_ACTIVITY";
        public static final String DGG_NEW_HOME_CASE_ACTIVITY_TITLE = "DGG_NEW_HOME_CASE_ACTIVITY_TITLE";
        public static final String DGG_NEW_HOME_CASE_TOP_BANNER = "DGG_NEW_HOME_CASE_TOP_BANNER";
        /**
         * Its value is a comma. It separates the codes in adAll and the type codes built in
         * showDialog.
         */
        public static final String SEMICOLON = ",";
    }


}
