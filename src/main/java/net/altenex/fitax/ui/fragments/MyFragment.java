/*
 * Builds the account page: a header with avatar, name, coupon count and message dot, an order menu
 * with per-status counts, tool, assets and planner-tool menus, promotion-center figures, a banner
 * and a two-slot ad row, a paged product list, and an accounting-book card for the selected
 * enterprise. initView binds views, seeds the menus from HomeDataCache, wires every click listener
 * and calls refreshData, which sends requests through MyPresenter. Results come back through the
 * MyView callbacks, such as onMenuOrder, onOrderRed, ad, bottomAd, onMayLikeSuccess and updateUi,
 * and each callback updates only its own section. EventBus events (registered from onCreate to
 * onDestroy) and RxBus RefreshAccountbook events (subscribed per view) start reloads. The
 * callbacks share state through myMenuBean and orderNums, which are merged by showOrderNums in
 * either arrival order, through mayLikePage for paging, and through data and popupWindow, which
 * click handlers read later.
 */
package net.altenex.fitax.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;
import com.altenex.library.interceptor.Transformer;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.altenex.dialog.DggBottomSelectDialog;
import net.altenex.dialog.adapter.DggDialogAdapter;
import net.altenex.dialog.adapter.ViewHolder;
import net.altenex.fitax.R;
import net.altenex.fitax.adapter.ActionAdapter;
import net.altenex.fitax.adapter.ServiceProductAdapter;
import net.altenex.fitax.base.mvp.DggMVPBaseFragment;
import net.altenex.fitax.bean.AdDataBean;
import net.altenex.fitax.bean.AdItemBean;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.MenuMsgsBean;
import net.altenex.fitax.bean.MenueNumBean;
import net.altenex.fitax.bean.MyMenuBean;
import net.altenex.fitax.bean.PromotionCenterBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.bean.UrlBean;
import net.altenex.fitax.bean.UserMenuBean;
import net.altenex.fitax.constant.DggConstant;
import net.altenex.fitax.datecache.HomeDataCache;
import net.altenex.fitax.dgghelper.LoginHelper;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.presenter.MyPresenter;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;
import net.altenex.fitax.ui.fitax.data.rx.RefreshAccountbook;
import net.altenex.fitax.ui.fitax.data.rx.RxBus;
import net.altenex.fitax.ui.fitax.finance.FinanceMainActivity;
import net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.VoucherActivity;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.AppBarStateChangeListener;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggImageLoader;
import net.altenex.fitax.uitls.LogUitls;
import net.altenex.fitax.uitls.MobClickAgentManager;
import net.altenex.fitax.uitls.StringUtil;
import net.altenex.fitax.uitls.StringUtils;
import net.altenex.fitax.uitls.ZXingUtils;
import net.altenex.fitax.uitls.bj.GsonUtils;
import net.altenex.fitax.view.MyView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.banner.AdvListBean;
import net.altenex.fitax.widgets.banner.GalleryView;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements MyView so that MyPresenter can push each result back into this fragment. mPresenter
 * and getmBaseQdsActivity are not declared in this class, so they come from DggMVPBaseFragment.
 */
public class MyFragment extends DggMVPBaseFragment<MyView, MyPresenter> implements MyView {

    /**
     * Placeholder above the header. initView sets its height to the status bar height, and the app
     * bar offset listener fades its white background in as the page scrolls.
     */
    @BindView(R.id.statusBarView)
    View statusBarView;
    /**
     * Header background image. initView sets its base height, the pull-to-refresh listener
     * stretches it while the user drags, and the offset listener removes its image once the app
     * bar has scrolled at least one status bar height.
     */
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.myRoot)
    RelativeLayout myRoot;

    @BindView(R.id.loginBgScan)
    ImageView loginBgScan;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_scan_head)
    ImageView ivScanHead;
    @BindView(R.id.iv_home_avater)
    ImageView ivAvater;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;

    @BindView(R.id.iv_counselor)
    ImageView ivCounselor;
    /**
     * Unread-message dot. hasLogin and the REFRESH_HOME_NO_READE event show it, while noLogin and
     * REFRESH_MESSAGE_NUMBER_NO hide it.
     */
    @BindView(R.id.counselorNew)
    View counselorNewMessage;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.mayLikeRecycle)
    RecyclerView mayLikeRecycle;

    @BindView(R.id.refresh_layout)
    DggSmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    GalleryView banner;

    @BindView(R.id.promotionRevenueRoot)
    RelativeLayout promotionRevenueRoot;
    @BindView(R.id.promotionRevenueOPenTxt)
    TextView promotionRevenueOPenTxt;
    @BindView(R.id.referCustomers)
    TextView referCustomers;
    @BindView(R.id.shareRecords)
    TextView shareRecords;
    @BindView(R.id.validOrder)
    TextView validOrder;
    @BindView(R.id.incomeAmount)
    TextView incomeAmount;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    //底部两个ad时
    @BindView(R.id.advertisingLeftImage)
    ImageView advertisingLeftImage;
    @BindView(R.id.advertisingRightImage)
    ImageView advertisingRightImage;
    @BindView(R.id.imageRoots)
    LinearLayout imageRoots;

    /**
     * Header image height in px that onHeaderMoving writes into ivBg. It changes only while the
     * user is dragging, so during the release animation the last dragged height is reapplied.
     */
    private int maxHeight = 0;
    /**
     * One-based page of the recommended-product list. onLoadMore increments it and onRefresh
     * resets it to 1, and onMayLikeSuccess reads it to choose between replacing and appending the
     * list.
     */
    private int mayLikePage = 1; // 当前页

    @BindView(R.id.unlogined_view)
    View unLoginedView;
    @BindView(R.id.logined_view)
    View loginedView;

    @BindView(R.id.rl_order)
    RelativeLayout rl_order;
    @BindView(R.id.rl_action)
    RelativeLayout rl_action;
    @BindView(R.id.rl_order_title)
    RelativeLayout rlOrderTitle;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.rv_action)
    RecyclerView rvAction;
    @BindView(R.id.myAssetsRecycle)
    RecyclerView myAssetsRecycle;

    @BindView(R.id.rl_accounting_book)
    RelativeLayout rlAccountingBook;
    @BindView(R.id.rl_accounting_voucher)
    RelativeLayout rlAccountingVoucher;
    @BindView(R.id.tv_accounting_book_arrow)
    TextView tvAccountingBookArrow;
    @BindView(R.id.account_book_des)
    TextView accountBookDes;
    @BindView(R.id.accounting_book_arrow)
    ImageView accountingBookArrow;
    @BindView(R.id.tv_account_voucher_num)
    TextView tvAccountVoucherNum;
    @BindView(R.id.tv_account_voucher_code)
    TextView tvAccountVoucherCode;
    @BindView(R.id.tv_account_company_name)
    TextView tvAccountCompanyName;
    @BindView(R.id.tv_account_company_period)
    TextView tvAccountCompanyPeriod;
    @BindView(R.id.iv_month)
    ImageView ivMonth;
    @BindView(R.id.rv_no_accounting_book)
    RelativeLayout rvNoAccountingBook;
    @BindView(R.id.rv_account_books)
    RelativeLayout rvAccountBooks;
    @BindView(R.id.rv_planners_tools)
    RecyclerView rvPlannersTools;
    @BindView(R.id.rl_planners_tools)
    RelativeLayout rlPlannersTools;
    /**
     * Loading and empty state wrapped around the voucher card. It is created in initView before
     * the first request, and updateUi either restores the card or shows the no-bill view in it.
     */
    LoadingHelper voucherLoadingHelper;
    @BindView(R.id.zhangpu)
    TextView zhangpu;

    @BindView(R.id.company_change)
    TextView companyChange;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my;
    }


    // 我的菜单
    private ActionAdapter adapter;
    /**
     * actionAdapter backs the four-column tool menu, myAssetsAdapter the assets menu and
     * plannersToolsAdapter the planner-tool grid. plannersToolsAdapter is created inside
     * iniActionAdapter, which initView calls before it attaches that adapter's click listener.
     */
    private ActionAdapter actionAdapter;
    private ActionAdapter myAssetsAdapter;
    private ActionAdapter plannersToolsAdapter;
    // The RefreshAccountbook subscription of the current view, disposed with it.
    private Disposable refreshAccountbookDisposable;
    /**
     * Last non-empty order menu from onMenuOrder. showOrderNums writes counts into its items in
     * place and noLogin zeroes them, after which both hand the same list back to the order
     * adapter.
     */
    private MyMenuBean myMenuBean;
    // The last order counts: they land on the order menu whichever of the two answers comes first.
    private List<MenueNumBean> orderNums;
    private ServiceProductAdapter mayLikeAdapter;
    /**
     * Full header height in px (210 or 200 dp, chosen by status bar height). It is the base that
     * the pull-to-refresh stretch adds its offset to.
     */
    private int pushLayoutHeight;
    /**
     * Business-card popup built by onMenuBusiness. It stays null until a business user with a
     * non-empty code is reported, and the tool-menu click shows it only when it is non-null.
     */
    private PopupWindow popupWindow;

    /**
     * Registration lasts from here to the unregister in onDestroy, which spans the whole fragment
     * lifetime rather than one view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() { // 关闭Eventbus
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Ends the RxBus subscription made in initView, so each created view holds exactly one
     * subscription and a recreated view subscribes again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshAccountbookDisposable.dispose();
    }

    /**
     * 接收消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // LOGIN_SUCCESS, LOGIN_OUT_SUCCESS, REFRESH_USER_DATA and REFRESH_MY_DATA reload
        // everything; REFRESH_HOME_NO_READE shows the message dot only when logged in, and
        // REFRESH_MESSAGE_NUMBER_NO hides it.
        if (event.getType() == EventType.LOGIN_OUT_SUCCESS) {
            refreshData();
        } else if (event.getType() == EventType.LOGIN_SUCCESS) {
            refreshData();
        } else if (event.getType() == EventType.REFRESH_USER_DATA) {
            refreshData();
        } else if (event.getType() == EventType.REFRESH_MY_DATA) {
            refreshData();
        } else if (event.getType() == EventType.REFRESH_HOME_NO_READE) {
            // A logged-out user never gets the dot from this event. For a logged-out user the
            // noLogin path keeps it invisible.
            if (DggUserHelper.isLogin()) {
                counselorNewMessage.setVisibility(View.VISIBLE);
            }
        } else if (event.getType() == EventType.REFRESH_MESSAGE_NUMBER_NO) {
            counselorNewMessage.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * 登录
     */
    private void hasLogin() {
        // Requests the enterprise list and the coupon count for the logged-in user. The coupon
        // number is written when onCouponNum is called.
        mPresenter.getCompaniesData(true, 0, false, 0);
        mPresenter.getMyCouponNum();
        // 一.展示登录的页面
        loginedView.setVisibility(View.VISIBLE);
        unLoginedView.setVisibility(View.GONE);
        // 二.登录状态下，展示头像图片
        ivAvater.setVisibility(View.VISIBLE);
        ivScanHead.setVisibility(View.VISIBLE);
        ivCounselor.setVisibility(View.VISIBLE);
        // The dot is turned on for every login-state refresh. REFRESH_MESSAGE_NUMBER_NO hides it
        // again.
        counselorNewMessage.setVisibility(View.VISIBLE);
        // 三.展示用户信息
        UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
        Log.d("userInfo", userInfo.toString());
        // Falls back to the masked phone number from StringUtils.mobileEncrypt when the nickname
        // is empty, so the name label is never left blank for a logged-in user.
        tvName.setText(TextUtils.isEmpty(userInfo.nickName) ? StringUtils.mobileEncrypt(userInfo.phone) : userInfo.nickName);
        // Loads the avatar URL as a circular image at size 54 into the header view.
        DggImageLoader.getInstance().loadCircleImage(getContext(), userInfo.headFileUrl, ivAvater, 54);
    }

    /**
     * 未登录
     */
    private void noLogin() {
        // 一.展示未登录的页面
        loginedView.setVisibility(View.GONE);
        // Swaps the logged-in block for the login prompt before the individual header icons are
        // hidden.
        unLoginedView.setVisibility(View.VISIBLE);
        // 二.未登录状态下，默认头像
        ivAvater.setImageResource(R.mipmap.img_avater_default);
        // Resets the avatar to the default image before hiding it, so a later login does not
        // briefly show the previous user's picture.
        ivAvater.setVisibility(View.GONE);
        ivScanHead.setVisibility(View.GONE);
        ivCounselor.setVisibility(View.INVISIBLE);
        counselorNewMessage.setVisibility(View.INVISIBLE);
        rlPlannersTools.setVisibility(View.GONE);
        // Clears the planner flag, so checks that read HomeDataCache.isPlanner, such as
        // iniActionAdapter, treat the user as a non-planner until onMenuPlanner sets it again.
        HomeDataCache.setPlanner("");
        // The four promotion figures fall back to a dash each, replacing any numbers left over
        // from the last logged-in user.
        referCustomers.setText(StringUtil.buildString("-"));
        shareRecords.setText(StringUtil.buildString("-"));
        validOrder.setText(StringUtil.buildString("-"));
        incomeAmount.setText(StringUtil.buildString("-"));

        // Hides the company switcher and the book card and shows the no-book view, the same state
        // showNoLogin sets.
        fittaxNoLogin();

        rvNoAccountingBook.setVisibility(View.VISIBLE);
        // Dropping the counts means a later onMenuOrder, which calls showOrderNums, cannot reapply
        // the previous user's numbers until a new onOrderRed arrives.
        orderNums = null;
        // Zeroes the badge count of every cached order item in place and pushes the list to the
        // adapter. When no order menu has arrived yet there is nothing to clear.
        if (myMenuBean != null && myMenuBean.getMenuMsgs().size() > 0) {
            for (int i = 0; i < myMenuBean.getMenuMsgs().size(); i++) {
                MenuMsgsBean menuMsgsBean = myMenuBean.getMenuMsgs().get(i);
                menuMsgsBean.setNum(0);
            }
            adapter.replaceData(myMenuBean.getMenuMsgs());
        }
        rvAccountBooks.setVisibility(View.GONE);
        tvAccountingBookArrow.setVisibility(View.GONE);
        accountingBookArrow.setVisibility(View.GONE);
        rlPlannersTools.setVisibility(View.GONE);
    }


    /**
     * 刷新数据
     */
    private void refreshData() {
        // The menu, ad and product requests go out in both states. The login-only requests sit in
        // getMenu's login branch and in hasLogin.
        getMenu();
        if (DggUserHelper.isLogin()) {
            hasLogin();
        } else {
            noLogin();
        }
    }

    /**
     * Sends the shared page requests and, for a logged-in user, the coupon, promotion-center and
     * order-count requests. Each answer lands in its own MyView callback.
     */
    private void getMenu() {
        //获取菜单数据
        mPresenter.getUserMenu();
        //获取广告数据
        mPresenter.getAD();
        // Requests whichever page mayLikePage currently holds. onRefresh resets the page to 1 only
        // after calling this method.
        mPresenter.getMayLikeData(mayLikePage);
        if (DggUserHelper.isLogin()) {
            mPresenter.getMyCouponNum();
            // Reads the stored cache time from the "FlutterSharedPreferences" file under a key
            // made of the fixed prefix plus userCenterUserId, passing an empty string when the key
            // is absent. The file name and the "flutter." prefix match how the Flutter
            // shared_preferences plugin stores values on Android, so this reads a value kept by
            // the Flutter side.
            mPresenter.getPromotionCenterData(getContext().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                    .getString(StringUtil.buildString("flutter.promote_center_cache_time_", DggUserHelper.getInstance().getUserInfo().userCenterUserId), ""));
            // Requests the per-status order counts that onOrderRed later merges into the order
            // menu.
            mPresenter.getOrderRed();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Each RefreshAccountbook event carries an index into User's enterprise list. When that
        // list is non-empty, the handler shows the chosen name, records the selection and requests
        // that enterprise's book data, which returns through updateUi. An empty or null list makes
        // the event do nothing.
        refreshAccountbookDisposable = RxBus.getInstance().toObservable(RefreshAccountbook.class)
                .compose(Transformer.switchSchedulers())
                .subscribe(refreshAccountbook -> {
                    int show = ((RefreshAccountbook) refreshAccountbook).show;
                    if (User.getInstance().getUserEnterprises() != null && User.getInstance().getUserEnterprises().size() > 0) {
                        String enterpriseName = User.getInstance().getUserEnterprises().get(show).enterpriseName;
                        // Names longer than 16 characters are cut to their first 16 plus "...". A
                        // 20-character name therefore shows as 16 characters and the ellipsis,
                        // while a 16-character name is shown whole.
                        companyChange.setText(enterpriseName.length() > 16 ? enterpriseName.substring(0, 16) + "..." : enterpriseName);
                        User.getInstance().onEnterprisesChanged(show);
                        mPresenter.getMainData(show);
                    }
                });
        // Created before the first request is sent, so that updateUi finds it set.
        voucherLoadingHelper = LoadingHelper.with(rlAccountingVoucher);
        // Sends the first round of requests and applies the login-dependent visibility before the
        // remaining setup below.
        refreshData();
        // 沉浸式
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        // The placeholder gets exactly the status bar height in px, so the header content starts
        // below the system bar.
        layoutParams.height = DensityUtil.getStatusBarHeight(getmBaseQdsActivity());
        int statusBarHeightdp = DensityUtil.getStatusBarHeightdp(getmBaseQdsActivity());
        statusBarView.setLayoutParams(layoutParams);
        refreshLayout.setIsAppColorLoading(true);
        refreshLayout.setEnableLoadMore(true);
        ViewGroup.LayoutParams layoutParams1 = rlTop.getLayoutParams();
        // Bars under 47 dp get a 210 dp header and taller bars 200 dp. rlTop then gets that height
        // minus the status bar px: if dip2px gives 630 px and the bar is 72 px, rlTop is 558 px
        // while ivBg and pushLayoutHeight stay 630 px.
        pushLayoutHeight = DensityUtil.dip2px(getContext(), statusBarHeightdp < 47 ? 210 : 200);
        layoutParams1.height = DensityUtil.dip2px(getContext(), statusBarHeightdp < 47 ? 210 : 200) - DensityUtil.getStatusBarHeight(getmBaseQdsActivity());
        rlTop.setLayoutParams(layoutParams1);
        ViewGroup.LayoutParams layoutParams2 = ivBg.getLayoutParams();
        // The background image spans the full header height, including the status bar area that
        // rlTop leaves out.
        layoutParams2.height = DensityUtil.dip2px(getContext(), statusBarHeightdp < 47 ? 210 : 200);
        ivBg.setLayoutParams(layoutParams2);
        // 可能喜欢的产品
        mayLikeAdapter = new ServiceProductAdapter(24);
        mayLikeRecycle.setAdapter(mayLikeAdapter);
        // The refresh layout is transparent, so the header image drawn behind it stays visible
        // while pulling.
        refreshLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        setMultiPurposeListener();
        // The order menu is laid out as a five-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        List<MenuMsgsBean> menuMsgsBeansOrder = new ArrayList<>();
        List<MenuMsgsBean> menuMsgsBeansTool = new ArrayList<>();
        List<MenuMsgsBean> menuMsgsBeansPlannerTools = new ArrayList<>();
        List<MenuMsgsBean> menuMsgsBeansMyAssets = new ArrayList<>();
        // Seeds the four menus from the cached menu response by code. A null cache, or any
        // exception such as a null code, leaves all four lists empty, including any that were
        // partly filled. The loop variable shadows the myMenuBean field, so the field is not set
        // here.
        try {
            UserMenuBean cacheData = HomeDataCache.getCacheData();
            if (cacheData != null) {
                for (MyMenuBean myMenuBean : cacheData.getMenu()) {
                    // The codes are compared with separate ifs. Since the four strings differ,
                    // each cached menu feeds at most one list, and menus with other codes are
                    // ignored.
                    if (myMenuBean.getCode().equals("DGG_ORDER_MENU")) {
                        menuMsgsBeansOrder.addAll(myMenuBean.getMenuMsgs());
                    }
                    if (myMenuBean.getCode().equals("DGG_TOOL_MENU")) {
                        menuMsgsBeansTool.addAll(myMenuBean.getMenuMsgs());
                    }

                    if (myMenuBean.getCode().equals("DGG_GHS_TOOL")) {
                        menuMsgsBeansPlannerTools.addAll(myMenuBean.getMenuMsgs());
                    }
                    if (myMenuBean.getCode().equals("DGG_WDZC_MENU")) {
                        menuMsgsBeansMyAssets.addAll(myMenuBean.getMenuMsgs());
                    }

                }
            } else {
                menuMsgsBeansOrder.clear();
                menuMsgsBeansTool.clear();
                menuMsgsBeansPlannerTools.clear();
                menuMsgsBeansMyAssets.clear();
            }
        } catch (Exception e) {
            menuMsgsBeansOrder.clear();
            menuMsgsBeansTool.clear();
            menuMsgsBeansPlannerTools.clear();
            menuMsgsBeansMyAssets.clear();
        }
        // The assets adapter starts from the cached list. onMenuMyAssets later swaps in fresh
        // data.
        myAssetsAdapter = new ActionAdapter(menuMsgsBeansMyAssets);
        myAssetsRecycle.setAdapter(myAssetsAdapter);
        // Must run before the planner-tool listener below, because it is where
        // plannersToolsAdapter is created.
        iniActionAdapter(menuMsgsBeansPlannerTools);

        adapter = new ActionAdapter(menuMsgsBeansOrder);
        rvOrder.setLayoutManager(gridLayoutManager);
        rvOrder.setAdapter(adapter);
        // Each item URL holds JSON escaped with backslashes. The backslashes are stripped before
        // Gson parses it, so {\"androidRoute\":\"/x\"} becomes {"androidRoute":"/x"}. The route,
        // params and login flag are copied into a JsBean for DggRoute, and the click is reported
        // with the item name and code. Fast repeat taps and items with empty URLs do nothing.
        adapter.setOnActionClickItemItemListener((position, item) -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }

            if (TextUtils.isEmpty(item.getUrl())) {
                return;
            }
            JsBean jsBean = new JsBean();
            LogUitls.logE("item.getUrl()", item.getUrl().replace("\\", ""));
            UrlBean urlBean = GsonUtils.fromJson(item.getUrl().replace("\\", ""), UrlBean.class);
            jsBean.setAndroidRoute(urlBean.getAndroidRoute());
            jsBean.setAndroidParams(urlBean.getAndroidParams());
            jsBean.setIsLogin(urlBean.getIsLogin());
            DggRoute.build(getmBaseQdsActivity(), jsBean);
            new MobClickAgentManager().mobMenuMyClickEventAgent(getContext(), item.getName(), item.getCode());
        });
        // The tool menu is laid out as a four-column grid.
        GridLayoutManager gridLayoutManager_ly = new GridLayoutManager(getContext(), 4);
        actionAdapter = new ActionAdapter(menuMsgsBeansTool);
        rvAction.setLayoutManager(gridLayoutManager_ly);
        rvAction.setAdapter(actionAdapter);

        //个人信息
        tvName.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            DggRoute.build(getContext(), "/dgg/android/PersonInfrom");
        });

        // 我的优惠券
        tvCoupon.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            JsBean jsBean = new JsBean();
            jsBean.setAndroidRoute("/dgg/android/SingleWeb");
            AndroidParamsBean androidParamsBean = new AndroidParamsBean();
            androidParamsBean.setUrlstr(RoutePath.PATH_MY_COUPON);
            UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
            if (userInfo != null) {
                androidParamsBean.setUserId(userInfo.userCenterUserId);
                androidParamsBean.setPlatform("dgg");
                androidParamsBean.setNavType("2");
                androidParamsBean.setToken(userInfo.token);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(getmBaseQdsActivity(), jsBean);
            }
        });

        // 消息
        ivCounselor.setOnClickListener(v -> {
            ((NewMainActivity) getActivity()).toMessagePage();
        });

        // A logged-in tap opens the Flutter promotion center with "overdue" set to "true" or
        // "false" from the last response. Before any response has arrived (data is null) the tap
        // is ignored, and a logged-out tap starts the one-key login.
        promotionRevenueRoot.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (DggUserHelper.isLogin()) {
                if (data != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("overdue", String.valueOf(data.isOverdue()));
                    DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("/dgg/flutter/promote_center", params));
                }
            } else {
                LoginHelper.oneKeyLogin(getActivity());
            }
        });


        //我的菜单
        actionAdapter.setOnActionClickItemItemListener((position, item) -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (TextUtils.isEmpty(item.getUrl())) {
                return;
            }
            JsBean jsBean = new JsBean();
            LogUitls.logE("item.getUrl()", item.getUrl().replace("\\", ""));
            UrlBean urlBean = GsonUtils.fromJson(item.getUrl().replace("\\", ""), UrlBean.class);
            //当点击的菜单为咨询时，判断是否为业务员，如是则弹出名片
            if (urlBean.getAndroidParams() != null) {
                if (urlBean.getAndroidParams().getUrlstr() != null) {
                    // The business-card popup replaces routing only when it has been built, the
                    // item's urlstr contains "adviserList" and HomeDataCache reports a business
                    // user. The window is then dimmed to 0.6 and the route is skipped, and any
                    // other case falls through to normal routing.
                    if (popupWindow != null && urlBean.getAndroidParams().getUrlstr().contains("adviserList")) {
                        if (HomeDataCache.isBusiness()) {
                            // Drops the full-window popup from the page root. Its dismiss listener
                            // restores the window alpha.
                            popupWindow.showAsDropDown(myRoot);
                            setAlpha(0.6f);
                            return;
                        }
                    }
                }
            }
            // Routes exactly as the order menu does, using the parsed route, params and login
            // flag.
            jsBean.setAndroidRoute(urlBean.getAndroidRoute());
            jsBean.setAndroidParams(urlBean.getAndroidParams());
            jsBean.setIsLogin(urlBean.getIsLogin());
            DggRoute.build(getmBaseQdsActivity(), jsBean);
            new MobClickAgentManager().mobMenuMyClickEventAgent(getContext(), item.getName(), item.getCode());
        });


        //账本资产菜单
        myAssetsAdapter.setOnActionClickItemItemListener((position, item) -> {
            // The assets menu uses the same double-tap guard, backslash stripping, routing and
            // analytics as the order menu.
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }

            if (TextUtils.isEmpty(item.getUrl())) {
                return;
            }
            JsBean jsBean = new JsBean();
            LogUitls.logE("item.getUrl()", item.getUrl().replace("\\", ""));
            UrlBean urlBean = GsonUtils.fromJson(item.getUrl().replace("\\", ""), UrlBean.class);
            jsBean.setAndroidRoute(urlBean.getAndroidRoute());
            jsBean.setAndroidParams(urlBean.getAndroidParams());
            jsBean.setIsLogin(urlBean.getIsLogin());
            DggRoute.build(getmBaseQdsActivity(), jsBean);
            new MobClickAgentManager().mobMenuMyClickEventAgent(getContext(), item.getName(), item.getCode());
        });


        //规划师工具菜单
        plannersToolsAdapter.setOnActionClickItemItemListener((position, item) -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (TextUtils.isEmpty(item.getUrl())) {
                return;
            }
            // Planner tools need the employee token from HomeDataCache. While it is empty, every
            // tap is ignored.
            if (TextUtils.isEmpty(HomeDataCache.getTokenEmpNo())) {
                return;
            }
            JsBean jsBean = new JsBean();
            LogUitls.logE("item.getUrl()", item.getUrl().replace("\\", ""));
            UrlBean urlBean = GsonUtils.fromJson(item.getUrl().replace("\\", ""), UrlBean.class);
            // The URL's own params object is reused and the employee token is added to it, so the
            // target page receives both.
            AndroidParamsBean androidParamsBean = urlBean.getAndroidParams();
            jsBean.setAndroidRoute(urlBean.getAndroidRoute());
            androidParamsBean.setTokenEmpNo(HomeDataCache.getTokenEmpNo());
            jsBean.setAndroidParams(androidParamsBean);
            jsBean.setIsLogin(urlBean.getIsLogin());
            DggRoute.build(getmBaseQdsActivity(), jsBean);
            new MobClickAgentManager().mobMenuMyClickEventAgent(getContext(), item.getName(), item.getCode());
        });

        // The status bar uses dark text only while the app bar is fully collapsed over the white
        // placeholder. In the expanded and every intermediate state it keeps light text over the
        // header image.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(false).init();
                } else if (state == State.COLLAPSED) {
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(true).init();
                } else {
                    ImmersionBar.with(getmBaseQdsActivity()).statusBarDarkFont(false).init();
                }
            }

            @Override
            public void onStateChangedSize(AppBarLayout appBarLayout, int verticalOffset) {
                // Fades the placeholder in over a scroll distance of one status bar height. With a
                // 72 px bar and an offset of -36, the ratio is 0.5 and the alpha is 127 (127.5
                // truncated), and every offset of 72 px or more clamps to 1 and full white.
                float statusBarHeight = DensityUtil.getStatusBarHeight(getmBaseQdsActivity());
                int offset = Math.abs(verticalOffset);
                float percent = (float) offset / statusBarHeight;
                if (percent >= 1) {
                    percent = 1f;
                }
                LogUitls.logD("percent", "percent:" + percent);
                float alpha = 255f * percent;
                statusBarView.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                // At full fade the header image is removed (resource 0), and any smaller ratio
                // puts bg_my_top back.
                ivBg.setImageResource(percent == 1f ? 0 : R.mipmap.bg_my_top);
            }
        });

        // The background, VIP icon and scan-head icon all open the same VIP card page in the
        // single web view for a logged-in user, and start the one-key login otherwise.
        loginBgScan.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (DggUserHelper.isLogin()) {
                JsBean jsBean = new JsBean();
                jsBean.setAndroidRoute("/dgg/android/SingleWeb");
                AndroidParamsBean androidParamsBean = new AndroidParamsBean();
                androidParamsBean.setUrlstr(DggConstant.VIP_CARD);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(getmBaseQdsActivity(), jsBean);
            } else {
                LoginHelper.oneKeyLogin(getActivity());
            }
        });
        ivSetting.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            DggRoute.build(getContext(), "/dgg/android/Personal ");
        });

        iv_vip.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (DggUserHelper.isLogin()) {
                JsBean jsBean = new JsBean();
                jsBean.setAndroidRoute("/dgg/android/SingleWeb");
                AndroidParamsBean androidParamsBean = new AndroidParamsBean();
                androidParamsBean.setUrlstr(DggConstant.VIP_CARD);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(getmBaseQdsActivity(), jsBean);
            } else {
                LoginHelper.oneKeyLogin(getActivity());
            }
        });

        ivScanHead.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (DggUserHelper.isLogin()) {
                JsBean jsBean = new JsBean();
                jsBean.setAndroidRoute("/dgg/android/SingleWeb");
                AndroidParamsBean androidParamsBean = new AndroidParamsBean();
                androidParamsBean.setUrlstr(DggConstant.VIP_CARD);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(getmBaseQdsActivity(), jsBean);
            } else {
                LoginHelper.oneKeyLogin(getActivity());
            }
        });

        // For a logged-in user this opens the Flutter order list with no parameters. A logged-out
        // tap starts the login instead.
        rlOrderTitle.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (DggUserHelper.isLogin()) {
                DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/order_list", null));
            } else {
                LoginHelper.oneKeyLogin(getmBaseQdsActivity());
            }
        });

        // Sends the menu, ad and product requests again, now that every adapter and listener in
        // this method exists.
        getMenu();
        // Logged-in users go to personal info, and logged-out users to the one-key login.
        ivAvater.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (DggUserHelper.isLogin()) {
                DggRoute.build(getContext(), "/dgg/android/PersonInfrom");
            } else {
                LoginHelper.oneKeyLogin(getmBaseQdsActivity());
            }
        });
        // Opens the tapped product's detail URL in the single web view with nav type "2" and the
        // login flag "0". The position indexes the adapter's current data.
        mayLikeAdapter.setOnItemClickListener((baseAdapter, itemView, position) -> {
            String url = mayLikeAdapter.getData().get(position).getWapDetailsUrl();
            JsBean jsBean2 = new JsBean();
            jsBean2.setAndroidRoute("/dgg/android/SingleWeb");
            jsBean2.setIsLogin(String.valueOf(0));
            AndroidParamsBean androidParamsBean = new AndroidParamsBean();
            androidParamsBean.setNavType("2");
            androidParamsBean.setUrlstr(url);
            jsBean2.setAndroidParams(androidParamsBean);
            DggRoute.build(getmBaseQdsActivity(), jsBean2);
        });
    }

    /**
     * 规划师工具初始化
     */
    private void iniActionAdapter(List<MenuMsgsBean> menuMsgsBeans) {
        if (DggUserHelper.isLogin() && HomeDataCache.isPlanner()) {
            if (menuMsgsBeans.size() > 0) {
                rlPlannersTools.setVisibility(View.VISIBLE);
            } else {
                rlPlannersTools.setVisibility(View.GONE);
            }
        } else {
            rlPlannersTools.setVisibility(View.GONE);
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        plannersToolsAdapter = new ActionAdapter(menuMsgsBeans);
        rvPlannersTools.setLayoutManager(gridLayoutManager);
        rvPlannersTools.setAdapter(plannersToolsAdapter);
    }

    /**
     * 监听事件
     */
    private void setMultiPurposeListener() {
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                // While dragging, the image grows by the pull offset, so with a 630 px base and a
                // 120 px pull it becomes 750 px. When not dragging, the last dragged height is
                // written again.
                ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
                if (isDragging) {
                    maxHeight = pushLayoutHeight + offset;
                }
                layoutParams.height = maxHeight;
                ivBg.setLayoutParams(layoutParams);
                LogUitls.logD("offset", "offset:" + offset + "\nisDragging:" + isDragging);
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
                // Resets maxHeight to the base, but the layout params are reapplied unchanged. The
                // image height itself changes only when onHeaderMoving next writes maxHeight into
                // it.
                ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
                maxHeight = pushLayoutHeight;
                ivBg.setLayoutParams(layoutParams);
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page, which onMayLikeSuccess appends because the page is no
                // longer 1.
                mayLikePage += 1;
                mPresenter.getMayLikeData(mayLikePage);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // getMenu still requests the old page before the reset, and then page 1 is
                // requested explicitly. For logged-in users the enterprise list and the promotion
                // data are reloaded as well.
                getMenu();
                mayLikePage = 1;
                mPresenter.getMayLikeData(mayLikePage);
                if (DggUserHelper.isLogin()) {
                    mPresenter.getCompaniesData(true, 0, false, 0);
                    mPresenter.getPromotionCenterData(getContext().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                            .getString(StringUtil.buildString("flutter.promote_center_cache_time_", DggUserHelper.getInstance().getUserInfo().userCenterUserId), ""));
                }
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            }
        });
    }

    /**
     * Only the login-prompt row is bound here, and it starts the one-key login after the
     * double-tap guard.
     */
    @OnClick({R.id.rl_unlogin})
    public void onViewClicked(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_unlogin:
                LoginHelper.oneKeyLogin(getmBaseQdsActivity());
                break;
        }
    }

    /**
     * Hands the login-link tap to the presenter with the flag false. onOrderRed makes the same
     * call with true.
     */
    @OnClick(R.id.tv_toLogin)
    public void onViewClicked() {
        mPresenter.getVistorToken(false);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onComplete() {
        // Every completion path ends the refresh or load-more animation. The null check covers
        // callbacks that arrive when the bound view is absent.
        if (refreshLayout != null)
            refreshLayout.finish();
    }

    @Override
    public void onError(String mss) {
        if (refreshLayout != null)
            refreshLayout.finish();
    }

    @Override
    public void onNetWorkFailed(String msg) {
        if (refreshLayout != null) {
            refreshLayout.finish();
        }
    }

    //卷数量
    @Override
    public void onCouponNum(int couponNum) {
        // Shows the count as a plain integer string, so 0 displays as "0".
        tvCouponNum.setText(String.valueOf(couponNum));
    }

    /**
     * The whole-menu callback is ignored here. The order, tool, planner and assets menus arrive
     * through their own callbacks.
     */
    @Override
    public void onMenuList(List<MyMenuBean> data) {
    }

    @Override
    public void onMenuOrder(MyMenuBean data) {
        // A non-empty order menu is shown, kept in myMenuBean and merged with any counts already
        // received. An empty or missing menu clears the grid and hides the section.
        if (data != null && data.getMenuMsgs() != null && data.getMenuMsgs().size() > 0) {
            rl_order.setVisibility(View.VISIBLE);
            adapter.replaceData(data.getMenuMsgs());
            myMenuBean = data;
            showOrderNums();
        } else {
            adapter.replaceData(new ArrayList<>());
            rl_order.setVisibility(View.GONE);
        }
    }

    /**
     * The tool menu follows the same rule: shown with data and hidden with an empty list when the
     * response has no items.
     */
    @Override
    public void onMenuSettingList(MyMenuBean data) {
        if (data != null && data.getMenuMsgs() != null && data.getMenuMsgs().size() > 0) {
            actionAdapter.replaceData(data.getMenuMsgs());
            rl_action.setVisibility(View.VISIBLE);
        } else {
            actionAdapter.replaceData(new ArrayList<>());
            rl_action.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Promotion figures are reloaded on every resume for a logged-in user, so they stay
        // current after returning from the promotion center.
        if (DggUserHelper.isLogin()) {
            mPresenter.getPromotionCenterData(getContext().getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
                    .getString(StringUtil.buildString("flutter.promote_center_cache_time_", DggUserHelper.getInstance().getUserInfo().userCenterUserId), ""));
        }
    }

    //规划师
    @Override
    public void onMenuPlanner(String data) {
        // Only records the planner flag. The planner section's visibility is decided elsewhere.
        HomeDataCache.setPlanner(data);
    }

    @Override
    public void onMenuPlannerTools(MyMenuBean data, String tokenEmpNo) {
        // The planner section needs both a non-empty tool list and a non-empty employee token.
        // Otherwise it is hidden and its adapter is emptied.
        if (data != null && data.getMenuMsgs() != null && !data.getMenuMsgs().isEmpty() && StringUtils.isNoEmpty(tokenEmpNo)) {
            plannersToolsAdapter.replaceData(data.getMenuMsgs());
            rlPlannersTools.setVisibility(View.VISIBLE);
        } else {
            rlPlannersTools.setVisibility(View.GONE);
            plannersToolsAdapter.replaceData(new ArrayList<>());
        }
    }

    @Override
    public void onMayLikeSuccess(List<RecommendationServiceBean> productBeans) {
        // Page 1 replaces the list. Later pages are appended, and a page of at least 15 items
        // keeps load-more open, while a shorter one marks the end. For example, a third page with
        // 9 items stops further loading.
        if (mayLikePage == 1) {
            mayLikeAdapter.setNewData(productBeans);
        } else {
            mayLikeAdapter.addData(productBeans);
            mayLikeAdapter.notifyDataSetChanged();
            if (productBeans != null && productBeans.size() >= 15) {
                refreshLayout.finish();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Last promotion-center response. It stays null until the first success and is read by the
     * promotion tap handler for its overdue flag.
     */
    private PromotionCenterBean data;

    @Override
    public void onPromotionCenterSuccess(PromotionCenterBean data) {
        this.data = data;
        referCustomers.setText(StringUtil.buildString(data.getRecommendCustomer()));
        shareRecords.setText(StringUtil.buildString(data.getShareCount()));
        validOrder.setText(StringUtil.buildString(data.getValidOrder()));
        // The integer amount is divided by 100 before formatting, so 12345 is shown as "123.45"
        // and 50 as "0.50".
        double income = (double) data.getIncomeAmount() / (double) 100;
        incomeAmount.setText(MyFragment.formatToNumber(new BigDecimal(income)));
    }

    @Override
    public void onMenuMyAssets(MyMenuBean data) {
        // Replaces the assets menu with the response's items.
        myAssetsAdapter.setNewData(data.getMenuMsgs());
    }

    // 展示底部的两个广告位
    @Override
    public void bottomAd(AdDataBean adDataBean) {
        // The ad row needs at least two items and only the first two are used. With fewer, the
        // whole row is hidden.
        if (adDataBean.getData().size() >= 2) {
            Glide.with(getContext()).load((adDataBean.getData().get(0).getAdMaterial())).into(advertisingLeftImage);
            Glide.with(getContext()).load((adDataBean.getData().get(1).getAdMaterial())).into(advertisingRightImage);
            advertisingLeftImage.setVisibility(View.VISIBLE);
            advertisingRightImage.setVisibility(View.VISIBLE);
            imageRoots.setVisibility(View.VISIBLE);
            // A logged-out tap starts the login. Otherwise the item's ext1 JSON is routed first
            // and then parsed again only for the analytics event with slot index 0, so a parse
            // failure is only logged after routing has already run.
            advertisingLeftImage.setOnClickListener(v -> {
                AdItemBean adItemBean = adDataBean.getData().get(0);
                if(!DggUserHelper.isLogin()){
                    LoginHelper.oneKeyLogin(getmBaseQdsActivity());
                    return;
                }
                if (adItemBean != null) {
                    String jsonStr = adItemBean.getExt1();
                    DggRoute.buildStr(getmBaseQdsActivity(), jsonStr);
                    try {
                        JsBean jsBean = GsonUtils.fromJson(jsonStr, JsBean.class);
                        if (jsBean.getAndroidParams() != null) {
                            new MobClickAgentManager().mobAdMyClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), 0);
                        }
                    } catch (Exception e) {
                        // getCause() may be null here, so it is logged through String.valueOf.
                        LogUitls.logE(String.valueOf(e.getCause()), e.getMessage());
                    }
                }
            });
            // The right slot repeats the left slot's logic for the second item, reporting slot
            // index 1.
            advertisingRightImage.setOnClickListener(v -> {
                AdItemBean adItemBean = adDataBean.getData().get(1);
                if(!DggUserHelper.isLogin()){
                    LoginHelper.oneKeyLogin(getmBaseQdsActivity());
                    return;
                }
                if (adItemBean != null ) {
                    String jsonStr = adItemBean.getExt1();
                    DggRoute.buildStr(getmBaseQdsActivity(), jsonStr);
                    try {
                        JsBean jsBean = GsonUtils.fromJson(jsonStr, JsBean.class);
                        if (jsBean.getAndroidParams() != null) {
                            new MobClickAgentManager().mobAdMyClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), 1);
                        }
                    } catch (Exception e) {
                        LogUitls.logE(String.valueOf(e.getCause()), e.getMessage());
                    }
                }
            });
        } else {// 广告位不足两个的时候
            advertisingLeftImage.setVisibility(View.GONE);
            advertisingRightImage.setVisibility(View.GONE);
            imageRoots.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the business flag for the tool-menu check. A business user with a non-empty code gets
     * a new popup built with that code as the employee id, and in other cases any earlier popup is
     * kept.
     */
    @Override
    public void onMenuBusiness(String code, boolean isBusiness) {
        HomeDataCache.setBusiness(isBusiness);
        if (isBusiness) {
            if (!StringUtil.isNullOrEmpty(code))
                popupWindow = initPopupWindow(code);
        }
    }

    @Override
    public void ad(AdDataBean ad) {
        // A null response hides the banner. Otherwise every item becomes a banner entry with its
        // image and a fixed black color, in the same order, and an empty result also hides the
        // banner.
        ArrayList<AdvListBean> advList = new ArrayList<>();
        if (ad == null) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        for (AdItemBean dataBean : ad.getData()) {
            AdvListBean advListBean = new AdvListBean();
            advListBean.setImgUrl(dataBean.getAdMaterial());
            advListBean.setColor("#000000");
            advList.add(advListBean);
        }
        if (advList.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }

        banner.loadData(advList);
        // Because advList was built one-to-one and in order from ad.getData(), the tapped position
        // indexes the original item directly. Routing and analytics then follow the ad-row
        // pattern, with the position as the slot index.
        banner.setOnImageClickListener(position -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            if (advList != null && advList.size() > 0) {
                AdItemBean adItemBean = ad.getData().get(position);
                if(!DggUserHelper.isLogin()){
                    LoginHelper.oneKeyLogin(getmBaseQdsActivity());
                    return;
                }
                if (adItemBean != null ) {
                    String jsonStr = adItemBean.getExt1();
                    DggRoute.buildStr(getmBaseQdsActivity(), jsonStr);
                    try {
                        JsBean jsBean = GsonUtils.fromJson(jsonStr, JsBean.class);
                        if (jsBean.getAndroidParams() != null) {
                            new MobClickAgentManager().mobAdMyClickEventAgent(getContext(), jsBean.getAndroidParams().getUrlstr(), position);
                        }
                    } catch (Exception e) {
                        LogUitls.logE(String.valueOf(e.getCause()), e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onGetAdError(String error) {
        // A failed ad request shows the error, ends the refresh and hides both the banner and the
        // two-slot row.
        showErrorToast(error);
        if (refreshLayout != null)
            refreshLayout.finish();
        banner.setVisibility(View.GONE);
        advertisingLeftImage.setVisibility(View.GONE);
        advertisingRightImage.setVisibility(View.GONE);
        imageRoots.setVisibility(View.GONE);
    }

    @Override
    public void onOrderRed(List<MenueNumBean> data) {
        // Stores the counts and merges them at once. If the order menu has not arrived yet,
        // onMenuOrder performs the merge later.
        mPresenter.getVistorToken(true);
        orderNums = data;
        showOrderNums();
    }

    private void showOrderNums() {
        // Runs only when both the menu and the counts are present. An empty count list leaves the
        // current numbers untouched.
        if (myMenuBean != null && orderNums != null) {
            if (orderNums.isEmpty())
                return;
            for (int i = 0; i < myMenuBean.getMenuMsgs().size(); i++) {
                for (int j = 0; j < orderNums.size(); j++) {
                    MenuMsgsBean menuMsgsBean = myMenuBean.getMenuMsgs().get(i);
                    MenueNumBean menueNumBean = orderNums.get(j);
                    // Every item is compared with every count by filed3 against code. The item
                    // with the fixed label takes the matching count, and any other matched item is
                    // set to 0. For items A (label, filed3 "1") and B (filed3 "2") with counts 1→3
                    // and 2→5, A shows 3 and B shows 0, and items matching no code keep their
                    // number.
                    if (menuMsgsBean.getName().equals("待付款")) {
                        if (menuMsgsBean.getFiled3().equals(menueNumBean.getCode())) {
                            menuMsgsBean.setNum(menueNumBean.getCount());
                        }
                    } else {
                        if (menuMsgsBean.getFiled3().equals(menueNumBean.getCode())) {
                            menuMsgsBean.setNum(0);
                        }
                    }
                }
            }
            adapter.replaceData(myMenuBean.getMenuMsgs());
        }
    }

    @Override
    public void showMainEmpty() {
        // An empty main-data answer is treated as the no-login book state, through showNoLogin.
        showNoLogin();
    }

    @Override
    public void showNoLogin() {
        // Both the empty and the no-login answers show the placeholder book card rather than an
        // enterprise's data.
        fittaxNoLogin();
    }

    @Override
    public void onMenuPlanner(String data, MyMenuBean myMenuBeans) {
        // In this variant the section's visibility follows only whether the planner data is null,
        // and a null value also empties the adapter. The tool list argument is not read.
        HomeDataCache.setPlanner(data);
        if (data != null) {
            rlPlannersTools.setVisibility(View.VISIBLE);
        } else {
            rlPlannersTools.setVisibility(View.GONE);
            plannersToolsAdapter.replaceData(new ArrayList<>());
        }
    }

    public void fittaxNoLogin() {
        // Mirror of fittaxLogin: it hides the company switcher, book card and arrows and shows the
        // no-book view and the placeholder label.
        companyChange.setVisibility(View.GONE);
        rvNoAccountingBook.setVisibility(View.VISIBLE);
        rvAccountBooks.setVisibility(View.GONE);
        tvAccountingBookArrow.setVisibility(View.GONE);
        accountingBookArrow.setVisibility(View.GONE);
        zhangpu.setVisibility(View.VISIBLE);
    }

    public void fittaxLogin() {
        // Shows the enterprise switcher, book card and arrows and hides the no-book view, the
        // opposite of fittaxNoLogin.
        companyChange.setVisibility(View.VISIBLE);
        rvAccountBooks.setVisibility(View.VISIBLE);
        rvNoAccountingBook.setVisibility(View.GONE);
        tvAccountingBookArrow.setVisibility(View.VISIBLE);
        accountingBookArrow.setVisibility(View.VISIBLE);
        zhangpu.setVisibility(View.GONE);
    }

    @Override
    public void updateUi(FinanceResp response, int num) {
        // Closes the progress dialog that the company picker opens before requesting data.
        getmBaseQdsActivity().dismissProgressDialog();
        // The chosen enterprise's name is truncated to 16 characters plus "...", as in the RxBus
        // handler.
        if (User.getInstance().getUserEnterprises() != null && !User.getInstance().getUserEnterprises().isEmpty() && User.getInstance().getUserEnterprises().get(num) != null) {
            String enterpriseName = User.getInstance().getUserEnterprises().get(num).enterpriseName;
            companyChange.setText(enterpriseName.length() > 16 ? enterpriseName.substring(0, 16) + "..." : enterpriseName);
        }
        fittaxLogin();
        // Voucher details are shown only when the cover exists and has a voucher sum. Each other
        // field falls back to the no-data string when empty, and anything else shows the empty
        // bill state.
        if (response.accountingCoverVO != null && !TextUtils.isEmpty(response.accountingCoverVO.vocherSum)) {
            voucherLoadingHelper.restore();
            tvAccountCompanyName.setText(TextUtils.isEmpty(response.accountingCoverVO.companyName) ? getString(R.string.company_name_, getString(R.string.no_data)) : getString(R.string.company_name_, response.accountingCoverVO.companyName));
            tvAccountCompanyPeriod.setText(TextUtils.isEmpty(response.accountingCoverVO.voucherDate) ? getString(R.string.company_date_, getString(R.string.no_data)) : getString(R.string.company_date_, response.accountingCoverVO.voucherDate));
            tvAccountVoucherCode.setText(TextUtils.isEmpty(response.accountingCoverVO.wordSort) ? getString(R.string.company_code_, getString(R.string.no_data)) : getString(R.string.company_code_, response.accountingCoverVO.wordSort));
            // vocherSum was checked as non-empty above, so the company_sum_all form is the one
            // used here.
            tvAccountVoucherNum.setText(TextUtils.isEmpty(response.accountingCoverVO.vocherSum) ? getString(R.string.company_sum_, getString(R.string.no_data)) : getString(R.string.company_sum_all, response.accountingCoverVO.vocherSum));
            // The month image is picked by thisMonth - 1 from the twelve resources, so 1 shows
            // image_month1 and 12 shows image_month12.
            ivMonth.setImageResource(new int[]{R.mipmap.image_month1, R.mipmap.image_month2, R.mipmap.image_month3, R.mipmap.image_month4, R.mipmap.image_month5, R.mipmap.image_month6, R.mipmap.image_month7, R.mipmap.image_month8, R.mipmap.image_month9, R.mipmap.image_month10, R.mipmap.image_month11, R.mipmap.image_month12}[response.thisMonth - 1]);
        } else {
            voucherLoadingHelper.showEmpty(getResources().getString(R.string.no_bill), R.mipmap.image_nobill);
        }
    }

    @OnClick(R.id.account_book_des)
    public void onAccountBookDesClicked() {
        // Both the description and the arrow open the accounting-book center with the view's
        // context.
        getView().getContext().startActivity(new Intent(getView().getContext(), FinanceMainActivity.class));
    }

    @OnClick(R.id.tv_accounting_book_arrow)
    public void onTvAccountingBookArrowClicked() {
        /** 跳账簿中心*/
        getView().getContext().startActivity(new Intent(getView().getContext(), FinanceMainActivity.class));
    }

    @OnClick(R.id.rl_accounting_voucher)
    public void onAccountingBookClicked() {
        //跳转录入凭证
        Intent intent = new Intent(getContext(), VoucherActivity.class);
        // Opens voucher entry with type 0.
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * Builds the business card from the current user's avatar, phone and the cached real name.
     * userId is shown as the employee number and is embedded in a 216 by 216 QR code of a
     * share-registration address.
     */
    public PopupWindow initPopupWindow(String userId) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_consultant, null);
        // The popup fills the whole window, and closing it in any way (either button or the back
        // key) restores the window alpha.
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // Restores full window alpha however the popup closes, pairing with the 0.6 dim applied
        // when it is shown.
        popupWindow.setOnDismissListener(() -> setAlpha(1.0f));
        ImageView dialogAvatarImage = inflate.findViewById(R.id.dialogAvatarImage);
        TextView dialogNameTxt = inflate.findViewById(R.id.dialogNameTxt);
        TextView dialogNumberTxt = inflate.findViewById(R.id.dialogNumberTxt);
        /*头像*/
        DggImageLoader.getInstance().loadCircleImage(getContext(), DggUserHelper.getInstance().getUserInfo().headFileUrl, dialogAvatarImage, 80);
        /*工号*/
        dialogNumberTxt.setText(StringUtil.buildString("工号：", userId));
        TextView dialogPhoneTxt = inflate.findViewById(R.id.dialogPhoneTxt);
        dialogPhoneTxt.setText(StringUtil.buildString("电话：", DggUserHelper.getInstance().getUserInfo().phone));
        /*名字*/
        dialogNameTxt.setText(HomeDataCache.getRealName());
        ImageView dialogScanImage = inflate.findViewById(R.id.dialogScanImage);
        dialogScanImage.setImageBitmap(
                ZXingUtils.createQRImage(StringUtil.buildString("https://m.share-portal.example/share/reg?shareuser=", userId), 216, 216));
        inflate.findViewById(R.id.cancelButton).setOnClickListener(v -> {
            popupWindow.dismiss();
            setAlpha(1.0f);
        });
        inflate.findViewById(R.id.backRoot).setOnClickListener(v -> {
            popupWindow.dismiss();
            setAlpha(1.0f);
        });
        return popupWindow;
    }

    /**
     * Kept in a field so the adapter's item click can dismiss the dialog it belongs to.
     */
    private DggBottomSelectDialog bottomSelectDialog;

    @OnClick(R.id.company_change)
    public void onCompanyChangeClicked() {
        // Lists every enterprise name in User order, so a row position equals the enterprise
        // index.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < User.getInstance().getUserEnterprises().size(); i++) {
            list.add(User.getInstance().getUserEnterprises().get(i).enterpriseName);
        }
        bottomSelectDialog = new DggBottomSelectDialog.Builder(getContext())
                .showCancelBtn(false)
                .adapter(new DggDialogAdapter() {
                    @Override
                    public void onBindView(ViewHolder holder, int position) {
                        TextView tv = holder.getView(R.id.tv_name);
                        View line = holder.getView(R.id.line);
                        // The divider under the last row is hidden.
                        if (position == list.size() - 1) {
                            line.setVisibility(View.GONE);
                        }
                        tv.setText(list.get(position));
                    }

                    @Override
                    public int getLayoutID(int position) {
                        return R.layout.item_bottom_dialog;
                    }

                    @Override
                    public int getItemCount() {
                        return list.size();
                    }

                    @Override
                    public void onItemClick(View v, int pos) {
                        // Shows a progress dialog that updateUi dismisses. The label is updated
                        // and User is told about the choice before the book data for that index is
                        // requested.
                        bottomSelectDialog.dismiss();
                        //展示等待中  回调中 dismissProgressDialog
                        getmBaseQdsActivity().showProgressDialog();
                        String enterpriseName = User.getInstance().getUserEnterprises().get(pos).enterpriseName;
                        companyChange.setText(enterpriseName.length() > 16 ? enterpriseName.substring(0, 16) + "..." : enterpriseName);
                        User.getInstance().onEnterprisesChanged(pos);
                        mPresenter.getMainData(pos);
                    }
                })
                .showCancelBtn(true)
                .build();
        bottomSelectDialog.show();
    }

    public void setAlpha(float alpha) {
        // Sets the window's alpha and adds FLAG_DIM_BEHIND. Callers pass 0.6 while the card popup
        // is open and 1.0 when it closes.
        WindowManager.LayoutParams lp = Objects.requireNonNull(getActivity()).getWindow()
                .getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * BigDecimal格式化为两位小数的字符串
     */
    public static String formatToNumber(BigDecimal number) {
        // The pattern "#.00" drops the integer zero for values between 0 and 1, so they get a "0"
        // prefix: 0.5 becomes ".50" and then "0.50". Exact zero returns "0.00" directly, and
        // 123.456 formats to "123.46".
        DecimalFormat df = new DecimalFormat("#.00");
        if (number.compareTo(BigDecimal.ZERO) == 0) {
            return "0.00";
        } else if (number.compareTo(BigDecimal.ZERO) > 0 && number.compareTo(new BigDecimal(1)) < 0) {
            return "0" + df.format(number);
        } else {
            return df.format(number);
        }
    }

}
