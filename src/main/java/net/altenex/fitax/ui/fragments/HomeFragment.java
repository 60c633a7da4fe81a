/*
 * Builds the home screen: a collapsing header whose colours follow the top banner, flash-sale and
 * hot-sale advert slots, a paged icon menu, a user-centre menu and a tabbed product pager. Advert,
 * category and city data are read from the preference cache under HOME_CONTEN and applied by
 * refreshData, both in initView and again whenever a REFRESH_CITY_DATA event arrives. Menu data is
 * requested by getMyItemList, cached under MENU_CONTENT_STR and applied by menuContent, which
 * initView also runs on the cached copy. refreshData and menuContent write the advert lists,
 * single advert beans and menu lists, and the click listeners set up in initView read them back by
 * position. The banner colour in the color field is shared by setBannerBg, setTopBgWhite and the
 * AppBarLayout scroll listener.
 */
package net.altenex.fitax.ui.fragments;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.altenex.library.bean.BaseData;
import com.altenex.library.data.userinfo.AdCityBean;
import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.interceptor.Transformer;
import com.altenex.library.utils.DeviceUtil;
import com.altenex.library.utils.domain.DomainConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.leeiidesu.permission.callback.OnPermissionResultListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.altenex.dialog.DggBubbleDialog;
import net.altenex.dialog.bubble.Position;
import net.altenex.fitax.DggApplication;
import net.altenex.fitax.R;
import net.altenex.fitax.adapter.DggHomeRightAdapter;
import net.altenex.fitax.adapter.FormatsAdapter;
import net.altenex.fitax.base.BaseDggFragment;
import net.altenex.fitax.bean.CBackBean;
import net.altenex.fitax.bean.HomeTheSecondaryFormatsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.MenuMsgsBean;
import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.net.ApiHelper;
import net.altenex.fitax.net.DggCommonObserver;
import net.altenex.fitax.net.beans.HomeAdBean;
import net.altenex.fitax.ui.dialog.ChooseCityDialogFragment;
import net.altenex.fitax.ui.dialog.ChooseMenuPop;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.AndroidUtils;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggImageLoader;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.DownloadPictureUtil;
import net.altenex.fitax.uitls.GsonUtils;
import net.altenex.fitax.uitls.MobClickAgentManager;
import net.altenex.fitax.uitls.PermissionUtil;
import net.altenex.fitax.widgets.DggSearchView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.banner.AdvListBean;
import net.altenex.fitax.widgets.banner.GalleryView;
import net.altenex.fitax.widgets.pagecard.MyIconModel;
import net.altenex.fitax.widgets.pagecard.PageGridView;
import net.altenex.fitax.widgets.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends BaseDggFragment {
    @BindView(R.id.dsv)
    DggSearchView dsv;
    @BindView(R.id.ctl)
    CollapsingToolbarLayout ctl;
    /**
     * The scroll offset of this AppBarLayout drives banner cycling, the back-to-top button and the
     * switch between the coloured and white header in initAppbarAlphaChangeRules, and scrollToTop
     * resets it.
     */
    @BindView(R.id.abl)
    AppBarLayout abl;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    /**
     * Large left flash-sale tile, sized as a square in initView and filled from the first
     * DGG_HOME_SALE_TOP_AD entry.
     */
    @BindView(R.id.iv_flash_sale_one)
    ImageView ivFlashSaleOne;
    /**
     * Upper right tile at half height, filled from dataBeanTwo.
     */
    @BindView(R.id.iv_flash_sale_two)
    ImageView ivFlashSaleTwo;
    /**
     * Lower right tile at half height, filled from dataBeanThree.
     */
    @BindView(R.id.iv_flash_sale_three)
    ImageView ivFlashSaleThree;
    /**
     * A pull on this layout re-requests only the menus through getMyItemList. Its background is
     * recoloured with the banner colour in setBannerBg.
     */
    @BindView(R.id.dsrl_home)
    DggSmartRefreshLayout dsrlHome;
    @BindView(R.id.rl_home_top)
    RelativeLayout rlHomeTop;
    /**
     * Two-column, single-line grid showing DGG_HOME_SALE_BOTTOM_AD items, configured in initView.
     */
    @BindView(R.id.vp_grid_view_ad)
    PageGridView vpGridViewAd;
    /**
     * Five-column menu grid. menuContent sets its page size and line count from the number of home
     * menu entries.
     */
    @BindView(R.id.vp_grid_view)
    PageGridView vpGridView;
    /**
     * Two-column grid with four items per page, showing DGG_HOME_HOT_TOP_AD items.
     */
    @BindView(R.id.pgv_ad_hot_sale_products)
    PageGridView pgvAdHotSaleProducts;
    /**
     * Pager of category tabs. setProductsData attaches formatsAdapter to it and links it to
     * stlFormats.
     */
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.stl_formats)
    SlidingTabLayout stlFormats;
    /**
     * The height of this tab strip is the margin used to decide when the app bar is collapsed far
     * enough to show ivBackTop.
     */
    @BindView(R.id.rl_SlidingTabLayout)
    RelativeLayout rlSlidingTabLayout;
    /**
     * Top banner gallery. Its selected position is stored in mPosition and picks the header colour
     * from advList.
     */
    @BindView(R.id.gv_one)
    GalleryView gvOne;
    @BindView(R.id.gv_two)
    GalleryView gvTwo;
    @BindView(R.id.gv_three)
    GalleryView gvThree;
    /**
     * Spacer resized in initView to the status bar height, so the header colour also fills the
     * area behind the status bar.
     */
    @BindView(R.id.statusBarView)
    View statusBarView;
    @BindView(R.id.tv_title_hot_sale)
    TextView tvTitleHotSale;
    @BindView(R.id.tv_des_hot_sale)
    TextView tvDesHotSale;
    @BindView(R.id.tv_title_flash_sale)
    TextView tvTitleFlashSale;
    @BindView(R.id.tv_des_flash_sale)
    TextView tvDesFlashSale;
    /**
     * Container for the flash-sale title and description. It is shown when either text is
     * non-empty and hidden when the title advert block is empty.
     */
    @BindView(R.id.rl_title_flash_sale)
    RelativeLayout rlTitleFlashSale;
    /**
     * Back-to-top button. The scroll listener shows or hides it, and a click on it calls
     * scrollToTop.
     */
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.ll_top_bg)
    LinearLayout llTopBg;
    @BindView(R.id.rl_banner_bg)
    RelativeLayout rlBannerBg;
    /**
     * Created in initView before the cached adverts are applied, because setProductsData does
     * nothing while it is null.
     */
    private FormatsAdapter formatsAdapter;
    /**
     * Tab entries rebuilt by refreshData from the cate list, with the code taken from cateId and
     * the name from cateName.
     */
    private ArrayList<HomeTheSecondaryFormatsBean.DataBean> formatsData = new ArrayList<>();
    /**
     * Location permissions requested by getCurrentCity before the location listener is handed to
     * the application.
     */
    private String[] PERMISSION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Storage permissions requested by downLoadStartAd before the start-up advert image is
     * downloaded.
     */
    private String[] DOWNLOAD_PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final String HOME_TOP_DATA = "home_top_data";
    /**
     * Location callback. It is handed to the application's location service once permission is
     * granted and removed again by stopLocation when a city name arrives.
     */
    private DggAMapLocation dggAMapLocation;
    private String HOME_AD = "DGG_START_AD,DGG_HOME_TOP_BANNER,DGG_HOME_SALE_TOP_AD,DGG_HOME_SALE_BANNER,DGG_HOME_SALE_BOTTOM_AD,DGG_HOME_HOT_TOP_AD" +
            ",DGG_HOME_HOT_BANNER,DGG_HOME_SALE_TOP_SMALL_TOP_AD,DGG_HOME_SALE_TOP_SMALL_BOTTOM_AD,DGG_HOME_SALE_TITLE_AD,DGG_HOME_HOT_TITLE_AD";
    /**
     * Entry k is built from homeTopBanner entry k, so a gallery position indexes both lists the
     * same way. Its colour string is what setBannerBg parses.
     */
    private ArrayList<AdvListBean> advList = new ArrayList<>();//ad轮播数据源
    private ArrayList<AdvListBean> advFlashSaleList = new ArrayList<>();//product轮播数据源
    private ArrayList<AdvListBean> advHotSaleProductsList = new ArrayList<>();//hot轮播数据源
    /**
     * Refilled by menuContent from the sorted home menu and handed to vpGridView. initView also
     * hands this same list to pgvAdHotSaleProducts before any data arrives.
     */
    private ArrayList<MyIconModel> mList = new ArrayList<>();
    private ArrayList<MyIconModel> mFlashSaleList = new ArrayList<>();
    private ArrayList<MyIconModel> mHotSaleProductsList = new ArrayList<>();
    /**
     * Name and icon pairs built from dggNavMenu, both in menuContent and in the user-centre click.
     * Its size also sets the bubble dialog height.
     */
    private ArrayList<MyIconModel> mTopMenu = new ArrayList<>();
    /**
     * The latest refreshData results. The click listeners for the tiles, galleries and grids read
     * these fields at click time, so a click uses whatever block was applied last.
     */
    private HomeAdBean.AdBean.AdDataBean.DataBean dataBean;      //大图
    private HomeAdBean.AdBean.AdDataBean.DataBean dataBeanTwo;   //小图-板块一
    private HomeAdBean.AdBean.AdDataBean.DataBean dataBeanThree; //小图-板块二
    private List<HomeAdBean.AdBean.AdDataBean.DataBean> homeTopBanner;//ad 轮播
    private List<HomeAdBean.AdBean.AdDataBean.DataBean> dggHomeSaleBanner;//product 轮播
    private List<HomeAdBean.AdBean.AdDataBean.DataBean> dggHomeSaleBottomAd;//product 中间底部
    private List<HomeAdBean.AdBean.AdDataBean.DataBean> dggHomeHotBanner;//Hot 轮播
    private List<HomeAdBean.AdBean.AdDataBean.DataBean> dggHomeHotTopAd;//Hot 上边内容
    /**
     * Index into advList, written by the gvOne selection listener and read by setBannerBg.
     */
    private int mPosition; //轮播position
    /**
     * Set to app_color in initBundle and replaced by each successfully parsed banner colour.
     * setTopBgWhite paints the header with whatever value it holds at that moment.
     */
    private int color; // 轮播背景色
    /**
     * List taken from the menu response and sorted in place by sortNum, so grid position i matches
     * entry i when the list holds no null entries.
     */
    private List<MenuMsgsBean> dggHomeMenu;//首页中间内容
    /**
     * Navigation menu entries sorted in place by sortNum. The bubble and pop-up menu clicks index
     * this list by row position.
     */
    private List<MenuMsgsBean> dggNavMenu;
    private HomeAdBean.AdBean.AdDataBean.DataBean dataBeanVpTwo;
    private static final String DGG_HOME_MENU = "DGG_HOME_MENU";
    private static final String DGG_NAV_MENU = "DGG_NAV_MENU";
    private static final String MENU_CONTENT_STR = "menuContentStr";
    private static final String HOME_CONTEN = "homeconten";
    /**
     * Kept so menuContent can set the height and rebuild the dialog once the number of navigation
     * menu entries is known.
     */
    private DggBubbleDialog.Builder builder;
    private DggBubbleDialog build;
    private DggHomeRightAdapter dggHomeRightAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initBundle() {
        super.initBundle();
        // Default header colour used until a banner colour has been parsed, for example by the
        // setTopBgWhite call at the end of initView when no cached banner exists.
        color = getResources().getColor(R.color.app_color);
    }

    @Override
    public void initView() {
        super.initView();
        // White-icon variant paired with false. setTopBgBlack pairs true with the black icon.
        dsv.setDsVBg(false, R.mipmap.app_icon_home_multi_w);
        // Stays hidden until menuContent finds at least one navigation menu entry.
        dsv.getIvUserCenter().setVisibility(View.GONE);
        // Worked example: on a 1080 px screen where 41 dp is 123 px, width is 957 and integer
        // division gives a columnWidth of 478.
        int mobileWidth = DensityUtil.getMobileWidth(getmBaseQdsActivity());
        int width = mobileWidth - DensityUtil.dip2px(getmBaseQdsActivity(), 41);
        int columnWidth = width / 2;
        // The left tile is a square with a side of columnWidth.
        ViewGroup.LayoutParams leftlayoutParams = ivFlashSaleOne.getLayoutParams();
        leftlayoutParams.height = columnWidth;
        leftlayoutParams.width = columnWidth;
        ivFlashSaleOne.setLayoutParams(leftlayoutParams);
        // Continuing the example, with 10 dp at 30 px, rightPicHeight is 448 and each right tile
        // is 224 high. The two right tiles plus the 10 dp gap match the height of the left tile.
        int rightPicHeight = columnWidth - DensityUtil.dip2px(getmBaseQdsActivity(), 10);
        int halfRightPicHeight = rightPicHeight / 2;
        ViewGroup.LayoutParams rightlayoutParams = ivFlashSaleTwo.getLayoutParams();
        rightlayoutParams.width = columnWidth;
        rightlayoutParams.height = halfRightPicHeight;
        ivFlashSaleTwo.setLayoutParams(rightlayoutParams);
        ViewGroup.LayoutParams rightlayoutParams2 = ivFlashSaleThree.getLayoutParams();
        rightlayoutParams2.width = columnWidth;
        rightlayoutParams2.height = halfRightPicHeight;
        ivFlashSaleThree.setLayoutParams(rightlayoutParams2);
        // Only pull-to-refresh is used; there is no paging of this screen.
        dsrlHome.setEnableLoadMore(false);
        dsrlHome.setIsAppColorLoading(true);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.height = DensityUtil.getStatusBarHeight(getmBaseQdsActivity());
        statusBarView.setLayoutParams(layoutParams);
        //2.设置颜色渐变及toolbar初始背景
        initAppbarAlphaChangeRules();
        //3.相关定位
        getCurrentCity();
        // Makes the tab indicator as wide as its title text.
        stlFormats.setIndicatorWidthEqualTitle(true);
        // After a manual city choice, the city and its code are stored, then REFRESH_CITY_DATA is
        // posted so the cached content redraws, and then a full refresh is triggered.
        dsv.getRlLbs().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap that follows the first too quickly, so only one city dialog
                // opens.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                new ChooseCityDialogFragment().setOnCityDialogListener(new ChooseCityDialogFragment.OnCityDialogListener() {
                    @Override
                    public void selectCity(AdCityBean chooseCityBean) {
                        dsv.getTvLbs().setText(chooseCityBean.getName());
                        CityHelper.getInstance().setCity(chooseCityBean.getName());
                        CityHelper.getInstance().setCityCode(chooseCityBean.getCode());
                        // The same application call that this fragment makes in its own onDestroy,
                        // made here before the new city is broadcast.
                        DggApplication.getInstance().onDestroy();
                        // While this fragment is registered, its onEvent receives the event, shows
                        // the new city name and reapplies the cached adverts.
                        EventBus.getDefault().post(new Event(EventType.REFRESH_CITY_DATA));
                        //刷新首页数据
                        if (dsrlHome != null) {
                            // autoRefresh fires the listener set in initData, which stops the
                            // banner and calls getMyItemList.
                            dsrlHome.autoRefresh();
                        }
                    }
                }).show(getChildFragmentManager());
            }
        });
        // 设置气泡
        builder = new DggBubbleDialog.Builder(getmBaseQdsActivity());
        // 宽度设置为 140dp
        builder.setWidth(DensityUtil.dip2px(getmBaseQdsActivity(), 140));
        // 参照物为用户中心图标
        builder.setAnchorView(dsv.getIvUserCenter(), 0, 0);
        // 相对于参照物的位置
        builder.setPosition(Position.BOTTOM);
        // 箭头的长度
        builder.setLookLength(DensityUtil.dip2px(getmBaseQdsActivity(), 5));
        // 箭头的宽度
        builder.setLookWidth(DensityUtil.dip2px(getmBaseQdsActivity(), 10));
        // 样式
        builder.style(R.style.dgg_style_dgg_bubble_dialog);
        // 偏移
        builder.setOffset(50, 0);
        // 箭头偏移
        builder.setLookOffset(0.9f);
        // Created empty. menuContent later gives it mTopMenu and rebuilds the dialog with the
        // matching height.
        dggHomeRightAdapter = new DggHomeRightAdapter(getmBaseQdsActivity());
        builder.adapter(dggHomeRightAdapter);
        // A first build with no height set. menuContent replaces it after calling setHeight,
        // because the height only takes effect in a new build.
        build = builder.build();
        // Row position indexes dggNavMenu directly. This works because mTopMenu is built from the
        // list after it has been sorted, so both follow the same order.
        dggHomeRightAdapter.setOnItemClickListener(new DggHomeRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The dialog is dismissed before routing, so it is closed even when the list is
                // empty or the entry is null.
                build.dismiss();
                if (dggNavMenu != null && dggNavMenu.size() > 0) {
                    MenuMsgsBean menuMsgsBean = dggNavMenu.get(position);
                    if (menuMsgsBean != null) {
                        String url = menuMsgsBean.getUrl();
                        // The menu url field holds JSON that is parsed into a JsBean and passed to
                        // DggRoute.build to open the target.
                        JsBean jsBean = GsonUtils.parseObject(url, JsBean.class);
                        DggRoute.build(getmBaseQdsActivity(), jsBean);
                        // Records the menu name and code for analytics after navigation has
                        // started.
                        new MobClickAgentManager().mobMenuHomePopClickEventAgent(getContext(), menuMsgsBean.getName(), menuMsgsBean.getCode());
                    }
                }
            }
        });
        // Rebuilds mTopMenu from the current dggNavMenu on each tap and shows ChooseMenuPop
        // anchored to the tapped icon. Nothing opens while dggNavMenu is null.
        dsv.getIvUserCenter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (dggNavMenu != null) {
                    mTopMenu.clear();
                    for (int i = 0; i < dggNavMenu.size(); i++) {
                        MenuMsgsBean menuMsgsBean = dggNavMenu.get(i);
                        if (menuMsgsBean != null) {
                            MyIconModel myIconModel = new MyIconModel();
                            myIconModel.setName(menuMsgsBean.getName());
                            myIconModel.setIconId(menuMsgsBean.getIconUrl());
                            mTopMenu.add(myIconModel);
                        }
                    }
                    new ChooseMenuPop().setPopData(mTopMenu).setSelectListener(new ChooseMenuPop.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position, ChooseMenuPop menuPop) {
                            // The position indexes dggNavMenu. The pop-up is dismissed afterwards
                            // whether or not an entry was found.
                            if (dggNavMenu != null && dggNavMenu.size() > 0) {
                                MenuMsgsBean menuMsgsBean = dggNavMenu.get(position);
                                if (menuMsgsBean != null) {
                                    String url = menuMsgsBean.getUrl();
                                    JsBean jsBean = GsonUtils.parseObject(url, JsBean.class);
                                    DggRoute.build(getmBaseQdsActivity(), jsBean);
                                    new MobClickAgentManager().mobMenuClassfiyPopClickEventAgent(getContext(), menuMsgsBean.getName(), menuMsgsBean.getCode());
                                }
                            }
                            menuPop.dismiss();
                        }
                    }).build(getmBaseActivity(), v);
                }
            }
        });
        /**
         * 搜索框点击
         */
        dsv.getLlSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // Opens the Flutter product search page with no route arguments.
                RouteBuilder route = RouteBuilder.fromPath("product_search", null);
                DggFlutterActivity.startThis(getContext(), route);
            }
        });
        /**
         * 大轮播监听
         */
        gvOne.setOnImageSelctListener(new GalleryView.OnImageSelctListener() {
            // Each page change stores the new index and recolours the header to that banner's
            // colour.
            @Override
            public void onImageSelct(int position) {
                mPosition = position;
                setBannerBg();
            }
        });
        gvOne.setOnImageClickListener(new GalleryView.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                // Ignores a second tap that follows the first too quickly, so one tap starts only
                // one navigation.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (advList == null || advList.size() <= 0) {
                    return;
                }
                // advList and homeTopBanner are built together in refreshData, so the gallery
                // position used for advList also indexes homeTopBanner.
                HomeAdBean.AdBean.AdDataBean.DataBean dataBean = homeTopBanner.get(position);
                if (dataBean != null) {
                    String ext1 = dataBean.getExt1();
                    // ext1 holds the route string. Navigation happens before the analytics parse,
                    // so a parse failure cannot block it.
                    DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                    // ext1 is parsed a second time only to read the android url for analytics. A
                    // parse error or a null result is swallowed by the empty catch block.
                    try {
                        JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(ext1, JsBean.class);
                        if (jsBean.getAndroidParams() != null) {
                            new MobClickAgentManager().mobAdTopClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), position);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Same click flow as the top banner, reading from dggHomeSaleBanner and recording a
        // mid-slot analytics event.
        gvTwo.setOnImageClickListener(new GalleryView.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (dggHomeSaleBanner == null || dggHomeSaleBanner.size() <= 0) {
                    return;
                }
                HomeAdBean.AdBean.AdDataBean.DataBean dataBean = dggHomeSaleBanner.get(position);
                if (dataBean != null) {
                    String adMaterialLink = dataBean.getExt1();
                    DggRoute.buildStr(getmBaseQdsActivity(), adMaterialLink);
                    try {
                        JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(adMaterialLink, JsBean.class);
                        if (jsBean.getAndroidParams() != null) {
                            new MobClickAgentManager().mobAdMidClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), position);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        // Same click flow, reading from dggHomeHotBanner and recording a bottom-slot analytics
        // event.
        gvThree.setOnImageClickListener(new GalleryView.OnImageClickListener() {
            @Override
            public void onImageClick(int position) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (dggHomeHotBanner == null || dggHomeHotBanner.size() <= 0) {
                    return;
                }
                HomeAdBean.AdBean.AdDataBean.DataBean dataBean = dggHomeHotBanner.get(position);
                if (dataBean != null) {
                    String adMaterialLink = dataBean.getExt1();
                    DggRoute.buildStr(getmBaseQdsActivity(), adMaterialLink);
                    try {
                        JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(adMaterialLink, JsBean.class);
                        if (jsBean.getAndroidParams() != null) {
                            new MobClickAgentManager().mobAdBotClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), position);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Routes using the large tile's advert bean. Clicks do nothing until refreshData has
        // stored that bean.
        ivFlashSaleOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (dataBean != null) {
                    String adMaterialLink = dataBean.getExt1();
                    DggRoute.buildStr(getmBaseQdsActivity(), adMaterialLink);
                    try {
                        JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(adMaterialLink, JsBean.class);
                        if (jsBean.getAndroidParams() != null) {
                            // The last argument is a fixed slot index for this tile: 0 here, 1 for
                            // the upper right tile and 3 for the lower right tile.
                            new MobClickAgentManager().mobAdFalseClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), 0);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        ivFlashSaleTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (dataBeanTwo != null) {
                    String adMaterialLink = dataBeanTwo.getExt1();
                    DggRoute.buildStr(getmBaseQdsActivity(), adMaterialLink);
                    try {
                        JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(adMaterialLink, JsBean.class);
                        if (jsBean.getAndroidParams() != null) {
                            new MobClickAgentManager().mobAdFalseClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), 1);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        ivFlashSaleThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (dataBeanThree != null) {
                    String adMaterialLink = dataBeanThree.getExt1();
                    DggRoute.buildStr(getmBaseQdsActivity(), adMaterialLink);
                    try {
                        JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(adMaterialLink, JsBean.class);
                        if (jsBean.getAndroidParams() != null) {
                            new MobClickAgentManager().mobAdFalseClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), 3);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });

        // Created after getCurrentCity has already sent its permission request. The listener reads
        // this field only in onGranted.
        dggAMapLocation = new DggAMapLocation();

        // Uses the child fragment manager, so the tab fragments belong to this fragment. It must
        // exist before the refreshData call below, or setProductsData does nothing.
        formatsAdapter = new FormatsAdapter(getChildFragmentManager());
        //首页中间数据
        vpGridView.setNumColumns(5);
        // Position indexes dggHomeMenu, which menuContent sorts before building mList, so the grid
        // cells and menu entries follow the same order.
        vpGridView.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (dggHomeMenu != null && dggHomeMenu.size() > 0) {
                    MenuMsgsBean menuMsgsBean = dggHomeMenu.get(position);
                    if (menuMsgsBean != null) {
                        String url = menuMsgsBean.getUrl();
                        JsBean jsBean = GsonUtils.parseObject(url, JsBean.class);
                        DggRoute.build(getmBaseQdsActivity(), jsBean);
                        new MobClickAgentManager().mobMenuHomeClickEventAgent(getContext(), menuMsgsBean.getName(), menuMsgsBean.getCode());
                    }
                }
            }
        });
        //首页 爆款商品上边
        vpGridViewAd.setNumColumns(2);
        // One line of two items per page, and initViews runs only after the layout values have
        // been set.
        vpGridViewAd.setPageSize(2);
        vpGridViewAd.setLineNumber(1);
        vpGridViewAd.initViews(getmBaseQdsActivity());
        // Position indexes dggHomeSaleBottomAd. Clicks do nothing until refreshData has filled it.
        vpGridViewAd.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (dggHomeSaleBottomAd != null && dggHomeSaleBottomAd.size() > 0) {
                    HomeAdBean.AdBean.AdDataBean.DataBean dataBean = dggHomeSaleBottomAd.get(position);
                    if (dataBean != null) {
                        String adMaterialLink = dataBean.getExt1();
                        DggRoute.buildStr(getmBaseQdsActivity(), adMaterialLink);
                        try {
                            JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(adMaterialLink, JsBean.class);
                            if (jsBean.getAndroidParams() != null) {
                                new MobClickAgentManager().mobAdNomClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), position);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        //首页 爆款商品
        pgvAdHotSaleProducts.setNumColumns(2);
        // Four items per page in two columns. The list is empty at first and later replaced in
        // refreshData with mHotSaleProductsList.
        pgvAdHotSaleProducts.setPageSize(4);
        pgvAdHotSaleProducts.initViews(getmBaseQdsActivity());
        pgvAdHotSaleProducts.setData(mList);
        // Position indexes dggHomeHotTopAd and records a hot-slot analytics event after routing.
        pgvAdHotSaleProducts.setOnItemClickListener(new PageGridView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                if (dggHomeHotTopAd != null && dggHomeHotTopAd.size() > 0) {
                    HomeAdBean.AdBean.AdDataBean.DataBean dataBean = dggHomeHotTopAd.get(position);
                    if (dataBean != null) {
                        String adMaterialLink = dataBean.getExt1();
                        DggRoute.buildStr(getmBaseQdsActivity(), adMaterialLink);
                        try {
                            JsBean jsBean = net.altenex.fitax.uitls.bj.GsonUtils.fromJson(adMaterialLink, JsBean.class);
                            if (jsBean.getAndroidParams() != null) {
                                new MobClickAgentManager().mobAdHotClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), position);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

        // Cached advert, category and city JSON. refreshData does nothing when the parsed result
        // is null.
        String homeConten = DggSPTools.getStringData(getmBaseQdsActivity(), HOME_CONTEN);
        HomeAdBean homeAdBean = GsonUtils.getObject(homeConten, HomeAdBean.class);
        refreshData(homeAdBean);
        // Cached menu response saved by getMyItemList. When nothing is stored, Gson yields null
        // and menuContent ignores it, so the first launch waits for the network.
        String stringData = DggSPTools.getStringData(getmBaseQdsActivity(), MENU_CONTENT_STR);
        Gson gson = new Gson();
        BaseData<List<MyMenuBean>> listBaseData = gson.fromJson(stringData, new TypeToken<BaseData<List<MyMenuBean>>>() {
        }.getType());
        menuContent(listBaseData, DGG_HOME_MENU, DGG_NAV_MENU);
        // Paints the header with color, which at this point is the banner colour parsed by
        // refreshData or the app_color default.
        setTopBgWhite();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is limited to the started state, so onEvent runs only between onStart and
        // onStop. Pairing it with the unregister in onStop keeps calls balanced, since EventBus
        // rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 权限获取当前城市
     */
    public void getCurrentCity() {
        // When permission is granted, the listener is handed to the application to receive a city.
        // When it is denied, a fixed fallback city is shown and stored so city-dependent code
        // still has a value.
        PermissionUtil.requestPermission(this, PERMISSION, new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                DggApplication.getInstance().setLocationService(dggAMapLocation);
            }

            @Override
            public void onFailed(ArrayList<String> deniedPermissions) {
                dsv.getTvLbs().setText("成都");
                CityHelper.getInstance().setCity("成都");
            }
        });
    }

    @Override
    public void initData() {
        // First menu request. The adverts are not requested here; they come only from the cache.
        getMyItemList();
        dsrlHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Stops the banner while the refresh runs. The scroll listener and
                // setUserVisibleHint start it again.
                gvOne.stopImageCycle();
                getMyItemList();
            }
        });
    }

    /**
     * Applies one advert response to the screen. Each relation links a slot code to an advert
     * block through its ext1 value. The nested loops test every relation against every block, so
     * work grows with relations times blocks. Example: a relation with code DGG_HOME_TOP_BANNER
     * and ext1 "X", checked against blocks with codes "Y" and "X", only acts on the second block.
     */
    private void refreshData(HomeAdBean adData) {
        if (adData != null) {
            List<HomeAdBean.CateBean> cate = adData.getCate();
            List<AdCityBean> city = adData.getCity();
            // An empty or null cate list leaves the current tabs and formatsData untouched.
            if (cate != null && cate.size() > 0) {
                formatsData.clear();
                for (int i = 0; i < cate.size(); i++) {
                    HomeAdBean.CateBean cateBean = cate.get(i);
                    HomeTheSecondaryFormatsBean.DataBean dataBean = new HomeTheSecondaryFormatsBean.DataBean();
                    dataBean.setCode(cateBean.getCateId());
                    dataBean.setName(cateBean.getCateName());
                    formatsData.add(dataBean);
                }
                setProductsData(formatsData);
            }
            // The city list is stored even when it is null, replacing any previous list.
            CityHelper.getInstance().setCityList(city);
            List<HomeAdBean.AdBean.RelationBean> relation = adData.getAd().getRelation();
            List<HomeAdBean.AdBean.AdDataBean> adDataList = adData.getAd().getAdData();
            if (relation != null && relation.size() > 0 && adDataList != null && adDataList.size() > 0) {
                for (int i = 0; i < relation.size(); i++) {
                    for (int j = 0; j < adDataList.size(); j++) {
                        HomeAdBean.AdBean.RelationBean relationBean = relation.get(i);
                        HomeAdBean.AdBean.AdDataBean adDataBean = adDataList.get(j);
                        if (relationBean != null && adDataBean != null) {
                            // For the start-up advert, only a matching block with a non-null first
                            // entry sets is_show_start_ad to true and saves that entry's route. An
                            // empty ext1 clears the flag for every block checked, while a
                            // non-matching block leaves it as it is.
                            if ("DGG_START_AD".equals(relationBean.getCode())) {//开机广告
                                String ext1 = relationBean.getExt1();
                                if (!TextUtils.isEmpty(ext1)) {
                                    if (ext1.equals(adDataBean.getCode())) {
                                        List<HomeAdBean.AdBean.AdDataBean.DataBean> startAd = adDataBean.getData();
                                        if (startAd != null && startAd.size() > 0) {
                                            if (startAd.get(0) != null) {
                                                // Only the first entry's image is downloaded, and
                                                // only if its URL is non-empty and storage
                                                // permission is granted.
                                                downLoadStartAd(startAd.get(0).getAdMaterial());//开机图下载
                                                String startAdUrl = startAd.get(0).getExt1();//开机图路由跳转地址
                                                DggSPTools.saveStringData(getmBaseQdsActivity(), "dgg_start_ad", startAdUrl);
                                                DggSPTools.saveBooleanData(getmBaseQdsActivity(), "is_show_start_ad", true);
                                            } else {
                                                DggSPTools.saveBooleanData(getmBaseQdsActivity(), "is_show_start_ad", false);
                                            }
                                        } else {
                                            DggSPTools.saveBooleanData(getmBaseQdsActivity(), "is_show_start_ad", false);
                                        }
                                    }
                                } else {
                                    DggSPTools.saveBooleanData(getmBaseQdsActivity(), "is_show_start_ad", false);
                                }
                            }

                            // A matching block with entries rebuilds advList, shows the banner and
                            // restarts cycling. A matching block without entries stops and hides
                            // the banner and paints the header and status bar with a fixed colour.
                            if ("DGG_HOME_TOP_BANNER".equals(relationBean.getCode())) {//首页广告轮播
                                String ext1 = relationBean.getExt1();
                                if (!TextUtils.isEmpty(ext1) && ext1.equals(adDataBean.getCode())) {
                                    homeTopBanner = adDataBean.getData();
                                    if (homeTopBanner != null && homeTopBanner.size() > 0) {
                                        advList.clear();
                                        for (int k = 0; k < homeTopBanner.size(); k++) {
                                            AdvListBean advListBean = new AdvListBean();
                                            HomeAdBean.AdBean.AdDataBean.DataBean dataBean = homeTopBanner.get(k);
                                            advListBean.setImgUrl(dataBean.getAdMaterial());
                                            // The banner colour string is read from the entry's
                                            // adMaterialLink, which setBannerBg then passes to
                                            // Color.parseColor.
                                            advListBean.setColor(dataBean.getAdMaterialLink());
                                            advListBean.setAdMaterialLink(dataBean.getAdMaterialLink());
                                            advList.add(advListBean);
                                        }
                                        gvOne.setVisibility(View.VISIBLE);
                                        gvOne.loadData(advList);
                                        rlBannerBg.setVisibility(View.VISIBLE);
                                        // mPosition may still hold an index from earlier data. If
                                        // it falls outside the new list, the exception is caught
                                        // inside setBannerBg and the colour stays as it was.
                                        setBannerBg();//设置轮播对应背景色
                                        gvOne.startImageCycle();
                                    } else {
                                        gvOne.stopImageCycle();
                                        gvOne.setVisibility(View.GONE);
                                        dsv.setBgColor(getResources().getColor(R.color.color13BF8E));
                                        rlBannerBg.setVisibility(View.GONE);
                                        statusBarView.setBackgroundColor(getResources().getColor(R.color.color13BF8E));
                                    }
                                }
                            }
                            if ("DGG_HOME_SALE_TOP_AD".equals(relationBean.getCode())) {//首页商品表top。 大图
                                String ext1 = relationBean.getExt1();
                                if (!TextUtils.isEmpty(ext1) && ext1.equals(adDataBean.getCode())) {
                                    List<HomeAdBean.AdBean.AdDataBean.DataBean> homeSaleTopAd = adDataBean.getData();
                                    if (homeSaleTopAd != null && homeSaleTopAd.size() > 0) {
                                        // Only the first entry is used. It is stored in the field
                                        // that the large tile's click listener reads.
                                        dataBean = homeSaleTopAd.get(0);
                                        if (dataBean != null) {
                                            DggImageLoader.getInstance().loadRoundedCornersImage(getmBaseQdsActivity(),
                                                    dataBean.getAdMaterial(), ivFlashSaleOne,
                                                    R.mipmap.app_default_home_formats, 4);
                                            ivFlashSaleOne.setVisibility(View.VISIBLE);
                                        } else {
                                            ivFlashSaleOne.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ivFlashSaleOne.setVisibility(View.GONE);
                                    }
                                }
                            }
                            if ("DGG_HOME_SALE_TOP_SMALL_TOP_AD".equals(relationBean.getCode())) {//首页类目表上边
                                String ext1 = relationBean.getExt1();
                                if (!TextUtils.isEmpty(ext1)) {
                                    Log.i("", "refreshData: ---->" + ext1);
                                    if (ext1.equals(adDataBean.getCode())) {
                                        List<HomeAdBean.AdBean.AdDataBean.DataBean> dggHomeSaleTopSmallTopAd = adDataBean.getData();
                                        if (dggHomeSaleTopSmallTopAd != null && dggHomeSaleTopSmallTopAd.size() > 0) {
                                            dataBeanTwo = dggHomeSaleTopSmallTopAd.get(0);
                                            // Unlike the large tile, this tile also needs a
                                            // non-empty image URL before it is shown.
                                            if (dataBeanTwo != null && !TextUtils.isEmpty(dataBeanTwo.getAdMaterial())) {
                                                DggImageLoader.getInstance().loadRoundedCornersImage(getmBaseQdsActivity(),
                                                        dataBeanTwo.getAdMaterial(), ivFlashSaleTwo,
                                                        R.mipmap.app_default_home_formats_long, 4);
                                                ivFlashSaleTwo.setVisibility(View.VISIBLE);
                                            } else {
                                                ivFlashSaleTwo.setVisibility(View.GONE);
                                            }
                                        } else {
                                            ivFlashSaleTwo.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                            if ("DGG_HOME_SALE_TOP_SMALL_BOTTOM_AD".equals(relationBean.getCode())) {//首页类目表下边
                                String ext1 = relationBean.getExt1();
                                if (!TextUtils.isEmpty(ext1) && ext1.equals(adDataBean.getCode())) {
                                    List<HomeAdBean.AdBean.AdDataBean.DataBean> dggHomeSaleTopSmallBottomAd = adDataBean.getData();
                                    if (dggHomeSaleTopSmallBottomAd != null && dggHomeSaleTopSmallBottomAd.size() > 0) {
                                        dataBeanThree = dggHomeSaleTopSmallBottomAd.get(0);
                                        if (dataBeanThree != null && !TextUtils.isEmpty(dataBeanThree.getAdMaterial())) {
                                            DggImageLoader.getInstance().loadRoundedCornersImage(getmBaseQdsActivity(),
                                                    dataBeanThree.getAdMaterial(), ivFlashSaleThree,
                                                    R.mipmap.app_default_home_formats_long, 4);
                                            ivFlashSaleThree.setVisibility(View.VISIBLE);
                                        } else {
                                            ivFlashSaleThree.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ivFlashSaleThree.setVisibility(View.GONE);
                                    }
                                }
                            }
                            if ("DGG_HOME_SALE_BANNER".equals(relationBean.getCode())) {//类目来表广告轮播
                                String ext1 = relationBean.getExt1();
                                if (!TextUtils.isEmpty(ext1) && ext1.equals(adDataBean.getCode())) {
                                    dggHomeSaleBanner = adDataBean.getData();
                                    if (dggHomeSaleBanner != null && dggHomeSaleBanner.size() > 0) {
                                        advFlashSaleList.clear();
                                        for (int k = 0; k < dggHomeSaleBanner.size(); k++) {
                                            AdvListBean advListBean = new AdvListBean();
                                            HomeAdBean.AdBean.AdDataBean.DataBean dataBean = dggHomeSaleBanner.get(k);
                                            advListBean.setImgUrl(dataBean.getAdMaterial());
                                            // Banner entries here take their colour string from
                                            // ext1, the same field that the gallery click uses as
                                            // the route.
                                            advListBean.setColor(dataBean.getExt1());
                                            advFlashSaleList.add(advListBean);
                                        }
                                        gvTwo.setVisibility(View.VISIBLE);
                                        gvTwo.loadData(advFlashSaleList);
                                    } else {
                                        gvTwo.setVisibility(View.GONE);
                                    }
                                }
                            }
                            if ("DGG_HOME_SALE_BOTTOM_AD".equals(relationBean.getCode())) {//首页商品表中边
                                String ext1 = relationBean.getExt1();
                                if (!TextUtils.isEmpty(ext1) && ext1.equals(adDataBean.getCode())) {
                                    dggHomeSaleBottomAd = adDataBean.getData();
                                    if (dggHomeSaleBottomAd != null && dggHomeSaleBottomAd.size() > 0) {
                                        mFlashSaleList.clear();
                                        for (int k = 0; k < dggHomeSaleBottomAd.size(); k++) {
                                            MyIconModel myIconModel = new MyIconModel();
                                            // Only non-null entries become grid icons.
                                            // dataBeanVpTwo ends the loop holding the last entry
                                            // visited.
                                            dataBeanVpTwo = dggHomeSaleBottomAd.get(k);
                                            if (dataBeanVpTwo != null) {
                                                myIconModel.setIconId(dataBeanVpTwo.getAdMaterial());
                                                myIconModel.setName(dataBeanVpTwo.getAdMaterialName());
                                                mFlashSaleList.add(myIconModel);
                                            }
                                        }
                                        vpGridViewAd.setVisibility(View.VISIBLE);
                                        vpGridViewAd.setData(mFlashSaleList);
                                    } else {
                                        vpGridViewAd.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // Builds the hot-sale grid icons from each non-null entry's image and
                            // name. An empty matching block hides the grid.
                            if ("DGG_HOME_HOT_TOP_AD".equals(relationBean.getCode())) {//首页商品表底部 top
                                String ext1 = relationBean.getExt1();
                                if (!TextUtils.isEmpty(ext1) && ext1.equals(adDataBean.getCode())) {
                                    dggHomeHotTopAd = adDataBean.getData();
                                    if (dggHomeHotTopAd != null && dggHomeHotTopAd.size() > 0) {
                                        mHotSaleProductsList.clear();
                                        for (int k = 0; k < dggHomeHotTopAd.size(); k++) {
                                            MyIconModel myIconModel = new MyIconModel();
                                            HomeAdBean.AdBean.AdDataBean.DataBean dataBean = dggHomeHotTopAd.get(k);
                                            if (dataBean != null) {
                                                myIconModel.setIconId(dataBean.getAdMaterial());
                                                myIconModel.setName(dataBean.getAdMaterialName());
                                                mHotSaleProductsList.add(myIconModel);
                                            }
                                        }
                                        pgvAdHotSaleProducts.setVisibility(View.VISIBLE);
                                        pgvAdHotSaleProducts.setData(mHotSaleProductsList);
                                    } else {
                                        pgvAdHotSaleProducts.setVisibility(View.GONE);
                                    }
                                }
                            }

                            if ("DGG_HOME_HOT_BANNER".equals(relationBean.getCode())) {//首页商品表底部 轮播
                                String ext1 = relationBean.getExt1();
                                if (!TextUtils.isEmpty(ext1) && ext1.equals(adDataBean.getCode())) {
                                    dggHomeHotBanner = adDataBean.getData();
                                    if (dggHomeHotBanner != null && dggHomeHotBanner.size() > 0) {
                                        advHotSaleProductsList.clear();
                                        for (int k = 0; k < dggHomeHotBanner.size(); k++) {
                                            AdvListBean advListBean = new AdvListBean();
                                            HomeAdBean.AdBean.AdDataBean.DataBean dataBean = dggHomeHotBanner.get(k);
                                            advListBean.setImgUrl(dataBean.getAdMaterial());
                                            advListBean.setColor(dataBean.getExt1());
                                            advHotSaleProductsList.add(advListBean);
                                        }
                                        gvThree.setVisibility(View.VISIBLE);
                                        gvThree.loadData(advHotSaleProductsList);
                                    } else {
                                        gvThree.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // adMaterialDes goes to the title view and adMaterial to the
                            // description view. An empty string leaves that view in its previous
                            // state rather than hiding it.
                            if ("DGG_HOME_HOT_TITLE_AD".equals(relationBean.getCode())) {//文字,爆款商品
                                String ext1 = relationBean.getExt1();
                                if (!TextUtils.isEmpty(ext1) && ext1.equals(adDataBean.getCode())) {
                                    List<HomeAdBean.AdBean.AdDataBean.DataBean> hotData = adDataBean.getData();
                                    if (hotData != null && hotData.size() > 0) {
                                        HomeAdBean.AdBean.AdDataBean.DataBean dataBean = hotData.get(0);
                                        if (dataBean != null) {
                                            String adMaterialDes = dataBean.getAdMaterialDes();
                                            if (!TextUtils.isEmpty(adMaterialDes)) {
                                                tvTitleHotSale.setText(adMaterialDes);
                                                tvTitleHotSale.setVisibility(View.VISIBLE);
                                            }
                                            String adMaterial = dataBean.getAdMaterial();
                                            if (!TextUtils.isEmpty(adMaterial)) {
                                                tvDesHotSale.setText(adMaterial);
                                                tvDesHotSale.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        tvTitleHotSale.setVisibility(View.GONE);
                                        tvDesHotSale.setVisibility(View.GONE);
                                    }
                                }
                            }

                            // Same mapping as the hot-sale title. The shared container is shown as
                            // soon as either text is set and hidden only when the block has no
                            // entries.
                            if ("DGG_HOME_SALE_TITLE_AD".equals(relationBean.getCode())) {//文字,闪业绩
                                String ext1 = relationBean.getExt1();
                                if (!TextUtils.isEmpty(ext1) && ext1.equals(adDataBean.getCode())) {
                                    List<HomeAdBean.AdBean.AdDataBean.DataBean> hotData = adDataBean.getData();
                                    if (hotData != null && hotData.size() > 0) {
                                        HomeAdBean.AdBean.AdDataBean.DataBean dataBean = hotData.get(0);
                                        if (dataBean != null) {
                                            String adMaterialDes = dataBean.getAdMaterialDes();
                                            if (!TextUtils.isEmpty(adMaterialDes)) {
                                                tvTitleFlashSale.setText(adMaterialDes);
                                                tvTitleFlashSale.setVisibility(View.VISIBLE);
                                                rlTitleFlashSale.setVisibility(View.VISIBLE);
                                            }
                                            String adMaterial = dataBean.getAdMaterial();
                                            if (!TextUtils.isEmpty(adMaterial)) {
                                                tvDesFlashSale.setText(adMaterial);
                                                tvDesFlashSale.setVisibility(View.VISIBLE);
                                                rlTitleFlashSale.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        tvTitleFlashSale.setVisibility(View.GONE);
                                        tvDesFlashSale.setVisibility(View.GONE);
                                        rlTitleFlashSale.setVisibility(View.GONE);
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
     * 轮播变化处理
     */
    private void setBannerBg() {
        // Color.parseColor accepts forms such as "#FF5500" or "#80FF5500". A null or malformed
        // string, or an mPosition outside advList, throws; the catch block logs it and the
        // previous colour stays in place.
        try {
            color = Color.parseColor(advList.get(mPosition).getColor());
            rlBannerBg.setBackgroundColor(color);
            llTopBg.setBackgroundColor(color);
            statusBarView.setBackgroundColor(color);
            // The refresh layout takes the colour as well, so the area revealed by a pull matches
            // the header.
            dsrlHome.setBackgroundColor(color);
            dsv.setBgColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Paints the same five views with the given colour but leaves the color field unchanged, so a
     * later setTopBgWhite uses the stored colour instead.
     */
    private void setBannerBg(int color) {
        try {
            rlBannerBg.setBackgroundColor(color);
            llTopBg.setBackgroundColor(color);
            statusBarView.setBackgroundColor(color);
            dsrlHome.setBackgroundColor(color);
            dsv.setBgColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开机图下载
     */
    private void downLoadStartAd(final String picUrl) {
        // Returns at once for a null or empty URL, so no permission prompt appears when there is
        // nothing to download.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        PermissionUtil.requestPermission(this, DOWNLOAD_PERMISSION, new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                DownloadPictureUtil.downloadPicture(getmBaseQdsActivity(), picUrl);
            }

            @Override
            public void onFailed(ArrayList<String> deniedPermissions) {
            }
        });
    }

    private void setProductsData(List<HomeTheSecondaryFormatsBean.DataBean> mTitles) {
        // Does nothing unless the adapter and both views exist. On each call it reattaches the
        // adapter and resets the tab, bold title and page to index 0.
        if (formatsAdapter != null && vpHome != null && stlFormats != null) {
            formatsAdapter.setData(mTitles);
            vpHome.setAdapter(formatsAdapter);
            stlFormats.setViewPager(vpHome);
            stlFormats.setCurrentTab(0);
            stlFormats.setTextBold(0);
            vpHome.setCurrentItem(0);
        }
    }

    /**
     * AppBar 滚动时切换轮播、返回顶部按钮及顶部样式
     */
    private void initAppbarAlphaChangeRules() {
        // A null outline provider removes the app bar's elevation shadow, while the collapsing
        // layout keeps a plain rectangular outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abl.setOutlineProvider(null);
            ctl.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        abl.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. With 5 dp at 15 px, an offset of −20 stops the banner and −10 starts
                // it again.
                if (-DensityUtil.dip2px(getContext(), 5) > verticalOffset) {
                    gvOne.stopImageCycle();
                } else {
                    gvOne.startImageCycle();
                }
                int height = appBarLayout.getHeight();
                int tabStripHeight = rlSlidingTabLayout.getHeight();
                int toolbarHeight = DensityUtil.dip2px(getmBaseQdsActivity(), tabStripHeight);
                Log.i("", "onOffsetChanged: --->" + Math.abs(verticalOffset) + "----" + height);
                // Shows the button once the bar has collapsed down to the tab strip. Example: a
                // bar 900 high with a 120-high strip shows it from an offset of −780.
                if (Math.abs(verticalOffset) >= (height - tabStripHeight)) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
                // Past 10 px of scroll the header switches to white with dark icons; near the top
                // it returns to the banner colour.
                if (Math.abs(verticalOffset) >= 10) {
                    setTopBgBlack();
                } else {
                    setTopBgWhite();
                }
            }
        });
    }

    private void setTopBgWhite() {
        dsv.setDsVBg(false, R.mipmap.app_icon_home_multi_w);
        dsv.setBgColor(color);
        statusBarView.setBackgroundColor(color);
        rlBannerBg.setBackgroundColor(color);
    }

    private void setTopBgBlack() {
        dsv.setDsVBg(true, R.mipmap.app_icon_home_multi_black);
        dsv.setBgColor(getResources().getColor(R.color.colorFFFFFF));
        statusBarView.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        rlBannerBg.setBackgroundColor(getResources().getColor(R.color.colorFFFFFF));
        // Switches the status bar to dark icons so they stay visible on the white header.
        ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The application-level call that the city dialog also makes before broadcasting a new
        // city.
        DggApplication.getInstance().onDestroy();
    }

    /**
     * This subscriber is sticky, so a REFRESH_CITY_DATA city change posted while the fragment was
     * stopped is still delivered once it registers in onStart. It redraws the cached home content
     * for the new city.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.getType()) {
            case EventType.REFRESH_CITY_DATA:
                dsv.getTvLbs().setText(CityHelper.getInstance().getCity());
                String homeConten = DggSPTools.getStringData(getmBaseQdsActivity(), HOME_CONTEN);
                HomeAdBean homeAdBean = GsonUtils.getObject(homeConten, HomeAdBean.class);
                refreshData(homeAdBean);
                break;
        }
    }


    @OnClick({R.id.iv_back_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_top:   //返回顶部
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The button is hidden straight away. The scroll listener shows it again only
                // after the bar has collapsed.
                scrollToTop();
                ivBackTop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 返回到顶部
     */
    public void scrollToTop() {
        // Scrolls the current tab's content first. A null fragment, for example before any tabs
        // exist, skips this step.
        FormatsFragment currentFragment = formatsAdapter.getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.scrollToTop();
        }
        final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)
                abl.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            // Only a bar that is not already at offset 0 is reset and expanded with animation.
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                abl.setExpanded(true, true);
            }
        }
        // Restores the banner colour for the current position and the coloured header, since
        // expanding brings the banner back into view.
        setBannerBg();
        setTopBgWhite();
    }

    /**
     * Loads the home and nav menus from the server. On success with code 200 the response is
     * cached under MENU_CONTENT_STR, or the cache is cleared to "" when the data is empty, and
     * then a REFRESH_TOOL event is posted. Every outcome ends the refresh animation.
     */
    public void getMyItemList() {
        // Both menu codes are requested in one call, and menuContent later separates the response
        // by these same codes.
        List<String> codes = new ArrayList<>();
        codes.add(DGG_HOME_MENU);
        codes.add(DGG_NAV_MENU);
        // Besides the codes, the request carries the domain's system and client codes, the app
        // version name and the install channel.
        ApiHelper.getMyItemApi().getListBySysIdAndCodesHome(new CBackBean(codes,
                DomainConfig.getDomain().getSysCode(), DomainConfig.getDomain().getClientCode(),
                String.valueOf(DeviceUtil.getVerName(DggApplication.getInstance())),
                AndroidUtils.getChannel(DggApplication.getInstance())))
                .compose(Transformer.<BaseData<List<MyMenuBean>>>switchSchedulers())
                .subscribe(new DggCommonObserver<List<MyMenuBean>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Shows the error, then ends the refresh animation so the pull indicator
                        // does not stay visible.
                        getmBaseQdsActivity().showErrorToast(errorMsg);
                        if (dsrlHome != null) {
                            dsrlHome.finish();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseData<List<MyMenuBean>> listBaseData) {
                        Log.i("", "onSuccess: ------>" + listBaseData);
                        // A response whose code is not 200 leaves both the cache and the menus as
                        // they were; only the refresh animation is ended.
                        if (listBaseData != null && listBaseData.getCode() == 200) {
                            List<MyMenuBean> data = listBaseData.getData();
                            if (data != null && data.size() > 0) {
                                String menuContentStr = GsonUtils.parseJsonToString(listBaseData);
                                DggSPTools.saveStringData(getmBaseQdsActivity(), MENU_CONTENT_STR, menuContentStr);
                            } else {
                                // An empty menu list clears the cache, so the next cold start has
                                // no cached menus to apply.
                                DggSPTools.saveStringData(getmBaseQdsActivity(), MENU_CONTENT_STR, "");
                            }
                            menuContent(listBaseData, DGG_HOME_MENU, DGG_NAV_MENU);
                            // REFRESH_TOOL is posted only after the menus have been applied. Other
                            // subscribers are not shown here.
                            EventBus.getDefault().post(new Event(EventType.REFRESH_TOOL));
                        }
                        if (dsrlHome != null) {
                            dsrlHome.finish();
                        }
                    }

                    @Override
                    public void onCallBackFail(BaseData<List<MyMenuBean>> data) {
                        if (data != null) {
                            // Shows the server message when the failed response carries one, and
                            // ends the refresh animation in either case.
                            getmBaseQdsActivity().showErrorToast(data.getMessage());
                        }
                        if (dsrlHome != null) {
                            dsrlHome.finish();
                        }
                    }
                });
    }

    /**
     * Picks the nav and home menus out of a menu response by their code and rebuilds the top-right
     * bubble menu and the middle icon grid. Only a response with code 200 is used. When it has no
     * data, both the grid and the user-centre icon are hidden. When two entries share a code, the
     * later one wins. The caller passes the home and nav menu codes to match.
     */
    private void menuContent(BaseData<List<MyMenuBean>> listBaseData, String homeMenuCode, String navMenuCode) {
        if (listBaseData != null && listBaseData.getCode() == 200) {
            List<MyMenuBean> data = listBaseData.getData();
            if (data != null && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    MyMenuBean myMenuBean = data.get(i);
                    if (myMenuBean != null) {
                        String code = myMenuBean.getCode();
                        // A code missing from this response leaves the previous dggHomeMenu or
                        // dggNavMenu in place.
                        if (homeMenuCode.equals(code)) {
                            dggHomeMenu = myMenuBean.getMenuMsgs();
                        } else if (navMenuCode.equals(code)) {
                            dggNavMenu = myMenuBean.getMenuMsgs();
                            if (null != dsv) {
                                dsv.setDsVBg(false, R.mipmap.app_icon_home_multi_w);
                            }
                        }
                    }
                }
                if (dggNavMenu != null && dggNavMenu.size() >= 1) {
                    Comparator<MenuMsgsBean> sortNumComparator = new Comparator<MenuMsgsBean>() {
                        @Override
                        public int compare(MenuMsgsBean o1, MenuMsgsBean o2) {
                            // Orders entries by ascending sortNum.
                            if (o1.getSortNum() > o2.getSortNum()) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    };
                    Collections.sort(dggNavMenu, sortNumComparator);
                    dsv.getIvUserCenter().setVisibility(View.VISIBLE);
                    mTopMenu.clear();
                    for (int i = 0; i < dggNavMenu.size(); i++) {
                        MenuMsgsBean menuMsgsBean = dggNavMenu.get(i);
                        if (menuMsgsBean != null) {
                            MyIconModel myIconModel = new MyIconModel();
                            myIconModel.setName(menuMsgsBean.getName());
                            myIconModel.setIconId(menuMsgsBean.getIconUrl());
                            mTopMenu.add(myIconModel);
                        }
                    }
                    // Height worked example: 2 entries give (2+1)×44 = 132 dp, 3 give 176 dp, and
                    // 4 or more are capped at 220 dp.
                    builder.setHeight(DensityUtil.dip2px(getmBaseQdsActivity(), mTopMenu.size() >= 4 ? 220 : (mTopMenu.size() + 1) * 44));
                    // The dialog is rebuilt because the new height only takes effect in a new
                    // build.
                    build = builder.build();
                    dggHomeRightAdapter.setData(mTopMenu);
                    // Reapplies the coloured header, since showing the user-centre icon follows
                    // the call to setDsVBg above.
                    setTopBgWhite();
                } else {
                    dsv.getIvUserCenter().setVisibility(View.GONE);
                }
                if (dggHomeMenu != null && dggHomeMenu.size() > 0) {
                    vpGridView.setVisibility(View.VISIBLE);
                    mList.clear();
                    // 用Collections的sort方法来实现排序
                    Comparator<MenuMsgsBean> sortNumComparator = new Comparator<MenuMsgsBean>() {
                        @Override
                        public int compare(MenuMsgsBean o1, MenuMsgsBean o2) {
                            if (o1.getSortNum() > o2.getSortNum()) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    };
                    Collections.sort(dggHomeMenu, sortNumComparator);
                    for (int i = 0; i < dggHomeMenu.size(); i++) {
                        MenuMsgsBean menuMsgsBean = dggHomeMenu.get(i);
                        if (menuMsgsBean != null) {
                            MyIconModel myIconModel = new MyIconModel();
                            myIconModel.setName(menuMsgsBean.getName());
                            myIconModel.setIconId(menuMsgsBean.getIconUrl());
                            myIconModel.setIconLableId(menuMsgsBean.getFiled1());
                            mList.add(myIconModel);
                        }
                    }
                    // With at least ten entries, pages hold ten cells over two lines of five.
                    // Fewer entries give pages of five on one line, matching the five columns set
                    // in initView.
                    if (dggHomeMenu != null && dggHomeMenu.size() >= 10) {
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
                }
            } else {
                // A successful response with no menu data hides both the grid and the user-centre
                // icon.
                vpGridView.setVisibility(View.GONE);
                dsv.getIvUserCenter().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Can be called before the views are bound, when gvOne is still null.
        if (gvOne == null) return;
        if (isVisibleToUser) {
            System.out.println("======>当前可见");
            // Cycling runs only while the fragment is visible to the user.
            gvOne.startImageCycle();
        } else {
            System.out.println("======>不可见");
            gvOne.stopImageCycle();
        }
    }

    /**
     * 高德定位监听
     */
    private class DggAMapLocation implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // An empty city name falls back to the fixed default city, and the location listener
            // stays registered.
            if (TextUtils.isEmpty(aMapLocation.getCity())) {
                dsv.getTvLbs().setText("成都");
                CityHelper.getInstance().setCity("成都");
            } else {
                String city = aMapLocation.getCity();
                // Drops the last character of the returned name, so a five-character name keeps
                // its first four. The listener is then removed, so only the first non-empty city
                // is used.
                String newCityName = city.substring(0, city.length() - 1);
                dsv.getTvLbs().setText(newCityName);
                DggApplication.getInstance().stopLocation(dggAMapLocation);
                CityHelper.getInstance().setCity(newCityName);
            }
        }
    }
}
