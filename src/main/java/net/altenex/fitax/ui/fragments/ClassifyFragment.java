/*
 * Drives a two-pane category screen: a left menu of categories and a right list of items for the
 * selected category and city, headed by an ad banner. initView wires the views, shows any cached
 * menu and asks the presenter for categories with getCate. The answer comes back through
 * classifyList (or onMenuError), which preselects the first category and requests ads and item
 * data. The presenter then fills the right pane through refreshDate, loadEmptyPage, setOnFooter
 * and the error callbacks. The city code in CITY_DODE and the navigation menu parsed from the
 * stored "menuContentStr" preference are shared between the click handlers, the event handler and
 * refreshToolIcon.
 */
package net.altenex.fitax.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.AdCityBean;
import com.altenex.library.data.userinfo.CityHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.altenex.fitax.DggApplication;
import net.altenex.fitax.R;
import net.altenex.fitax.adapter.ClassifyItemAdapter;
import net.altenex.fitax.adapter.ClassifyMenuAdapter;
import net.altenex.fitax.adapter.DggHomeRightAdapter;
import net.altenex.fitax.base.mvp.DggMVPBaseFragment;
import net.altenex.fitax.bean.AdDataBean;
import net.altenex.fitax.bean.AdItemBean;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.ClassifyItemBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.MenuMsgsBean;
import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.datecache.ClassifyDataCache;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.net.beans.HomeAdBean;
import net.altenex.fitax.presenter.ClassifyPresenter;
import net.altenex.fitax.ui.dialog.ChooseCityDialogFragment;
import net.altenex.fitax.ui.dialog.ChooseMenuPop;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.ErrorPageHelper;
import net.altenex.fitax.uitls.MobClickAgentManager;
import net.altenex.fitax.uitls.bj.GsonUtils;
import net.altenex.fitax.view.ClassifyView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.MultiStateView;
import net.altenex.fitax.widgets.banner.AdvListBean;
import net.altenex.fitax.widgets.banner.GalleryView;
import net.altenex.fitax.widgets.pagecard.MyIconModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Category screen with two panes: a left menu of categories (rvMenu) and a right list of items
 * (rvItem) with an ad banner header. It subscribes to EventBus for city changes (REFRESH_CITY_DATA)
 * and icon refreshes (REFRESH_TOOL), and registers in onCreate and unregisters in onDestroy so that
 * no events reach a destroyed fragment.
 */
public class ClassifyFragment extends DggMVPBaseFragment<ClassifyView, ClassifyPresenter> implements ClassifyView {


    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.rl_search_center)
    RelativeLayout rlSearchCenter;
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.refresh_layout)
    DggSmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.multi_state)
    MultiStateView multiStateView;
    /**
     * Bound from the fragment layout, but initView points this field at the banner inside the list
     * header, and ad() loads into that instance.
     */
    @BindView(R.id.gv_classify)
    GalleryView gvClassify;
    /**
     * State view for the right pane, switched between loading, content and error by the presenter
     * callbacks and the retry listener.
     */
    @BindView(R.id.multi_state_class)
    MultiStateView multiStateViewtateClass;
    private ClassifyMenuAdapter adapter;
    private DggHomeRightAdapter dggHomeRightAdapter;
    /**
     * Adapter of the right-hand item list; its header holds the ad banner and its footer the "no
     * more" view from setOnFooter.
     */
    private ClassifyItemAdapter itemAdapter;
    /**
     * Last category list from classifyList, kept so ad() can reload items for its first entry.
     */
    private List<HomeAdBean.CateBean> cateBeans;
    /**
     * Navigation entries taken from the stored menu JSON; the ivScan click and refreshToolIcon
     * both rebuild it, and the popup maps a clicked position back into it by index.
     */
    List<MenuMsgsBean> dggNavMenu = new ArrayList<>();
    /**
     * Icon models (name and icon URL) handed to ChooseMenuPop.
     */
    private ArrayList<MyIconModel> mTopMenu = new ArrayList<>();

    /**
     * Result of the last parse of the "menuContentStr" preference.
     */
    private BaseData<List<MyMenuBean>> menuContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // REFRESH_CITY_DATA is posted after a city change, including by this fragment's own city
        // dialog. The city name and code are re-read from CityHelper so every screen shows the same
        // city. The reload only runs when a code is present.
        if (event.getType() == EventType.REFRESH_CITY_DATA) {//城市命令eventBus
            String cityCode = CityHelper.getInstance().getCityCode();
            tvLocationName.setText(CityHelper.getInstance().getCity());
            // CITY_DODE is overwritten even with an empty code, and while it is empty the
            // left-menu selection listener makes no request.
            CITY_DODE = cityCode;
            if (!TextUtils.isEmpty(cityCode)) {
                // This one-argument form passes only the city code, whereas menu selection passes
                // a category id as well.
                mPresenter.setClassifyData(CITY_DODE);
                refreshLayout.autoRefresh();
            }
        } else if (event.getType() == EventType.REFRESH_TOOL) {//刷新头部icon
            refreshToolIcon();
        }
    }

    /**
     * City code used for item requests. It starts as the literal "COMPANY_CD" and is replaced by
     * city events and by the city dialog.
     */
    private String CITY_DODE = "COMPANY_CD";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void initView() {
        super.initView();

        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // Sizes the spacer view to the status bar height, so the content below starts under the
        // system bar.
        layoutParams.height = DensityUtil.getStatusBarHeight(getmBaseQdsActivity());
        statusBarView.setLayoutParams(layoutParams);
        LinearLayoutManager lm = new LinearLayoutManager(getmBaseActivity());
        adapter = new ClassifyMenuAdapter(new ArrayList<>());
        rvMenu.setLayoutManager(lm);
        rvMenu.setAdapter(adapter);

        // Start the right-hand pane in the loading state until the first data or error result arrives.
        multiStateViewtateClass.setViewState(MultiStateView.VIEW_STATE_LOADING);

        LinearLayoutManager lmtwo = new LinearLayoutManager(getmBaseActivity());


        // The adapter starts with no data; replaceData from refreshDate or loadEmptyPage fills it
        // later.
        itemAdapter = new ClassifyItemAdapter(null);

        rvItem.setLayoutManager(lmtwo);
        rvItem.setAdapter(itemAdapter);
        // The header is inflated without a parent and becomes the list header, so the banner
        // scrolls with the items.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.layout_classify_header, null);
        itemAdapter.addHeaderView(inflate);
        // Re-points gvClassify at the header's banner; otherwise ad() would load images into the
        // banner from the fragment layout and not into the one shown in the list.
        gvClassify = inflate.findViewById(R.id.gv_classify);
        itemAdapter.setHeaderView(inflate);
        // Keeps the header shown when loadEmptyPage sets an empty view, so the banner stays
        // visible over the empty page.
        itemAdapter.setHeaderAndEmpty(true);

        BaseData<List<HomeAdBean.CateBean>> cacheData = ClassifyDataCache.getCacheData();
        if (cacheData != null && cacheData.getData() != null && !cacheData.getData().isEmpty()) {
            // Show the cached menu at once and preselect its first entry. An empty cached list
            // is skipped.
            HomeAdBean.CateBean cateBean = cacheData.getData().get(0);
            cateBean.setSelect(true);
            adapter.replaceData(cacheData.getData());
        }

        //跳转到搜索
        rlSearchCenter.setOnClickListener(v -> {
            // Taps that ClickUtil reports as repeated are dropped, so one tap opens one search
            // screen.
            if (ClickUtil.isFastDoubleClick()) return;
            DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("product_search", null));
        });

        //选择城市
        rlLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ClickUtil.isFastDoubleClick()) return;

                // With no cities loaded the dialog is not opened; a toast is shown instead.
                if (CityHelper.getInstance().getCityList().isEmpty()) {
                    showErrorToast("数据为空");
                    return;
                }

                new ChooseCityDialogFragment()
                        .setOnCityDialogListener(new ChooseCityDialogFragment.OnCityDialogListener() {
                            @Override
                            public void selectCity(AdCityBean chooseCityBean) {

                                // The label and CityHelper are updated before the event is posted
                                // below, which is the order the posting relies on.
                                tvLocationName.setText(chooseCityBean.getName());
                                CityHelper.getInstance()
                                        .setCity(chooseCityBean.getName());
                                CityHelper.getInstance()
                                        .setCityCode(chooseCityBean.getCode());

                                //重启首页
                                DggApplication.getInstance().onDestroy();
                                // Order matters here: CityHelper is updated before
                                // REFRESH_CITY_DATA is posted, so subscribers (including this
                                // fragment's onEvent) read the new city and code. This listener
                                // then reloads a second time with the code it already holds.
                                EventBus.getDefault()
                                        .post(new Event(EventType.REFRESH_CITY_DATA));
                                CITY_DODE = chooseCityBean.getCode();


                                mPresenter.setClassifyData(CITY_DODE);
                                refreshLayout.autoRefresh();

                                // The right pane is switched to content at once, before the reload
                                // requested above has returned.
                                multiStateViewtateClass.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                            }
                        }).show(getChildFragmentManager());
            }
        });

        ivScan.setOnClickListener(v -> {

            if (ClickUtil.isFastDoubleClick()) return;

            // The menu JSON is read from preferences on every tap, so the popup reflects the
            // latest stored menu.
            String menuContentStr = DggSPTools.getStringData(getmBaseQdsActivity(), "menuContentStr");
            if (TextUtils.isEmpty(menuContentStr)) {
                return;
            }
            Gson gson = new Gson();
            menuContent = gson.fromJson(menuContentStr, new TypeToken<BaseData<List<MyMenuBean>>>() {
            }.getType());

            dggNavMenu.clear();
            // Only entries whose code is "DGG_NAV_MENU" contribute, and all of their menuMsgs are
            // appended in stored order.
            for (MyMenuBean data : menuContent.getData()) {
                if (data.getCode()
                        .equals("DGG_NAV_MENU")) {
                    dggNavMenu.addAll(data.getMenuMsgs());
                }
            }

            if (dggNavMenu != null) {
                // mTopMenu is cleared before rebuilding, since refreshToolIcon appends to it
                // without clearing.
                mTopMenu.clear();
                for (int i = 0; i < dggNavMenu.size(); i++) {
                    MenuMsgsBean menuMsgsBean = dggNavMenu.get(i);
                    if (menuMsgsBean == null)
                        continue;
                    MyIconModel myIconModel = new MyIconModel();
                    myIconModel.setName(menuMsgsBean.getName());
                    myIconModel.setIconId(menuMsgsBean.getIconUrl());
                    mTopMenu.add(myIconModel);
                }

                // The popup is anchored to ivScan and lists mTopMenu; a click resolves the entry
                // from dggNavMenu at the same position.
                new ChooseMenuPop()
                        .setPopData(mTopMenu)
                        .setSelectListener(new ChooseMenuPop.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position,
                                                    ChooseMenuPop pop) {

                                if (dggNavMenu != null && dggNavMenu.size() > 0) {
                                    MenuMsgsBean menuMsgsBean = dggNavMenu.get(position);
                                    if (menuMsgsBean != null) {
                                        String url = menuMsgsBean.getUrl();
                                        // The entry's url field holds JSON describing a route,
                                        // parsed into a JsBean for DggRoute.
                                        JsBean jsBean = net.altenex.fitax.uitls.GsonUtils.parseObject(url, JsBean.class);

                                        DggRoute.build(getmBaseQdsActivity(), jsBean);
                                        new MobClickAgentManager().mobMenuClassfiyPopClickEventAgent(getContext(),
                                                menuMsgsBean.getName(), menuMsgsBean.getCode());
                                    }
                                }
                                // The popup is dismissed whether or not an entry was found for the
                                // position.
                                pop.dismiss();
                            }
                        })
                        .build(getmBaseActivity(), ivScan);
            }

        });

        // Choosing a left-menu category reloads the right list for that category in the current
        // city, then starts the refresh animation.
        adapter.setOnSelectItemListener((view, cateBean) -> {
            if (!TextUtils.isEmpty(CITY_DODE)) {
                mPresenter.setClassifyData(cateBean.getCateId(), CITY_DODE);
                refreshLayout.autoRefresh();
            }
        });

        //获得菜单
        mPresenter.getCate();

        itemAdapter.setOnClassifyClickListener((position, item) -> {
            // Items without a detail URL are ignored, so a tap on them does nothing.
            if (item == null || TextUtils.isEmpty(item.getWapDetailsUrl())) {
                return;
            }
            String wapDetailsUrl = item.getWapDetailsUrl();
            JsBean urlBean = new JsBean();
            // The detail URL is wrapped in a JsBean routed to the in-app web page, with navType
            // "2" passed through as given.
            urlBean.setAndroidRoute("/dgg/android/SingleWeb");
            AndroidParamsBean androidParamsBean = new AndroidParamsBean();
            androidParamsBean.setUrlstr(wapDetailsUrl);
            androidParamsBean.setNavType("2");
            urlBean.setAndroidParams(androidParamsBean);
            DggRoute.build(getmBaseQdsActivity(), urlBean);
            // After routing, the tap is logged with the item name, code and URL.
            new MobClickAgentManager().mobProductClickEventAgent(getContext(), item.getComName(), item.getComCode(),
                    wapDetailsUrl);
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 初始化菜单
     *
     * @param cateBeans
     */
    @Override
    public void classifyList(List<HomeAdBean.CateBean> cateBeans) {
        // Stored before the empty check, so ad() also sees a null or empty list and then skips its
        // reload.
        this.cateBeans = cateBeans;
        // A null or empty list shows the error page.
        if (cateBeans == null || cateBeans.isEmpty()) {
            multiStateViewtateClass.setViewState(MultiStateView.VIEW_STATE_ERROR);
            errorPage("数据为空");
            return;
        }
        // The first category is marked selected before replaceData, so the menu renders with it
        // highlighted.
        HomeAdBean.CateBean cateBean = cateBeans.get(0);
        cateBean.setSelect(true);
        adapter.replaceData(cateBeans);

        mPresenter.getAD();

        // The first request passes the literal "COMPANY_CD" as the city argument, not the current
        // CITY_DODE.
        mPresenter.setClassifyData(cateBean.getCateId(), "COMPANY_CD");

        // Attaches the refresh layout to the presenter; the callback removes any footer added by
        // setOnFooter.
        mPresenter.bindingLayout(refreshLayout, () -> {
            if (itemAdapter != null) {
                itemAdapter.removeAllFooterView();
            }
        });

        // autoRefresh runs last, after the request has been set with setClassifyData and the
        // layout bound.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onError(String errMsg) {
        errorPage(errMsg);
        // Null-checked because this callback can arrive after unbind has cleared the views.
        if (refreshLayout != null) {
            refreshLayout.finish();
        }
    }

    @Override
    public void ad(AdDataBean adData) {
        ArrayList<AdvListBean> advList = new ArrayList<>();
        // A null ad result leaves the banner as it was and skips the item reload below.
        if (adData == null) {
            return;
        }
        // Each ad becomes a banner entry with its material image and a fixed black colour, in the
        // same order as adData.getData().
        for (AdItemBean dataBean : adData.getData()) {
            AdvListBean adv = new AdvListBean();
            adv.setImgUrl(dataBean.getAdMaterial());
            adv.setColor("#000000");
            advList.add(adv);
        }
        // With no ads the banner is hidden, but loadData still runs with the empty list.
        gvClassify.setVisibility(advList.isEmpty() ? View.GONE : View.VISIBLE);
        gvClassify.loadData(advList);
        // After ads load, the first category is requested again with the literal city string,
        // whichever category is selected.
        if (cateBeans != null && !cateBeans.isEmpty()) {
            HomeAdBean.CateBean cateBean = cateBeans.get(0);
            mPresenter.setClassifyData(cateBean.getCateId(), "COMPANY_CD");
            refreshLayout.autoRefresh();
        }

        gvClassify.setOnImageClickListener(new GalleryView.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                if (advList != null && advList.size() > 0) {
                    // The banner position indexes adData.getData() directly, which works because
                    // advList was built from it in the same order.
                    AdItemBean adItemBean = adData.getData()
                            .get(position);
                    if (adItemBean == null)
                        return;
                    String ext1 = adItemBean.getExt1();
                    // Navigation uses the raw ext1 string; the JSON parse after it only feeds the
                    // analytics event.
                    DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                    try {
                        // Routing has already run, so a failed parse or logging call only loses
                        // the analytics event and the exception is swallowed.
                        JsBean jsBean = GsonUtils.fromJson(ext1, JsBean.class);
                        if (jsBean.getAndroidParams() != null) {
                            new MobClickAgentManager().mobAdClassfiyClickEventAgent(getContext(),
                                    jsBean.getAndroidParams()
                                            .getUrlstr(), position);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void onMenuError(String errorMsg) {
        // When the menu fails to load, fall back to the cached menu if one exists. The error page
        // is shown in either case.
        BaseData<List<HomeAdBean.CateBean>> cacheData = ClassifyDataCache.getCacheData();
        if (cacheData != null && cacheData.getData() != null && !cacheData.getData().isEmpty()) {
            HomeAdBean.CateBean cateBean = cacheData.getData().get(0);
            cateBean.setSelect(true);
            // Items for the cached first category are requested with the literal city string, as
            // in classifyList.
            mPresenter.setClassifyData(cateBean.getCateId(), "COMPANY_CD");
            adapter.replaceData(cacheData.getData());
        }
        multiStateViewtateClass.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage(errorMsg);
    }

    @Override
    public void onNetWorkFailed(String msg) {
        errorPage(msg);
    }

    @Override
    public void onComplete() {
        // Stops the refresh animation started by autoRefresh once a request finishes.
        refreshLayout.finish();
    }

    @Override
    public void onListBaseDataError(String errorMsg) {
        refreshLayout.finish();
    }


    /*
     * 加载错误页面
     */
    private void errorPage(String code) {
        // Retry shows content, requests ads, rebinds the layout and refreshes; it does not call
        // getCate, so the left menu keeps what it showed.
        ErrorPageHelper.setError(multiStateViewtateClass, code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //多状态点击刷新
                multiStateViewtateClass.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                mPresenter.getAD();

                mPresenter.bindingLayout(refreshLayout, () -> {
                    if (itemAdapter != null) {
                        itemAdapter.removeAllFooterView();
                    }
                });

                refreshLayout.autoRefresh();
            }
        });
    }


    @Override
    public void refreshDate(List<ClassifyItemBean> list) {
        // The whole list is replaced, not appended to.
        multiStateViewtateClass.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        itemAdapter.replaceData(list);
    }

    @Override
    public void loadMoreNoDate() {

    }

    @Override
    public void loadEmptyPage() {
        // An empty result clears the items and shows the empty page under the banner header.
        multiStateViewtateClass.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        itemAdapter.replaceData(new ArrayList<>());
        itemAdapter.setEmptyView(ErrorPageHelper.emptyPage(getContext()));
    }

    /**
     * 是否需要设置底部局部
     */
    @Override
    public void setOnFooter() {
        // The "no more" footer stays until the bindingLayout callback removes all footers.
        itemAdapter.setFooterView(View.inflate(getmBaseQdsActivity(), R.layout.layout_no_more, null));
    }

    /**
     * 刷新头部icon
     */
    private void refreshToolIcon() {
        // Reads and filters the stored menu the same way the ivScan click does, then decides
        // whether the ivScan button is shown.
        String menuContentStr = DggSPTools.getStringData(getmBaseQdsActivity(), "menuContentStr");
        if (TextUtils.isEmpty(menuContentStr)) {
            return;
        }
        Gson gson = new Gson();
        menuContent = gson.fromJson(menuContentStr, new TypeToken<BaseData<List<MyMenuBean>>>() {
        }.getType());
        dggNavMenu.clear();
        for (MyMenuBean data : menuContent.getData()) {
            if (data.getCode()
                    .equals("DGG_NAV_MENU")) {
                dggNavMenu.addAll(data.getMenuMsgs());
            }
        }
        if (dggNavMenu != null && dggNavMenu.size() >= 1) {//更多按钮是否显示
            // Orders entries by sortNum ascending: the comparator returns 1 when m1 is larger and
            // -1 otherwise, so sortNum 3, 1, 2 sorts to 1, 2, 3.
            Comparator sortNumComparator = new Comparator<MenuMsgsBean>() {
                public int compare(MenuMsgsBean m1,
                                   MenuMsgsBean m2) {
                    //按 sortNum 从小到大排序
                    if (m1.getSortNum() > m2.getSortNum()) {
                        return 1;
                    } else
                        return -1;
                }
            };
            Collections.sort(dggNavMenu, sortNumComparator);
            ivScan.setVisibility(View.VISIBLE);
            // With one or more entries the button is shown with the multi-menu icon.
            ivScan.setBackgroundResource(R.mipmap.app_icon_home_multi_black);
            for (int i = 0; i < dggNavMenu.size(); i++) {
                MenuMsgsBean menuMsgsBean = dggNavMenu.get(i);
                if (menuMsgsBean == null)
                    continue;
                MyIconModel myIconModel = new MyIconModel();
                myIconModel.setName(menuMsgsBean.getName());
                myIconModel.setIconId(menuMsgsBean.getIconUrl());
                mTopMenu.add(myIconModel);
            }
            ivScan.setVisibility(View.VISIBLE);
        } else if (dggNavMenu != null && dggNavMenu.size() == 0) {
            ivScan.setVisibility(View.GONE);
        }
    }

}
