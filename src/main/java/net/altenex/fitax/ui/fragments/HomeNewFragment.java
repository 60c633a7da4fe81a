/*
 * Runs the app's home screen: a header, search marquees and a swipe-disabled ViewPager2 that holds
 * three tab fragments (service, case, tools). Home data comes first from a SharedPreferences cache
 * and then from the presenter. distributionData turns it into fields and an ad map keyed by
 * placement code, and refreshData hands those to the tabs. The tabs call back into this fragment
 * on scroll, banner and touch events, and those callbacks switch the header between transparent,
 * dark and collapsed styles. An activity ad drives both a full-screen popup and a shaking floating
 * button, and EventBus events refresh the login banner, the city and the tabs' scroll positions.
 */
package net.altenex.fitax.ui.fragments;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.altenex.library.data.userinfo.CityHelper;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.leeiidesu.permission.callback.OnPermissionResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import net.altenex.fitax.DggApplication;
import net.altenex.fitax.R;
import net.altenex.fitax.adapter.HomeDialogCaseAdapter;
import net.altenex.fitax.adapter.MainHomePagerAdapter;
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
import net.altenex.fitax.ui.fragments.newHome.NewCaseFragment;
import net.altenex.fitax.ui.fragments.newHome.NewServiceFragment;
import net.altenex.fitax.ui.fragments.newHome.NewToolsFragment;
import net.altenex.fitax.ui.fragments.newHome.OnFragmentHandleCallBack;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggSPTools;
import net.altenex.fitax.uitls.DownloadPictureUtil;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.MobClickAgentManager;
import net.altenex.fitax.uitls.PermissionUtil;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.uitls.bj.GsonUtils;
import net.altenex.dggutil.SPUtils;
import net.altenex.fitax.view.HomeFirstView;
import net.altenex.fitax.widgets.HomeTitleLayout;
import net.altenex.fitax.widgets.banner.AdvListBean;
import net.altenex.fitax.widgets.fabs.ShakeFab;
import net.altenex.fitax.widgets.marqueeview.MarqueeView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeNewFragment extends DggMVPBaseFragment<HomeFirstView, HomeFirstPresenter> implements HomeFirstView {
    @BindView(R.id.iv_lbs_icon)
    ImageView ivLbsIcon;
    @BindView(R.id.tv_lbs)
    TextView tvLbs;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.vp_main)
    ViewPager2 vpMain;
    @BindView(R.id.mv_hid)
    MarqueeView mvHid;
    @BindView(R.id.home_title_layout)
    HomeTitleLayout homeTitleLayout;
    @BindView(R.id.mv_show)
    MarqueeView mvShow;
    @BindView(R.id.ll_show_title_search)
    LinearLayout llShowTitleSearch;
    /**
     * Tab titles by index; the order must match mFragments, because a title's index is passed
     * straight to vpMain.setCurrentItem, and the last index is treated as the tools tab.
     */
    String[] title = {"服务", "案例", "工具"};
    NewServiceFragment serviceFragment = new NewServiceFragment();
    NewCaseFragment caseFragment = new NewCaseFragment();
    NewToolsFragment toolsFragment = new NewToolsFragment();
    @BindView(R.id.hot_text)
    TextView hotText;
    @BindView(R.id.hot_icon)
    ImageView hotIcon;
    @BindView(R.id.heat)
    TextView heat;
    @BindView(R.id.comprehensive)
    TextView comprehensive;
    @BindView(R.id.ll_show_pop)
    LinearLayout llShowPop;
    @BindView(R.id.fab)
    ShakeFab shakeFab;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    List<HomeAllBean.PopularBean> popular;
    @BindView(R.id.ll_main_search)
    LinearLayout llMainSearch;
    private MainHomePagerAdapter adapter;
    /**
     * Filled by initFragment in the order service, case, tools, which gives pager indices 0, 1 and
     * 2.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<HomeAllBean.ArticlePortalBean.RowsBean> articlePortal;
    private String route;
    private List<HomeAllBean.BroadcastBean> broadcast;
    private List<HomeAllBean.LabelBean> label;
    private List<HomeAllBean.CateBean> cate;
    /**
     * Maps a placement code taken from a relation entry to the ad items of the matching ad group.
     * It is never cleared, so a code absent from a later response keeps its earlier list.
     */
    private HashMap<String, List<HomeAllBean.AdBean.AdDataBean.DataBean>> adDataMap = new HashMap<>();
    /**
     * Guards the floating button's shake animation so that onStart and onResume, which both call
     * setFabStart, start it only once until setFabStop resets the flag.
     */
    private boolean animalIsStart = false;
    /**
     * Set when the popup was requested before its ad data existed; onActionSuccess then shows the
     * popup even if a launch ad or guide page is pending.
     */
    private boolean isNetWorkDelay = false;
    @BindView(R.id.rl_lbs)
    RelativeLayout rlLbs;
    @BindView(R.id.ll_scroll_title)
    RelativeLayout ll_scroll_title;
    private String adMaterial;
    private String adMaterialLink;
    private AdItemBean adItemBean;
    private ImageView activityImage;
    private PopupWindow actionPop;
    /**
     * Storage permissions requested before the launch-ad picture is downloaded.
     */
    private String[] DOWNLOAD_PERMISSION = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Chooses the search type passed by jumpToSearch: 0 sends "product", anything else sends
     * "caseInfo". Only the tabs' clickItem callbacks change it.
     */
    private int currentPosition = 0;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    /**
     * Last tag data received in getTag; change() reads it to rebuild the visible marquee. It stays
     * null until getTag runs.
     */
    TagBean bean;

    /**
     * Shows the activity popup right away when the ad image, link and item are already loaded and
     * the host activity is on page 0. Otherwise it hides any popup, marks the request as delayed
     * and asks the presenter again, so onActionSuccess will show the popup when the data arrives.
     * The cast requires the host to be a NewMainActivity.
     */
    public void getActionData() {
        if (!StringUtil.isNullOrEmpty(adMaterial) && !StringUtil.isNullOrEmpty(adMaterialLink) && adItemBean != null && ((NewMainActivity) getActivity()).getCurrentItem() == 0) {
            isNetWorkDelay = false;
            showActionPop();
        } else {
            cancelPop();
            isNetWorkDelay = true;
            mPresenter.getActionData();
        }
    }

    /**
     * Undoes showActionPop: it shows the floating button, restores full window alpha and dismisses
     * the popup if it is showing. actionPop must already have been built by initData.
     */
    public void cancelPop() {
        if (shakeFab != null) {
            shakeFab.setVisibility(View.VISIBLE);
        }
        setAlpha(1f);
        if (actionPop.isShowing()) {
            actionPop.dismiss();
        }
    }

    /**
     * Builds the full-screen, focusable activity popup once, from initData, and stores its image
     * view in activityImage so that onActionSuccess can load the ad picture into it later.
     */
    private PopupWindow initActionPop() {
        View viewRoot = LayoutInflater.from(getContext()).inflate(R.layout.item_activity_pop, null);
        PopupWindow actionPop = new PopupWindow(viewRoot, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        actionPop.setFocusable(true); // 设置PopupWindow可获得焦点
        activityImage = viewRoot.findViewById(R.id.activityImage);
        ImageView activityClose = viewRoot.findViewById(R.id.activityClose);
        // Scales the root from 0 to 1 over 500 ms. The animator starts here, when the popup is
        // built, not each time it is shown.
        PropertyValuesHolder scale1_2X = PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 1f);
        PropertyValuesHolder scale1_2Y = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 1f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(viewRoot, scale1_2X, scale1_2Y);
        objectAnimator.setDuration(500);
        objectAnimator.start();
        // The close button only dismisses; the dismiss listener below restores the button and the
        // window alpha.
        activityClose.setOnClickListener(v -> {
            actionPop.dismiss();
        });
        // Tapping the picture dismisses the popup, routes to the ad's ext1 target, then parses
        // ext1 as JSON to report the click with its Android urlstr and position 0. Parse errors
        // are only logged.
        activityImage.setOnClickListener(v -> {
            actionPop.dismiss();
            if (adItemBean != null) {
                String ext1 = adItemBean.getExt1();
                DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                //上报活动点击
                try {
                    JsBean jsBean = GsonUtils.fromJson(ext1, JsBean.class);
                    if (jsBean.getAndroidParams() != null) {
                        MobClickAgentManager mobClickAgentManager = new MobClickAgentManager();
                        mobClickAgentManager.mobAdMyClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), 0);
                    }
                } catch (Exception e) {
                    LogUitls.logE(e.getCause() != null ? e.getCause().getMessage() : e.getMessage(), e.getMessage());
                }
            }
        });
        // Runs on every dismissal, whether from the close button, the picture, cancelPop or the
        // back key. TRANSLATION_X and TRANSLATION_Y are set to 100 px as absolute targets, so
        // repeated dismissals do not add up.
        actionPop.setOnDismissListener(() -> {
            PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 100);
            PropertyValuesHolder translationY = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 100);
            ObjectAnimator objectAnimatorTranslation = ObjectAnimator.ofPropertyValuesHolder(viewRoot, translationX, translationY);
            objectAnimatorTranslation.setDuration(1000);
            objectAnimatorTranslation.start();
            shakeFab.setVisibility(View.VISIBLE);
            setAlpha(1f);
        });
        return actionPop;
    }

    /**
     * Hides the floating button while the popup is up and dims the host window to 0.6 alpha; the
     * popup is anchored under ll_scroll_title.
     */
    private void showActionPop() {
        shakeFab.setVisibility(View.GONE);
        setAlpha(0.6f);
        actionPop.showAsDropDown(ll_scroll_title);
    }

    @Override
    public void onStart() {
        super.onStart();
        setFabStart();
    }

    /**
     * Starts the shake through shakeFab.post so that it runs after the view has been laid out. The
     * animalIsStart check inside the posted block keeps the later of the onStart and onResume
     * calls from starting it twice.
     */
    public void setFabStart() {
        //首页加载时，shakeFab设置状态
        shakeFab.post(() -> {
            if (!animalIsStart) {
                shakeFab.start(-1);
                animalIsStart = true;
            }
        });
    }

    /**
     * Sets the host window's alpha and turns on FLAG_DIM_BEHIND. Any exception, such as the
     * NullPointerException from requireNonNull when the fragment has no activity, is caught and
     * printed, so the call then does nothing.
     */
    public void setAlpha(float a) {
        try {
            WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow().getAttributes();
            lp.alpha = a;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getActivity().getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers for EventBus in onCreate and unregisters in onDestroy, so events are received for
     * the whole life of the fragment, including while its view is gone.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Stops the shake before unregistering from EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        setFabStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only stops the animation if setFabStart started it, then clears the flag so the next
     * setFabStart can start it again.
     */
    public void setFabStop() {
        if (animalIsStart) {
            shakeFab.stop();
            animalIsStart = false;
        }
    }

    /**
     * Delivered on the main thread because every branch touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // LOGIN_OUT_SUCCESS, LOGIN_SUCCESS and REFRESH_USER_DATA all only refresh the login banner.
        if (event.getType() == EventType.LOGIN_OUT_SUCCESS) {
            isLoginView();
        } else if (event.getType() == EventType.LOGIN_SUCCESS) {
            isLoginView();
        } else if (event.getType() == EventType.REFRESH_USER_DATA) {
            isLoginView();
        } else if (event.getType() == EventType.REFRESH_CITY_DATA) {//选择城市成功
            tvLbs.setText(CityHelper.getInstance().getCity());
            caseFragment.refreshData();
            serviceFragment.refreshData();
        } else if (event.getType() == EventType.CHANGE_MAIN_FRAGMENT_PAGE_INDEX) {
            homeTitleLayout.setCurrentPosition(2);
        } else if (event.getType() == 41) {
            caseFragment.fullScrollToTop();
            serviceFragment.fullScrollToTop();
        }
    }

    /**
     * true makes "comprehensive" orange and bold with "heat" grey and normal; false swaps the two
     * styles.
     */
    private void showTextColor(boolean bool) {
        comprehensive.setTextColor(ContextCompat.getColor(getmBaseActivity(), bool ? R.color.color_ff6600 : R.color.color_333333));
        heat.setTextColor(ContextCompat.getColor(getmBaseActivity(), bool ? R.color.color_333333 : R.color.color_ff6600));
        comprehensive.setTypeface(bool ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
        heat.setTypeface(bool ? Typeface.defaultFromStyle(Typeface.NORMAL) : Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Copies the parts of a response into fields and pairs each relation entry with the ad groups
     * whose code equals the relation's ext1. For example, a relation {code "DGG_START_AD", ext1
     * "g1"} and an ad group {code "g1", data [d0]} give adDataMap["DGG_START_AD"] = [d0]. If
     * several groups match one relation, the last one wins.
     */
    private void distributionData(HomeAllBean dataBean) {
        HomeAllBean.AdBean ad = dataBean.getAd();
        broadcast = dataBean.getBroadcast();
        label = dataBean.getLabel();
        cate = dataBean.getCate();
        // Also stores the city list in CityHelper; changeCity does nothing until this list is
        // non-empty.
        CityHelper.getInstance().setCityList(dataBean.getCity());//缓存城市数据
        // getArticlePortal() is dereferenced twice with no null check, so a response without it
        // throws here.
        articlePortal = dataBean.getArticlePortal().getRows();
        popular = dataBean.getPopular();
        route = dataBean.getArticlePortal().getRoute();
        cate = dataBean.getCate();
        // The ad map is left as it was when there is no ad block, or when either the relation list
        // or the ad data list is null or empty.
        if (ad != null) {
            List<HomeAllBean.AdBean.AdDataBean> adData = ad.getAdData();
            List<HomeAllBean.AdBean.RelationBean> relation = ad.getRelation();
            if (relation != null && relation.size() > 0 && adData != null && adData.size() > 0) {
                for (int i = 0; i < relation.size(); i++) {
                    HomeAllBean.AdBean.RelationBean relationBean = relation.get(i);
                    if (relationBean != null) {
                        for (int j = 0; j < adData.size(); j++) {
                            HomeAllBean.AdBean.AdDataBean adDataBean = adData.get(j);
                            if (adDataBean != null && relationBean.getExt1() != null && relationBean.getExt1().equals(adDataBean.getCode())) {
                                adDataMap.put(relationBean.getCode(), adDataBean.getData());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Placement codes used as keys in adDataMap and requested together through adAll.
     */
    public static class Constant {
        public static String NEWS_HOME_CONTENT = "news_home_content";//首页缓存
        //1.新首页的广告

        public static final String DGG_START_AD = "DGG_START_AD";//启动页
        public static final String DGG_NEW_HOME_SERVICE_COUPON = "DGG_NEW_HOME_SERVICE_COUPON";//卡券
        //顶部banner
        public static final String DGG_NEW_HOME_SERVICE_TOP_BANNER = "DGG_NEW_HOME_SERVICE_TOP_BANNER";
        //底部banner图
        public static final String DGG_NEW_HOME_SERVICE_BOTTOM_BANNER = "DGG_NEW_HOME_SERVICE_BOTTOM_BANNER";
        //活动名称
        public static final String DGG_NEW_HOME_SERVICE_ACTIVITY_TITLE = "DGG_NEW_HOME_SERVICE_ACTIVITY_TITLE";
        //顶部活动图
        public static final String DGG_NEW_HOME_SERVICE_ACTIVITY_TOP = "DGG_NEW_HOME_SERVICE_ACTIVITY_TOP";
        //底部活动图
        public static final String DGG_NEW_HOME_SERVICE_ACTIVITY_BOTTOM = "DGG_NEW_HOME_SERVICE_ACTIVITY_BOTTOM";
        //案例广告
        public static final String DGG_NEW_HOME_CASE_TOP_BANNER = "DGG_NEW_HOME_CASE_TOP_BANNER";//案例顶部广告
        public static final String DGG_NEW_HOME_CASE_ACTIVITY_TITLE = "DGG_NEW_HOME_CASE_ACTIVITY_TITLE";//案例活动名称
        public static final String DGG_NEW_HOME_CASE_ACTIVITY = "DGG_NEW_HOME_CASE_ACTIVITY";//案例活动图
        // 英文逗号，拼接字符串
        public static final String SEMICOLON = ",";
        /**
         * All ten placement codes joined with commas, with one trailing comma, and sent as a
         * single request in initData.
         */
        private static String adAll =
                DGG_NEW_HOME_SERVICE_TOP_BANNER + SEMICOLON +
                        DGG_NEW_HOME_SERVICE_COUPON + SEMICOLON +
                        DGG_NEW_HOME_SERVICE_ACTIVITY_TITLE + SEMICOLON +
                        DGG_NEW_HOME_SERVICE_ACTIVITY_TOP + SEMICOLON +
                        DGG_NEW_HOME_SERVICE_ACTIVITY_BOTTOM + SEMICOLON +
                        DGG_NEW_HOME_SERVICE_BOTTOM_BANNER + SEMICOLON +
                        DGG_START_AD + SEMICOLON +
                        DGG_NEW_HOME_CASE_TOP_BANNER + SEMICOLON +
                        DGG_NEW_HOME_CASE_ACTIVITY_TITLE + SEMICOLON +
                        DGG_NEW_HOME_CASE_ACTIVITY + SEMICOLON;//结尾加一个逗号
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_new;
    }

    /**
     * Restores the login banner, then builds the popup before getActionData is requested, because
     * onActionSuccess loads its picture into activityImage and shows actionPop. The cached home
     * data is then read, and the fresh home ads are requested with every placement code.
     */
    @Override
    public void initData() {
        super.initData();
        isLoginView();
        actionPop = initActionPop();
        // The cache only fills the fields and the launch-ad flags here; the tabs get data through
        // refreshData once getHomeAdSuccess runs.
        getHomeCacheData();
        showTextColor(true);
        mPresenter.getActionData();
        mPresenter.getHomeAd(Constant.adAll);
    }

    /**
     * Dark header used while a tab is scrolled part way: black icons, the normal title bar
     * visible, the sticky search and the case filter bar hidden, and a white top background.
     */
    public void closeTitleColor() {
        ivLbsIcon.setImageResource(R.mipmap.app_lbs_icon_black);
        ivMessage.setImageResource(R.mipmap.message_black);
        tvLbs.setTextColor(getResources().getColor(R.color.color_333));
        homeTitleLayout.setTitleNormalColor(R.color.color_333);
        homeTitleLayout.setTitleSelectColor(R.color.color_ff6600);
        llShowTitleSearch.setBackgroundResource(R.drawable.bg_app_search);
        llShowTitleSearch.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);
        llTop.setBackgroundResource(R.color.white);
        llShowPop.setVisibility(View.GONE);
    }

    /**
     * Reads the JSON that getHomeAdSuccess saved under HomeFirstFragment's cache key and replays
     * it. A missing or unparsable cache is ignored, and the finally block still requests the tag
     * data in every case.
     */
    private void getHomeCacheData() {
        try {
            String homeContent = DggSPTools.getStringData(getmBaseQdsActivity(), HomeFirstFragment.Constant.NEWS_HOME_CONTENT);
            HomeAllBean homeAdBean = net.altenex.fitax.uitls.GsonUtils.getObject(homeContent, HomeAllBean.class);
            if (homeAdBean != null) {
                distributionData(homeAdBean);
                startLoadAd();
            }
        } catch (Exception e) {
        } finally {
            mPresenter.getTagAll();
        }
    }

    /**
     * Keeps the "is_show_start_ad" flag in step with the data. It is true only when the
     * DGG_START_AD list has a non-null first item, whose picture is then downloaded and whose ext1
     * is stored under "dgg_start_ad"; in every other case it is false. onActionSuccess reads the
     * flag to decide whether its popup must wait.
     */
    private void startLoadAd() {
        if (adDataMap != null && adDataMap.size() > 0) {
            List<HomeAllBean.AdBean.AdDataBean.DataBean> dataBeans = adDataMap.get(Constant.DGG_START_AD);
            if (dataBeans != null && dataBeans.size() > 0) {
                HomeAllBean.AdBean.AdDataBean.DataBean dataBean = dataBeans.get(0);
                if (dataBean != null) {
                    //下载广告图
                    downLoadStartAd(dataBean.getAdMaterial());
                    //保存广告外链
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

    /**
     * Returns early on an empty URL. The download runs only once both storage permissions are
     * granted; a refusal just skips it.
     */
    private void downLoadStartAd(final String picUrl) {
        if (TextUtils.isEmpty(picUrl)) return;
        PermissionUtil.requestPermission(this, DOWNLOAD_PERMISSION, new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                DownloadPictureUtil.downloadPicture(getmBaseQdsActivity(), picUrl);
            }

            @Override
            public void onFailed(ArrayList<String> arrayList) {
            }
        });
    }

    /**
     * Shows the login banner only to logged-out users. Its close button hides it until the next
     * call, and the listeners are set again on every call, which replaces the earlier ones.
     */
    private void isLoginView() {
        if (DggUserHelper.isLogin()) {
            rlLogin.setVisibility(View.GONE);
        } else {
            rlLogin.setVisibility(View.VISIBLE);
        }
        rlLogin.findViewById(R.id.iv_btn).setOnClickListener(v -> {
            rlLogin.setVisibility(View.GONE);
        });
        rlLogin.findViewById(R.id.tv_login).setOnClickListener(view -> {
            //一键登录
            LoginHelper.oneKeyLogin(getmBaseQdsActivity());
        });
    }

    /**
     * The fragments and their callbacks are wired here, before selectCaseSelect registers on
     * caseFragment and the click listeners are set.
     */
    @Override
    public void initView() {
        super.initView();
        initTitleData();
        initFragment();
        initCallBack();
        selectCaseSelect();
        initLinsener();
    }

    /**
     * Every search entry point skips repeat taps through ClickUtil.isFastDoubleClick. The marquee
     * entries pass their visible text as the search word, while the two search bars open search
     * with no word.
     */
    private void initLinsener() {
        rlLbs.setOnClickListener(v -> changeCity());
        llMainSearch.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            jumpToSearch();
        });
        llShowTitleSearch.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            jumpToSearch();
        });
        mvHid.setOnItemClickListener((position, textView) -> {
            if (ClickUtil.isFastDoubleClick()) return;
            jumpToSearch(textView.getText().toString());
        });
        mvShow.setOnItemClickListener((position, textView) -> {
            if (ClickUtil.isFastDoubleClick()) return;
            jumpToSearch(textView.getText().toString());
        });

        // After routing and reporting the click, the shake always stops. animalIsStart stays true,
        // so onStart and onResume will not start it again until setFabStop has run.
        shakeFab.setOnFabClickListener(() -> {
            if (adItemBean != null) {
                String ext1 = adItemBean.getExt1();
                DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                //上报活动点击
                try {
                    JsBean jsBean = GsonUtils.fromJson(ext1, JsBean.class);
                    if (jsBean.getAndroidParams() != null) {
                        MobClickAgentManager mobClickAgentManager = new MobClickAgentManager();
                        mobClickAgentManager.mobAdMyClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), 0);
                    }
                } catch (Exception ignored) {
                }

            }
            shakeFab.stop();
        });
    }

    /**
     * 跳转修改地址
     */
    public void changeCity() {
        if (ClickUtil.isFastDoubleClick()) return;
        // The city list comes from distributionData, so the picker only opens once home data has
        // loaded from the cache or the network.
        if (CityHelper.getInstance().getCityList() == null || CityHelper.getInstance().getCityList().isEmpty()) {
            return;
        }
        // The listener saves the chosen city's name and code in CityHelper before the rest of the
        // app is told.
        new ChooseCityDialogFragment().setOnCityDialogListener(chooseCityBean -> {
            tvLbs.setText(chooseCityBean.getName());//切换城市
            CityHelper.getInstance().setCity(chooseCityBean.getName());//保存城市名称
            CityHelper.getInstance().setCityCode(chooseCityBean.getCode());//保存城市code
            // Runs before REFRESH_CITY_DATA is posted, so subscribers act on the new city code
            // after this call.
            DggApplication.getInstance().onDestroy();
            // This fragment also receives REFRESH_CITY_DATA, so its own handler reloads both tabs a
            // second time after the direct calls below.
            EventBus.getDefault().post(new Event(EventType.REFRESH_CITY_DATA));//选择城市成功，需要getCityCode
            caseFragment.refreshData();
            serviceFragment.refreshData();
        }).show(getChildFragmentManager());
    }

    /**
     * Collapsed header used once a tab scrolls past its header height: the normal title bar is
     * hidden and the compact search bar with its dark background takes its place.
     */
    public void closeTitleBar() {
        ivLbsIcon.setImageResource(R.mipmap.app_lbs_icon_black);
        ivMessage.setImageResource(R.mipmap.message_black);
        tvLbs.setTextColor(getResources().getColor(R.color.color_333));
        llShowTitleSearch.setBackgroundResource(R.drawable.bg_app_search_black);
        llShowTitleSearch.setVisibility(View.VISIBLE);
        homeTitleLayout.setTitleNormalColor(R.color.color_333);
        homeTitleLayout.setTitleSelectColor(R.color.color_ff6600);
        rlTitle.setVisibility(View.GONE);
        llTop.setBackgroundResource(R.color.white);
    }

    /**
     * Header over the banner at scroll 0: white icons and titles on a transparent top, with the
     * compact search hidden.
     */
    public void openTitleColor() {
        ivLbsIcon.setImageResource(R.mipmap.app_lbs);
        ivMessage.setImageResource(R.mipmap.message);
        tvLbs.setTextColor(getResources().getColor(R.color.white));
        llShowTitleSearch.setBackgroundResource(R.drawable.bg_app_search);
        llShowTitleSearch.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);
        homeTitleLayout.setTitleNormalColor(R.color.white);
        homeTitleLayout.setTitleSelectColor(R.color.white);
        llTop.setBackgroundResource(R.color.transparent);
    }

    /**
     * The case tab reports taps by view id. "hot" opens the type filter popup only when there are
     * types to show, while "heat" and "comprehensive" only restyle the sort labels. Unlike
     * onClickView, this path does not call setHot.
     */
    private void selectCaseSelect() {
        caseFragment.setOnCaseSelectListener(index -> {
            if (index == R.id.hot) {
                if (caseFragment == null || caseFragment.getTypes() == null || caseFragment.getTypes().size() == 0) {
                    return;
                }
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

    /**
     * Builds a drop-down under llShowPop that lists the case types in a three-column grid. Taps
     * toggle selection, "clean" clears it, and "sure" sends the selected codes to caseFragment.
     * The popup's final height is set after the first layout.
     */
    private void showDialog() {
        View inflate = View.inflate(getmBaseActivity(), R.layout.dialog_home_case_hot, null);
        RecyclerView contentRecycle = inflate.findViewById(R.id.content_recycle);
        LinearLayout top_layout = inflate.findViewById(R.id.top_layout);

        View line = inflate.findViewById(R.id.line);
        contentRecycle.setLayoutManager(new GridLayoutManager(getmBaseActivity(), 3));
        HomeDialogCaseAdapter homeDialogCaseAdapter = new HomeDialogCaseAdapter(getmBaseActivity(), caseFragment.getTypes());
        contentRecycle.setAdapter(homeDialogCaseAdapter);
        PopupWindow popupWindow = new PopupWindow(inflate
                , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimStyle);

        // A background drawable is set so that the outside-touch and back-key dismissal set below
        // take effect.
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(getmBaseActivity(), R.color.transparent));
        //设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(llShowPop);

        // Runs once after the grid's first layout, when the sizes can be measured, and then
        // removes itself.
        contentRecycle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Rows are types divided by 3, rounded up; for example, 7 types give 2 + 1 = 3
                // rows, and the height is 3 times the adapter's item height.
                int length = caseFragment.getTypes().size() / 3;
                if (caseFragment.getTypes().size() % 3 != 0) {
                    length = length + 1;
                }
                int height = 0;
                for (int i = 0; i < length; i++) {
                    height = height + homeDialogCaseAdapter.getHeight();
                }

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
                layoutParams.bottomMargin = DensityUtil.dip2px(line.getContext(), 15);

                // Grid height plus the measured top bar plus 15 dp, capped at three fifths of the
                // screen height; on a 2000 px screen the cap is 1200 px.
                int popupHeight = height + top_layout.getMeasuredHeight() + DensityUtil.dip2px(line.getContext(), 15);
                if (DensityUtil.getMobileHeight(getContext()) * 3 / 5 < popupHeight) {
                    popupHeight = DensityUtil.getMobileHeight(getContext()) * 3 / 5;
                }

                popupWindow.getContentView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, popupHeight));
                contentRecycle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Flips the selection flag of the tapped item only and redraws the grid.
        homeDialogCaseAdapter.addOnRecyclerViewLisener((view, position) -> {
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

        // Clears every selection but leaves the popup open.
        clean.setOnClickListener(v -> {
            List<CaseDialogBean> dataList = homeDialogCaseAdapter.getDataList();
            for (int i = 0; i < dataList.size(); i++) {
                CaseDialogBean caseDialogBean = dataList.get(i);
                caseDialogBean.setaBoolean(false);
            }
            homeDialogCaseAdapter.notifyDataSetChanged();
        });

        // Dismisses first, and dismissal runs the listener below right away, so
        // caseFragment.onDismiss receives the count before sure receives the codes.
        sure.setOnClickListener(v -> {
            popupWindow.dismiss();
            // Joins the selected type codes with a trailing comma; codes "a" and "c" give "a,c,",
            // and no selection gives an empty string.
            StringBuilder sb = new StringBuilder();
            for (CaseDialogBean t : caseFragment.getTypes()) {
                if (t.getaBoolean()) {
                    sb.append(t.getTypeCode()).append(",");
                }
            }
            caseFragment.sure(sb.toString());
        });

        // Counts the selections whenever the popup closes, whether through "sure", an outside tap
        // or the back key.
        popupWindow.setOnDismissListener(() -> {
            int selectedCount = 0;
            List<CaseDialogBean> dataList = homeDialogCaseAdapter.getDataList();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getaBoolean())
                    selectedCount++;
            }
            // With a selection the label stays bold orange and only the icon changes; with none
            // the label and arrow return to their normal style.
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
     * Both tabs report scroll, banner, touch and keyword events here so that the header, the
     * shared background and the floating button follow whichever tab is active.
     */
    private void initCallBack() {
        caseFragment.setOnFragmentHandleCallBack(new OnFragmentHandleCallBack() {
            @Override
            public void onScroll(int scrollY, int tabPosition) {
                // The threshold is the tab's header height plus the status bar height; with caseH
                // 600 and a 60 px status bar it is 660, so scrollY 700 collapses the header and
                // 300 gives the dark header.
                if (scrollY == caseFragment.getCaseH() + DensityUtil.getStatusBarHeight(getContext())) {
                    llMainSearch.setBackgroundResource(R.drawable.bg_app_search_black);
                    llMainSearch.setVisibility(View.GONE);
                }
                // Past the threshold, the header collapses and llShowPop, the case tab's sort and
                // filter bar, is shown.
                if (scrollY >= caseFragment.getCaseH() + DensityUtil.getStatusBarHeight(getContext())) {
                    closeTitleBar();
                    llShowPop.setVisibility(View.VISIBLE);
                    llMainSearch.setBackgroundResource(R.drawable.bg_app_search_black);
                    llMainSearch.setVisibility(View.GONE);
                    Log.d("NestedScrollView", "==========>1");
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
                } else if (scrollY == 0) {
                    openTitleColor();
                    llMainSearch.setBackgroundResource(R.drawable.bg_app_search);
                    llMainSearch.setVisibility(View.GONE);
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(false).init();
                    llShowPop.setVisibility(View.GONE);
                    Log.d("NestedScrollView", "==========>2");
                } else {
                    // Dark header with the main search bar shown, which happens only while the
                    // case tab sits between the top and the threshold.
                    closeTitleColor();
                    llMainSearch.setBackgroundResource(R.drawable.bg_app_search_black);
                    llMainSearch.setVisibility(View.VISIBLE);
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
                    Log.d("NestedScrollView", "==========>3");
                }
            }

            @Override
            public void onBannerChange(int position, AdvListBean bannerListBean) {
                if (llBg != null) {
                    // Color.parseColor requires a form such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException otherwise; the background is shared by all tabs.
                    llBg.setBackgroundColor(Color.parseColor(bannerListBean.getColor()));
                }
            }

            @Override
            public void clickItem(String word) {
                // Keywords from the case tab search case content.
                currentPosition = 1;
                jumpToSearch(word);
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the floating button while a finger is moving and shows it again on any
                // other action.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    shakeFab.setVisibility(View.GONE);
                } else {
                    shakeFab.setVisibility(View.VISIBLE);
                }
                // Returns false so the tab still handles the touch itself.
                return false;
            }

            @Override
            public void onBannerSelect(int position, AdvListBean advListBean) {
                bannerJump(position, advListBean);
            }
        });
        // Unlike the case tab, this handler uses the visibility of the service tab's own title
        // search as state, so each header change runs only once when a threshold is crossed.
        serviceFragment.setOnFragmentHandleCallBack(new OnFragmentHandleCallBack() {
            @Override
            public void onScroll(int scrollY, int tabPosition) {
                // Reaching exactly the threshold only hides the tab's title search; the collapse
                // in the next block then needs it to still be visible, so it does not run on that
                // event.
                if (scrollY == serviceFragment.getViewHeight() + DensityUtil.getStatusBarHeight(getContext()) && serviceFragment.getLlTitleSearch().getVisibility() == View.VISIBLE) {
                    serviceFragment.getLlTitleSearch().setVisibility(View.GONE);
                }
                // Past the threshold, the header collapses only if the tab's title search is still
                // visible, and that search is then hidden.
                if (scrollY >= serviceFragment.getViewHeight() + DensityUtil.getStatusBarHeight(getContext())) {
                    if (serviceFragment.getLlTitleSearch().getVisibility() == View.VISIBLE) {
                        closeTitleBar();
                        serviceFragment.getLlTitleSearch().setVisibility(View.GONE);
                        Log.d("NestedScrollView", "==========>1");
                        ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
                    }
                } else if (scrollY == 0) {
                    if (serviceFragment.getLlTitleSearch().getVisibility() == View.VISIBLE) {
                        openTitleColor();
                        serviceFragment.getLlTitleSearch().setVisibility(View.GONE);
                        ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(false).init();
                    }
                    Log.d("NestedScrollView", "==========>2");
                } else {
                    // Between the top and the threshold, the dark header is applied once, and
                    // showing the tab's title search marks that state.
                    if (serviceFragment.getLlTitleSearch().getVisibility() == View.GONE) {
                        closeTitleColor();
                        serviceFragment.getLlTitleSearch().setVisibility(View.VISIBLE);
                        ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
                    }
                    Log.d("NestedScrollView", "==========>3");
                }
            }

            @Override
            public void onBannerChange(int position, AdvListBean bannerListBean) {
                if (llBg != null) {
                    llBg.setBackgroundColor(Color.parseColor(bannerListBean.getColor()));
                }

            }

            @Override
            public void clickItem(String word) {
                // Keywords from the service tab search products.
                currentPosition = 0;
                jumpToSearch(word);
            }


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    shakeFab.setVisibility(View.GONE);
                } else {
                    shakeFab.setVisibility(View.VISIBLE);
                }
                return false;
            }

            @Override
            public void onBannerSelect(int position, AdvListBean advListBean) {
                bannerJump(position, advListBean);
            }
        });
    }

    /**
     * Routes only when ext1 is non-empty, then parses ext1 as JSON to report the top-banner click
     * with its urlstr and the banner position. Every exception, including a failed parse of a null
     * ext1, is swallowed after routing.
     */
    public void bannerJump(int position, AdvListBean bannerListBean) {
        if (bannerListBean != null) {
            try {
                String ext1 = bannerListBean.getExt1();
                if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(ext1)) {
                    DggRoute.buildStr(getmBaseQdsActivity(), ext1);
                }
                JsBean jsBean = GsonUtils.fromJson(ext1, JsBean.class);
                if (jsBean.getAndroidParams() != null) {
                    MobClickAgentManager mobClickAgentManager = new MobClickAgentManager();
                    mobClickAgentManager.mobAdTopClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), position);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Style for the tools tab: dark titles and icons, a dark status bar font, and the banner
     * background hidden.
     */
    private void chooseTools() {
        homeTitleLayout.setTitleNormalColor(R.color.color_333);
        homeTitleLayout.setTitleSelectColor(R.color.color_ff6600);
        llBg.setVisibility(View.GONE);
        ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
        ivLbsIcon.setImageResource(R.mipmap.app_lbs_icon_black);
        ivMessage.setImageResource(R.mipmap.message_black);
        tvLbs.setTextColor(getResources().getColor(R.color.color_333));
    }

    /**
     * Style for the service and case tabs: white titles and icons over the visible banner
     * background.
     */
    private void chooseNormal() {
        homeTitleLayout.setTitleNormalColor(R.color.white);
        homeTitleLayout.setTitleSelectColor(R.color.white);
        llBg.setVisibility(View.VISIBLE);
        ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(false).init();
        ivLbsIcon.setImageResource(R.mipmap.app_lbs);
        ivMessage.setImageResource(R.mipmap.message);
        tvLbs.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Tapping a title switches the pager, because user swiping is disabled.
     */
    private void initTitleData() {
        homeTitleLayout.setTitleList(title).
                setTitleSelectListener(new HomeTitleLayout.OnTitleSelectListener() {
                    @Override
                    public void select(int position) {
                        vpMain.setCurrentItem(position);
                        // title.length - 1 is 2 here, the tools tab.
                        if (position == title.length - 1) {
                            chooseTools();
                        } else {
                            chooseNormal();
                        }
                        // Switching to the service or case tab scrolls both back to the top and
                        // rebuilds the compact marquee for that tab. Selecting the tools tab
                        // leaves the marquee as it was.
                        if (position == 0) {
                            llShowPop.setVisibility(View.GONE);
                            llMainSearch.setVisibility(View.GONE);
                            serviceFragment.fullScrollToTop();
                            caseFragment.fullScrollToTop();
                            change(0);
                        } else if (position == 1) {
                            change(1);
                            llMainSearch.setVisibility(View.GONE);
                            serviceFragment.fullScrollToTop();
                            caseFragment.fullScrollToTop();
                        }
                    }
                }).initData();
    }

    /**
     * The list order fixes each tab's pager index.
     */
    private void initFragment() {
        mFragments.add(serviceFragment);
        mFragments.add(caseFragment);
        mFragments.add(toolsFragment);
        // With swiping disabled, pages change only through the title layout or setCurrentItem.
        vpMain.setUserInputEnabled(false);
        adapter = new MainHomePagerAdapter(getmBaseQdsActivity(), mFragments);
        vpMain.setAdapter(adapter);
        // A limit of 3 keeps pages on both sides of the current one attached, so all three tabs
        // stay alive while the home screen is shown.
        vpMain.setOffscreenPageLimit(3);
    }

    @Override
    public void getHomeAdError(String errorMsg) {
    }

    private void changeHo() {

    }

    /**
     * Saves the response as JSON under the same key getHomeCacheData reads, so the next start
     * shows it from the cache, then fills the fields and pushes them to the tabs.
     */
    @Override
    public void getHomeAdSuccess(HomeAllBean dataBean) {
        String dataContentStr = net.altenex.fitax.uitls.GsonUtils.parseJsonToString(dataBean);
        //缓存首页数据
        DggSPTools.saveStringData(getmBaseQdsActivity(), HomeFirstFragment.Constant.NEWS_HOME_CONTENT, dataContentStr);
        distributionData(dataBean);
        refreshData();
    }


    /**
     * Stores the tags for change(), feeds the service tab's marquee, fills the hidden marquee with
     * the case tab's popular names and hands all tags to the case tab. It ends by showing the
     * service tab's words in the compact marquee.
     */
    @Override
    public void getTag(TagBean bean) {
        this.bean = bean;
        if (bean.getHOME_PAGE_AD_CONFIG_SEARCH() != null && !bean.getHOME_PAGE_AD_CONFIG_SEARCH().isEmpty()) {
            Log.d("bean", String.valueOf(bean.getHOME_PAGE_AD_CONFIG_SEARCH().get(0).getCreaterName()));
        }
        serviceFragment.initMarqueeData(bean.getHOME_PAGE_AD_CONFIG_SEARCH());
        List<String> messages = new ArrayList<>();
        List<TagBean.CASEPAGEADCONFIGPOPULARBean> label = bean.getCASE_PAGE_AD_CONFIG_POPULAR();
        if (label != null && !label.isEmpty()) {
            for (TagBean.CASEPAGEADCONFIGPOPULARBean labelBean : label) {
                messages.add(labelBean.getName());
            }
        }
        // An empty list is passed when there are no popular case labels.
        mvHid.startWithList(messages);
        caseFragment.initMarqueeData(bean);
        change(0);
    }

    /**
     * Rebuilds the compact marquee for a tab: 0 uses the home search config names and 1 uses the
     * case popular names. Any other index, or missing tag data, gives an empty list.
     */
    public void change(int postion) {
        List<String> messages = new ArrayList<>();
        messages.clear();
        if (postion == 0) {
            if (bean == null || bean.getHOME_PAGE_AD_CONFIG_SEARCH() == null) {

            } else {
                List<TagBean.HOMEPAGEADCONFIGSEARCHBean> portal = this.bean.getHOME_PAGE_AD_CONFIG_SEARCH();
                for (TagBean.HOMEPAGEADCONFIGSEARCHBean portalBean : portal) {
                    messages.add(portalBean.getName());
                }
            }
        } else if (postion == 1) {
            if (bean == null || bean.getCASE_PAGE_AD_CONFIG_POPULAR() == null) {

            } else {
                List<TagBean.CASEPAGEADCONFIGPOPULARBean> label = this.bean.getCASE_PAGE_AD_CONFIG_POPULAR();
                if (label != null && !label.isEmpty()) {
                    for (TagBean.CASEPAGEADCONFIGPOPULARBean labelBean : label) {
                        messages.add(labelBean.getName());
                    }
                }
            }
        }
        // Stops the current flipping before restarting with the new words.
        mvShow.stopFlipping();
        mvShow.startWithList(messages);
    }

    /**
     * Calls setFabStart as onStart does; the animalIsStart guard makes the second call do nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        setFabStart();
    }

    /**
     * Uses only the first ad item. The popup shows when neither a launch ad nor a guide page is
     * pending, or when it was asked for before the data arrived, and only while the home tab is
     * open; the data is not requested again.
     */
    @Override
    public void onActionSuccess(AdDataBean adDataBean) {
        // An empty result keeps any earlier adItemBean, material and link.
        if (adDataBean.getData() == null || adDataBean.getData().isEmpty()) return;
        adItemBean = adDataBean.getData().get(0);
        adMaterial = adItemBean.getAdMaterial();
        adMaterialLink = adItemBean.getAdMaterialLink();
        // Loads the picture into the popup built in initData; requireNonNull throws if the
        // fragment is detached.
        Glide.with(Objects.requireNonNull(getContext())).load(StringUtil.preventNull(adMaterial)).thumbnail(0.4f).fitCenter().into(activityImage);
        shakeFab.setImage(StringUtil.preventNull(adMaterialLink));
        //首页的活动需要在启动完之后执行
        boolean isShowAdvertising = DggSPTools.getStringBooleanData(getContext(), "is_show_start_ad");
        // SPUtils.getBoolean defaults to true when the key was never saved, which counts as a
        // pending guide page and holds the popup back.
        boolean isShowGuidePage = SPUtils.getInstance().getBoolean("has_show_gui", true);
        //没有启动图/没有引导页，显示activity
        //之前网络延迟，直接显示弹窗
        if ((!isShowAdvertising && !isShowGuidePage) || isNetWorkDelay) {
            // The popup also needs both the picture and the link and the host on page 0; the delay
            // flag is cleared only when it is shown.
            if (!StringUtil.isNullOrEmpty(adMaterial) && !StringUtil.isNullOrEmpty(adMaterialLink) && ((NewMainActivity) getActivity()).getCurrentItem() == 0) {
                isNetWorkDelay = false;
                showActionPop();
            }
        }
    }


    /**
     * The word is added only when it is non-empty, so an empty marquee text opens the same search
     * as the no-argument version.
     */
    public void jumpToSearch(String word) {
        HashMap<String, String> map = new HashMap<>();
        if (currentPosition == 0) {
            map.put("type", "product");//产品
        } else {
            map.put("type", "caseInfo");//案例
        }
        if (!com.alibaba.android.arouter.utils.TextUtils.isEmpty(word)) {
            map.put("word", word);//关键词
        }
        DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/group_search", map));

    }


    /**
     * Opens the same search route with only the type, chosen from currentPosition.
     */
    public void jumpToSearch() {
        HashMap<String, String> map = new HashMap<>();
        if (currentPosition == 0) {
            map.put("type", "product");//产品
        } else {
            map.put("type", "caseInfo");//案例
        }
        DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/group_search", map));

    }

    /**
     * Updates the launch-ad flags from the new map first, then gives the service tab the ads,
     * broadcasts, labels, articles, categories and route, and gives the case tab the ads and
     * categories.
     */
    private void refreshData() {
        startLoadAd();
        serviceFragment.setData(adDataMap, broadcast, label, articlePortal, cate, route);
        caseFragment.initData(adDataMap, cate);
    }

    /**
     * Butter Knife binds these three ids; heat and comprehensive pass the sort choice to the case
     * tab and restyle the labels.
     */
    @OnClick({R.id.heat, R.id.comprehensive, R.id.hot})
    public void onClickView(View view) {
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
                // With no case types loaded the tap is ignored, and setHot is not called either.
                if (caseFragment == null || caseFragment.getTypes() == null || caseFragment.getTypes().size() == 0) {
                    return;
                }
                showDialog();
                hotText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                hotText.setTextColor(ContextCompat.getColor(getmBaseActivity(), R.color.color_ff6600));
                hotIcon.setBackgroundResource(R.mipmap.xs);
                // caseFragment was already used above, so this check is always true here.
                if (caseFragment != null) {
                    caseFragment.setHot();
                }
                break;
        }
    }
}
