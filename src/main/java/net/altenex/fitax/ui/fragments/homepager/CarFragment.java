/*
 * Runs the shopping-cart screen: it shows the logged-in user's cart items with running totals, or
 * an empty or not-logged-in state, and a paged list of recommended products. Users can select,
 * delete, change the quantity of, or switch the SKU of items. Each action goes to the presenter,
 * and each success callback for select, delete, quantity or SKU change calls shopCartListXcx
 * again. That reload rebuilds the adapter and recomputes totals and button styles. The status
 * field switches between normal mode (0) and delete mode (1) and is copied into each item's Is
 * flag, and the edit button's caption is read back to tell the modes apart. A quantity or SKU edit
 * runs onPopCategory, then commodityDetail, then showDialog, then the popup's confirm button.
 */
package net.altenex.fitax.ui.fragments.homepager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.CarAdapter;
import net.altenex.fitax.adapter.ServiceProductAdapter;
import net.altenex.fitax.base.BaseActivity;
import net.altenex.fitax.base.mvp.DggMVPBaseFragment;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.CarBean;
import net.altenex.fitax.bean.CategoryBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.bean.RecommendationServiceBean;
import net.altenex.fitax.dgghelper.LoginHelper;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.presenter.MywPresenter;
import net.altenex.fitax.ui.activities.home.NewMainActivity;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.DggImageLoader;
import net.altenex.fitax.view.MywView;
import net.altenex.fitax.widgets.ActionSafeView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.OffsetLinearLayoutManager;
import net.altenex.fitax.widgets.dialog.LoadDialog;
import net.altenex.fitax.widgets.editListener.TextOnTextChanged;
import net.altenex.fitax.widgets.flowlayout.FlowLayout;
import net.altenex.fitax.widgets.flowlayout.TagAdapter;
import net.altenex.fitax.widgets.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the cart adapter's click listener, so item clicks and server
 * results both land back in this class.
 */
public class CarFragment extends DggMVPBaseFragment<MywView, MywPresenter> implements MywView, CarAdapter.OnCarClickListener {
    private ServiceProductAdapter mayLikeAdapter;
    /**
     * Page number for the recommendation list; reset to 1 on refresh and cart reload, and raised
     * by the pull-up load-more gesture.
     */
    private int mayLikePage = 1;
    @BindView(R.id.car_list)
    RecyclerView car_list;
    @BindView(R.id.mayLikeRecycle)
    RecyclerView mayLikeRecycle;
    CarAdapter carAdapter;
    @BindView(R.id.check_box)
    ImageView check_box;
    @BindView(R.id.edit_goods)
    TextView edit_goods;
    @BindView(R.id.refresh_layout)
    DggSmartRefreshLayout refreshLayout;
    @BindView(R.id.content_layout)
    RelativeLayout content_layout;
    @BindView(R.id.empty_data_layout)
    LinearLayout empty_data_layout;
    @BindView(R.id.empty_car_layout)
    LinearLayout empty_car_layout;
    @BindView(R.id.nologin_layout)
    LinearLayout nologin_layout;
    @BindView(R.id.car_bottom)
    RelativeLayout car_bottom;
    @BindView(R.id.car_more_layout)
    LinearLayout car_more_layout;
    @BindView(R.id.all_count)
    TextView all_count;
    @BindView(R.id.all_coin)
    TextView all_coin;
    @BindView(R.id.all_discount)
    TextView all_discount;
    /**
     * Commodity id and SKU id of the item being edited in the quantity/SKU popup; set in
     * commodityDetail and read when a property is picked or the popup is confirmed.
     */
    String comid = "";
    String skuid = "";
    /**
     * SKU chosen through the property tags in the popup; null until the user picks one, which the
     * confirm button uses to choose between a quantity update and a SKU swap.
     */
    private String skuidNew;
    @BindView(R.id.go_balance)
    TextView go_balance;
    @BindView(R.id.return_icon)
    RelativeLayout return_icon;
    /**
     * 0 for normal (select and checkout) mode, 1 for delete mode; setCheckStatus and
     * checkBox_allSelect also overwrite it with each item's Is flag as they loop.
     */
    private int status = 0;
    /**
     * In delete mode, true means the next tap on the select-all box marks every item for deletion,
     * and false means it clears the marks.
     */
    private boolean checked = true;
    /**
     * Cart entry whose quantity or SKU is being edited; set by onPopCategory and required by
     * commodityDetail, showDialog and the quantity buttons.
     */
    CarBean.SettleBean bean;
    private LoadDialog loadingDialog;
    private TextView price_text;
    /**
     * Static, so it is shared by every instance of this fragment; while true, onStart reloads the
     * cart each time the fragment starts.
     */
    static boolean isFirst = false;
    @BindView(R.id.title_top)
    RelativeLayout title_top;
    @BindView(R.id.car_price_layout)
    LinearLayout car_price_layout;
    private EditText number_text;
    private List<CategoryBean.CommodityPropertyBySkuListBean> listBeans;

    /**
     * Set by the screen receiver so that the next onStart skips its reload once, after the screen
     * turns off, on or is unlocked.
     */
    boolean isClose = false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_car;
    }

    @BindView(R.id.actionSafeView)
    ActionSafeView actionSafeView;


    /**
     * Quantity value from the commodity detail; when it equals the entry's current quantity, the
     * popup hides the editable number and the plus/minus buttons do nothing.
     */
    private double comNumRestrict;

    @Override
    public void onStart() {
        super.onStart();

        // Arguments may be absent, so a failed read falls back to title 0, the embedded
        // (non-standalone) case.
        try {
            title = getArguments().getInt("title", 0);
        } catch (Exception e) {
            title = 0;
            e.printStackTrace();
        }

        // Consumes the screen-event flag: one onStart after a screen event returns without
        // reloading, and the flag resets for the next start.
        if (isClose) {
            isClose = false;
            return;
        }

        // A title of 1 marks the cart opened as its own page; it forces isFirst so that such a
        // page reloads on every start.
        if (title == 1) {
            isFirst = true;
        }

        if (isFirst) {
            chooseItem();
        }
    }

    /**
     * Listens for screen off, screen on and unlock; all three only set isClose, so returning from
     * the lock screen does not reload the cart.
     */
    public class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                isClose = true;
            } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                isClose = true;
//解锁
            } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
                isClose = true;
            }
        }
    }

    private ScreenBroadcastReceiver screenBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy; the receiver is registered on the
        // context, so both steps must stay paired to avoid a leaked receiver.
        EventBus.getDefault().register(this);
        screenBroadcastReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        getContext().registerReceiver(screenBroadcastReceiver, filter);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (screenBroadcastReceiver != null) {
            getContext().unregisterReceiver(screenBroadcastReceiver);
        }
        // Resets the edit caption and mode; the views may already be unbound by this point, so any
        // exception is caught and printed.
        try {
            edit_goods.setText("编辑商品");
            status = 0;
            content_layout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        try {
            // LOGIN_SUCCESS and LOGIN_OUT_SUCCESS both reset the cart view and reload.
            if (event.getType() == EventType.LOGIN_OUT_SUCCESS) {
                clearData();
            } else if (event.getType() == EventType.LOGIN_SUCCESS) {
                clearData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the empty state that matches the new login status, then reloads the cart or the
     * recommendations.
     */
    private void clearData() {
        setCarView();
        refreshData();
    }

    /**
     * Stops onStart from reloading on later starts, because isFirst is static and shared.
     */
    public void closeisFirst() {
        isFirst = false;
    }

    /**
     * Forces a reload that leaves delete mode: it resets the caption and status, hides content
     * until onComplete shows it again, and shows the loading dialog.
     */
    public void chooseItem() {
        edit_goods.setText("编辑商品");
        status = 0;
        content_layout.setVisibility(View.GONE);
        isFirst = true;
        onLoading();
        refreshData();
    }

    /**
     * Empties the list before requesting the cart so stale items are never shown; load-more stays
     * off until the recommendations' first page arrives.
     */
    private void hasLogin() {
        carAdapter.getData().clear();
        carAdapter.notifyDataSetChanged();
        if (title == 1) {
            content_layout.setVisibility(View.GONE);
            onLoading();
        }
        refreshLayout.setEnableLoadMore(false);
        mPresenter.shopCartListXcx();
    }


    /**
     * Read from the "title" argument in initView and onStart; 1 enables the back icon and closing
     * the whole page.
     */
    int title = 0;
    @OnClick({R.id.return_icon, R.id.go_balance, R.id.go_login, R.id.check_box_layout, R.id.edit_goods, R.id.go_car})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_icon: {
                if (title == 1) {
                    getActivity().finish();
                }
                break;
            }
            case R.id.edit_goods: {
                editGoods();
                break;
            }
            // Standalone page: marks isFirst false, finishes every open activity except the main
            // one, and posts event 50; embedded: posts event 49.
            case R.id.go_car: {
                if (title == 1) {
                    isFirst = false;
                    for (int i = 0; i < BaseActivity.getActivities().size(); i++) {
                        if (!(BaseActivity.getActivities().get(i) instanceof NewMainActivity)) {
                            BaseActivity.getActivities().get(i).finish();
                        }
                    }
                    EventBus.getDefault().post(new Event(50));
                } else {
                    EventBus.getDefault().post(new Event(49));
                }

                break;
            }
            // In delete mode the box toggles every item's delete mark; in normal mode it toggles
            // server-side selection through checkBox_allSelect(1).
            case R.id.check_box_layout: {
                if (status == 1) {
                    allChooseStatus();
                } else {
                    checked = true;
                    checkBox_allSelect(1);
                }
                break;
            }
            case R.id.go_balance: {
                go_Balance();
                break;
            }
            case R.id.go_login: {
                LoginHelper.oneKeyLogin(getActivity());
                break;
            }
        }
    }


    /**
     * 1 when at least one valid item is selected, 0 otherwise; set by checkBox_allSelect and it
     * gates checkout in go_Balance.
     */
    private int goods = 0;

    /**
     * Opens the order-creation page with sourceType "0" as its only parameter.
     */
    public void jumpToOrder() {
        HashMap params = new HashMap();
        params.put("sourceType","0");
        DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("/dgg/flutter/createrOrder",params));
    }

    /**
     * One pass builds a comma-terminated list of ids marked for deletion and counts the unmarked
     * ones. In delete mode (caption "完成"), if every item is unmarked it shows a toast; otherwise
     * it sends, for example, "12,15," to delCartSku. In normal mode it only opens the order page
     * when goods is 1.
     */
    private void go_Balance() {
        //结算
        StringBuffer deleteIds = new StringBuffer();
        StringBuffer bf_goods = new StringBuffer();
        int num = 0;
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            if (carAdapter.getData().get(i).getShopIsSelected_delete() == 1) {
                deleteIds.append(carAdapter.getData().get(i).getShopId());
                deleteIds.append(",");
            } else {
                num++;
            }
            if (carAdapter.getData().get(i).getShopIsSelected() == 1) {
                bf_goods.append(carAdapter.getData().get(i).getShopId());
                bf_goods.append(",");
            }
        }
        if (edit_goods.getText().toString().contains("完成")) {
            if (num == carAdapter.getData().size()) {
                Toast.makeText(getContext(), "请选择要删除的商品", Toast.LENGTH_LONG).show();
            } else {
                mPresenter.delCartSku(deleteIds.toString());
            }
        } else {
            if (goods == 1) {
                isFirst = false;
                jumpToOrder();
            }
        }
    }

    @Override
    public void onMayLikeSuccess(List<RecommendationServiceBean> data) {
        // Page 1 replaces the list, shows the section, enables load-more and ends the refresh
        // animation; later pages only append.
        if (mayLikePage == 1) {
            car_more_layout.setVisibility(View.VISIBLE);
            mayLikeAdapter.setNewData(data);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.finish();
        } else {
            mayLikeAdapter.addData(data);
        }
    }


    /**
     * Toggles between normal and delete mode.
     */
    private void editGoods() {
        calcelCheckBox_allSelect();
    }

    /**
     * Counts unselected items as size minus selected; the caption text decides the direction.
     * Entering delete mode hides the price bar and styles the button as delete. Leaving it
     * restores the checkout look, using the w_rect background when nothing is selected (for
     * example, 3 items with 0 selected gives num 3 equal to size). It then copies the mode into
     * every item and recomputes totals.
     */
    private void calcelCheckBox_allSelect() {
        StringBuffer sb = new StringBuffer();
        int num = carAdapter.getData().size();
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            if (carAdapter.getData().get(i).getShopIsSelected() == 1) {
                sb.append(carAdapter.getData().get(i).getShopId());
                sb.append(",");
                num--;
            }
        }
        if (edit_goods.getText().toString().contains("编辑商品")) {
            edit_goods.setText("完成");
            car_price_layout.setVisibility(View.GONE);

            //删除状态
            go_balance.setText(getResources().getText(R.string.delete));
            go_balance.setBackgroundResource(R.drawable.shape_car_button_empty);
            go_balance.setTextColor(getResources().getColor(R.color.green_61DEDE));

            status = 1;
            setStutes(status);
        } else {
            edit_goods.setText("编辑商品");
            car_price_layout.setVisibility(View.VISIBLE);
            go_balance.setBackgroundResource(R.mipmap.juxing);
            go_balance.setText(getResources().getText(R.string.go_balance));
            go_balance.setTextColor(getResources().getColor(R.color.white));
            if (num == carAdapter.getData().size()) {
                go_balance.setBackgroundResource(R.mipmap.w_rect);
                go_balance.setText(getResources().getText(R.string.go_balance));
                go_balance.setTextColor(getResources().getColor(R.color.white));
            }
            status = 0;
            setStutes(status);
        }
        setCheckStatus();
    }

    /**
     * Writes the mode into every item's Is flag so the adapter can draw the matching row state,
     * then redraws the list.
     */
    private void setStutes(int stutes) {
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            carAdapter.getData().get(i).setIs(stutes);
        }
        carAdapter.notifyDataSetChanged();
    }

    /**
     * Only acts in normal mode. Counts selected valid items (num) and the items that count toward
     * "all" (size minus invalid unselected), and collects ids of valid items. With flag 1 it saves
     * the selection: "0" (all off) when every countable item is selected, otherwise "1" (all on).
     * Example: 3 valid items with 1 selected gives num 1, all 3, so "1" selects all. Flag 0 only
     * refreshes button style, goods and totals.
     */
    private void checkBox_allSelect(int flag) {
        if (status == 1) {
            return;
        }
        //判断选择数量
        StringBuffer sb = new StringBuffer();
        int num = 0;
        int all = carAdapter.getData().size();
        StringBuffer bf = new StringBuffer();
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            // Overwrites the status field with each item's mode, so the field ends up holding the
            // last item's Is value.
            status = carAdapter.getData().get(i).getIs();
            if (status == 0) {
                if (carAdapter.getData().get(i).getSkuStatus() == 1) {
                    if (carAdapter.getData().get(i).getShopIsSelected() == 1) {
                        num++;
                    }
                    sb.append(carAdapter.getData().get(i).getShopId());
                    sb.append(",");
                } else {
                    if (carAdapter.getData().get(i).getShopIsSelected() != 1) {
                        all--;
                    }
                }
            }
        }
        go_balance.setText(getResources().getText(R.string.go_balance));
        if (num == 0) {
            goods = 0;
            go_balance.setBackgroundResource(R.mipmap.w_rect);
            go_balance.setTextColor(getResources().getColor(R.color.white));
            if (flag == 1)
                mPresenter.saveCartSelected(sb.toString(), "1");
        } else {
            if (all == num) {
                go_balance.setBackgroundResource(R.mipmap.juxing);
                go_balance.setTextColor(getResources().getColor(R.color.white));
                goods = 1;
                if (flag == 1)
                    mPresenter.saveCartSelected(sb.toString(), "0");
            } else {
                goods = 1;
                go_balance.setBackgroundResource(R.mipmap.juxing);
                go_balance.setTextColor(getResources().getColor(R.color.white));
                if (flag == 1)
                    mPresenter.saveCartSelected(sb.toString(), "1");
            }
        }
        setCheckStatus();

    }

    /**
     * Delete mode's select-all toggle: it marks or clears every item's delete flag, keeps all
     * items in delete mode (Is 1), and flips checked for the next tap.
     */
    private void allChooseStatus() {
        if (checked) {
            for (int i = 0; i < carAdapter.getData().size(); i++) {
                carAdapter.getData().get(i).setShopIsSelected_delete(1);
                carAdapter.getData().get(i).setIs(1);
            }
            check_box.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.check_select));
            checked = false;
        } else {
            for (int i = 0; i < carAdapter.getData().size(); i++) {
                carAdapter.getData().get(i).setShopIsSelected_delete(0);
                carAdapter.getData().get(i).setIs(1);
            }
            check_box.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tuoyuan));
            checked = true;
        }
        carAdapter.notifyDataSetChanged();
    }


    /**
     * Not-logged-in path: shows only the recommendations, starting again from page 1.
     */
    private void noLogin() {
        mayLikePage = 1;
        mPresenter.getMayLikeData(mayLikePage);
    }


    /**
     * Chooses the cart or recommendation load based on the current login state.
     */
    private void refreshData() {
        if (DggUserHelper.isLogin()) {
            hasLogin();
        } else {
            noLogin();
        }
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter.setContext(getContext());
    }

    /**
     * Creates the loading dialog only once, sets up the refresh listener and the default empty
     * layout, then builds the two adapters. The cart list uses a one-column vertical grid. For
     * title 1 the back icon is shown and the ActionSafeView is hidden.
     */
    @Override
    public void initView() {
        super.initView();
        if (loadingDialog == null) {
            loadingDialog = new LoadDialog(getActivity(), R.style.dialog);
        }
        initRefreshLayout();
        initEmptyCar();
        initCarGoods();
        setCarView();
        mayLikeAdapter = new ServiceProductAdapter(24);
        mayLikeRecycle.setAdapter(mayLikeAdapter);
        carAdapter = new CarAdapter();
        carAdapter.setOnCarClickListener(this);
        car_list.setAdapter(carAdapter);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        manager.offsetChildrenVertical(40);
        manager.setOrientation(OrientationHelper.VERTICAL);
        car_list.setLayoutManager(manager);
        carAdapter.setKeyLister(getActivity());
        try {
            return_icon.setVisibility(View.GONE);
            title = getArguments().getInt("title", 0);
            if (title == 1) {
                return_icon.setVisibility(View.VISIBLE);
                actionSafeView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Default state before data arrives: the list, recommendations, bottom bar and edit button are
     * hidden, and login decides which empty panel is visible.
     */
    private void setCarView() {
        empty_data_layout.setVisibility(View.VISIBLE);
        car_list.setVisibility(View.GONE);
        car_more_layout.setVisibility(View.GONE);
        car_bottom.setVisibility(View.GONE);
        edit_goods.setVisibility(View.GONE);

        if (DggUserHelper.isLogin()) {
            nologin_layout.setVisibility(View.GONE);
            empty_car_layout.setVisibility(View.VISIBLE);
        } else {
            nologin_layout.setVisibility(View.VISIBLE);
            empty_car_layout.setVisibility(View.GONE);
        }

    }

    private void initRefreshLayout() {
        refreshLayout.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        refreshLayout.setIsAppColorLoading(true);
        // Load-more stays off until onMayLikeSuccess receives page 1, because only the
        // recommendation list is paged.
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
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

            // Recommendation pages are fetched here rather than in onLoadMore: onLoadMore raises
            // the page number and finishes, and this footer-finish callback then requests that
            // page.
            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
                mPresenter.getMayLikeData(mayLikePage);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mayLikePage++;
                refreshlayout.finishLoadMore();
            }

            // Resets paging and leaves delete mode. Recommendations are fetched directly only when
            // the cart is already empty, then refreshData reloads the cart or the recommendations.
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mayLikePage = 1;
                if (carAdapter.getData().size() == 0) {
                    mPresenter.getMayLikeData(mayLikePage);
                }
                carAdapter.getData().clear();
                carAdapter.notifyDataSetChanged();
                edit_goods.setText("编辑商品");
                status = 0;
                content_layout.setVisibility(View.GONE);
                refreshData();
                DggUserHelper.isLogin();
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            }

        });

    }

    private void initCarGoods() {

    }

    private void initEmptyCar() {

    }

    @Override
    public void onLoading() {
        if (loadingDialog != null) {
            loadingDialog.showLoadDialog();
        }
    }

    /**
     * Makes the content visible and closes the loading dialog at the end of each presenter
     * request.
     */
    @Override
    public void onComplete() {
        content_layout.setVisibility(View.VISIBLE);
        if (loadingDialog != null) {
            loadingDialog.dismissLoadDialog();
        }
    }

    /**
     * Both failure callbacks only stop the refresh or load-more animation, so the view keeps
     * whatever it showed before.
     */
    @Override
    public void onError(String msg) {
        if (refreshLayout != null)
            refreshLayout.finish();
    }

    @Override
    public void onNetWorkFailed(String msg) {
        if (refreshLayout != null)
            refreshLayout.finish();
    }

    /**
     * Starts from the empty layout and reveals the list only when the cart has items; an empty or
     * logged-out cart requests recommendations instead. Any exception is printed, and the refresh
     * animation is always stopped afterwards.
     */
    @Override
    public void shopCartListXcx(CarBean data) {
        try {
            mayLikePage = 1;
            empty_data_layout.setVisibility(View.VISIBLE);
            car_bottom.setVisibility(View.GONE);
            edit_goods.setVisibility(View.GONE);
            car_more_layout.setVisibility(View.GONE);
            if (DggUserHelper.isLogin()) {

                if (data.getShopCartList().size() < 1) {

                    nologin_layout.setVisibility(View.GONE);
                    empty_car_layout.setVisibility(View.VISIBLE);
                    car_list.setVisibility(View.GONE);
                    mPresenter.getMayLikeData(mayLikePage);

                } else {

                    empty_data_layout.setVisibility(View.GONE);
                    car_list.setVisibility(View.VISIBLE);


                    // Carries delete marks across a reload: a valid item marked in the old list
                    // keeps its mark in the new list when the skuId matches. The new items' Is
                    // flag is set inside this loop, so it is only written when the adapter already
                    // held items.
                    for (int i = 0; i < carAdapter.getData().size(); i++) {
                        for (int t = 0; t < data.getShopCartList().size(); t++) {
                            data.getShopCartList().get(t).setIs(status);
                            if (carAdapter.getData().get(i).getShopIsSelected_delete() == 1) {
                                if (carAdapter.getData().get(i).getSkuStatus() == 1) {
                                    if (carAdapter.getData().get(i).getSkuId().equals(data.getShopCartList().get(t).getSkuId())) {
                                        data.getShopCartList().get(t).setShopIsSelected_delete(1);
                                    }
                                }
                            }
                        }
                    }
                    carAdapter.setNewData(data.getShopCartList());
                    car_bottom.setVisibility(View.VISIBLE);
                    edit_goods.setVisibility(View.VISIBLE);
                    // The caption is how the mode is read here: the price bar shows only outside
                    // delete mode.
                    if (edit_goods.getText().toString().contains("编辑商品")) {
                        car_price_layout.setVisibility(View.VISIBLE);
                    } else {
                        car_price_layout.setVisibility(View.GONE);
                    }
                    // setCarCount returns early in delete mode, so totals and the select-all icon
                    // are recomputed directly in that case.
                    setCarCount();
                    if (status == 1) {
                        setCheckStatus();
                    }
                }
            } else {
                nologin_layout.setVisibility(View.VISIBLE);
                empty_car_layout.setVisibility(View.GONE);
                mPresenter.getMayLikeData(mayLikePage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshLayout.finish();
    }

    /**
     * Selection, quantity, deletion and SKU-swap results all reload the whole cart instead of
     * patching single rows.
     */
    @Override
    public void saveCartSelected(CarBean.SettleDataBean data) {
        mPresenter.shopCartListXcx();
    }

    @Override
    public void updateNumbers(CarBean.SettleDataBean data) {
        mPresenter.shopCartListXcx();
    }

    @Override
    public void delCartSku(CarBean.SettleDataBean data) {
        mPresenter.shopCartListXcx();
    }

    /**
     * Needs bean from onPopCategory. The SKU selling price must be an integer string in the
     * hundredth unit that getPrice divides by 100, or parseInt throws. Resets skuidNew so a plain
     * quantity change is assumed until a property is picked, then opens the popup with the price,
     * code and image.
     */
    @Override
    public void commodityDetail(CategoryBean data) {
        comid = data.getCommodity().getComId();
        skuid = data.getCommoditySku().getSkuId();
        skuidNew = null;
        bean.setPrice(getPrice(Integer.parseInt(data.getCommoditySku().getSkuSellingPricea())));
        final View inflate = View.inflate(getmBaseActivity(), R.layout.pop_carwindow, null);
        final ImageView iv_service_bg = inflate.findViewById(R.id.iv_service_bg);
        price_text = inflate.findViewById(R.id.price_text);
        TextView number_ = inflate.findViewById(R.id.number_);

        DggImageLoader.getInstance().loadImageCon(getContext(), bean.getSkuImgs(), iv_service_bg, 90f, 90f, true);

        bean.setPrice(getPrice(Integer.parseInt(data.getCommoditySku().getSkuSellingPricea())));
        price_text.setText("¥" + bean.getPrice());
        number_.setText("编号：" + bean.getComCode());
        comNumRestrict = data.getCommodity().getComNumRestrict();
        showDialog(data.getCommodityPropertyBySkuList(), inflate);

    }

    /**
     * Called after a property tag is picked: updates the popup price and records the new SKU for
     * the confirm button.
     */
    @Override
    public void updatecommodityDetail(CategoryBean data) {
        bean.setPrice(getPrice(Integer.parseInt(data.getCommoditySku().getSkuSellingPricea())));
        price_text.setText("¥" + bean.getPrice());
        skuidNew = data.getCommoditySku().getSkuId();
    }

    @Override
    public void updateShopCartSku() {
        mPresenter.shopCartListXcx();
    }

    /**
     * Refreshes button style and totals without saving anything to the server.
     */
    private void setCarCount() {
        checkBox_allSelect(0);
    }

    /**
     * Normal-mode items that are invalid (SkuStatus 0) are dropped from "all". Valid unselected
     * items raise num, and valid selected items add price × quantity and coupon × quantity.
     * Delete-mode items raise num when they are not marked. Example: one item at "1000" × 2 with
     * coupon "100", selected, plus one unselected item gives total ¥18.00, gross ¥20.00, discount
     * ¥2.00, and an unchecked box because num is 1.
     */
    private void setCheckStatus() {
        double price = 0.0;
        double conpon = 0.0;
        int num = 0;
        int all = carAdapter.getData().size();
        CarBean.ShopCartListBean bean;
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            bean = carAdapter.getData().get(i);
            status = bean.getIs();
            if (status == 0) {
                if (bean.getSkuStatus() == 0) {
                    all--;
                } else {
                    if (bean.getShopIsSelected() != 1) {
                        num++;
                    } else {

                        price = Double.parseDouble(bean.getSkuSellingPricea()) * bean.getShopSkuNumber() + price;
                        conpon = Double.parseDouble(bean.getCouponPrice()) * bean.getShopSkuNumber() + conpon;
                    }
                }
            } else {
                if (carAdapter.getData().get(i).getShopIsSelected_delete() != 1) {
                    num++;
                }
            }
        }
        all_count.setText("¥" + getPrice(price - conpon));
        all_coin.setText("¥" + getPrice(price));
        all_discount.setText("¥" + getPrice(conpon));
        // The box shows as checked only when nothing is left unselected and at least one item
        // counts, so an empty cart never shows it checked.
        if (num == 0&&all!=0) {
            //选中
            check_box.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.check_select));
        } else {
            //未选中
            check_box.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.tuoyuan));
        }
    }

    /**
     * Divides by 100 and keeps up to four decimals, adding ".00" only when there is no decimal
     * point at all. For example, 12300 gives "123.00", 12345 gives "123.45", 12340 gives "123.4",
     * and 5 gives "0.05".
     */
    public String getPrice(double price) {
        double yuan = price / 100;
        DecimalFormat df = new DecimalFormat("#.####");
        String formatted = df.format(yuan);

        //整数
        int integerPartLength = formatted.split("\\.")[0].length();
        if (integerPartLength == formatted.length()) {
            formatted = formatted + ".00";
        }
        return formatted;
    }

    @Override
    public void showNoLogin() {

    }

    /**
     * Builds the bottom popup with one row per property group, dims the activity window to 0.4
     * alpha until it is dismissed, and wires the quantity controls.
     */
    private void showDialog(final List<CategoryBean.CommodityPropertyBySkuListBean> listBeans, final View inflate) {
        this.listBeans = listBeans;
        final RecyclerView contentRecycle = inflate.findViewById(R.id.child_category);
        final NestedScrollView scrollView = inflate.findViewById(R.id.scrollView);
        LinearLayout all_layout = inflate.findViewById(R.id.all_layout);
        TextView number_text_tv = inflate.findViewById(R.id.number_text_tv);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.BottomDialogAnimation);
        inflate.findViewById(R.id.dissiom_cha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.4f;
        OffsetLinearLayoutManager childLayoutManager = new OffsetLinearLayoutManager(getContext());
        getActivity().getWindow().setAttributes(lp);
        contentRecycle.setLayoutManager(childLayoutManager);
        final ChildContentAdapter childContentAdapter = new ChildContentAdapter(listBeans);
        contentRecycle.setAdapter(childContentAdapter);
        childContentAdapter.setNewData(listBeans);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
        setJianNumber(inflate);
        inflate.findViewById(R.id.sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm: if no new SKU was picked, or the same SKU was picked again, only the
                // quantity of this entry's shop ids is updated; otherwise the entry is swapped
                // from skuid to skuidNew with the chosen quantity.
                number_text.setText("" + skuNumber);
                popupWindow.dismiss();
                if (skuid.equals(skuidNew) || skuidNew == null) {

                    mPresenter.updateSkuNumber(bean.getShopIds(), String.valueOf(skuNumber));
                } else {

                    mPresenter.updateShopCartSku(skuidNew, String.valueOf(skuNumber), skuid);
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1.0f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs after layout. When the restriction equals the current quantity, it shows
                // that number as fixed text instead of the editor.
                if (comNumRestrict == bean.getShopSkuNumber()) {
                    number_text.setVisibility(View.GONE);
                    number_text_tv.setVisibility(View.VISIBLE);
                    number_text_tv.setText("" + comNumRestrict);
                } else {
                    number_text.setVisibility(View.VISIBLE);
                    number_text_tv.setVisibility(View.GONE);
                }
                // Height is the property list plus three times all_layout's height, capped at 3/5
                // of the screen. For example, on a 2000 px screen with 900 + 3×150 = 1350, the cap
                // gives 1200.
                int height = contentRecycle.getMeasuredHeight() + all_layout.getMeasuredHeight() * 3;
                if (DensityUtil.getMobileHeight(getContext()) * 3 / 5 < height) {
                    height = (DensityUtil.getMobileHeight(getContext()) * 3 / 5);
                }
                popupWindow.getContentView().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                contentRecycle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * skuNumber is the quantity being edited in the popup; num keeps the entry's quantity from
     * when the popup was opened.
     */
    int skuNumber = 0;
    int num = 0;

    private void setJianNumber(final View view) {
        ImageView car_jian = view.findViewById(R.id.car_jian);
        number_text = view.findViewById(R.id.number_text);

        // Typing "0" is turned into "1", and setText re-enters this watcher with the new text. A
        // non-empty entry becomes skuNumber, and the cursor is moved to the end so typing keeps
        // appending.
        number_text.addTextChangedListener(new TextOnTextChanged() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (number_text.getText().toString().equals("0")) {
                    number_text.setText("1");
                }

                String number = number_text.getText().toString();
                if (number.length() > 0) {
                    skuNumber = Integer.parseInt(number);
                }

                number_text.setSelection(number_text.getText().toString().length());
            }
        });

        ImageView car_jia = view.findViewById(R.id.car_jia);
        number_text.setText("" + skuNumber);
        setImg(car_jian, car_jia);
        // Minus does nothing when the quantity is fixed by the restriction or already at 1;
        // otherwise it decreases, shows the number and restyles the icons.
        car_jian.setOnClickListener(v -> {
            if (bean.getShopSkuNumber() == comNumRestrict) {
                return;
            }
            if (skuNumber == 1) {
                return;
            }
            skuNumber--;
            number_text.setText(String.valueOf(skuNumber));
            setImg(car_jian, car_jia);
        });

        // Plus mirrors minus, with an upper stop at 99.
        car_jia.setOnClickListener(v -> {
            if (bean.getShopSkuNumber() == comNumRestrict) {
                return;
            }
            if (skuNumber == 99) {
                return;
            }
            skuNumber++;
            number_text.setText(String.valueOf(skuNumber));
            setImg(car_jian, car_jia);
        });
    }

    /**
     * Chooses each button's drawable from the limits: minus switches at ≤1, plus at 99, and both
     * take their limit drawables when the restriction equals the current quantity.
     */
    public void setImg(ImageView car_jian, ImageView car_jia) {
        if (skuNumber <= 1) {
            car_jian.setBackgroundResource(R.mipmap._jian);
        } else {
            car_jian.setBackgroundResource(R.mipmap._jian_s);
        }
        if (skuNumber == 99) {
            car_jia.setBackgroundResource(R.mipmap.jia);
        } else {
            car_jia.setBackgroundResource(R.mipmap.jia_s);
        }
        if (comNumRestrict == bean.getShopSkuNumber()) {
            car_jia.setBackgroundResource(R.mipmap.jia);
            car_jian.setBackgroundResource(R.mipmap._jian);
        }
    }

    /**
     * Entry point of a quantity/SKU edit: stores the entry and its quantity, then asks the
     * presenter for the commodity detail that opens the popup.
     */
    @Override
    public void onPopCategory(CarBean.SettleBean bean) {
        this.bean = bean;
        num = bean.getShopSkuNumber();//记录数量
        skuNumber = bean.getShopSkuNumber();//记录数量
        mPresenter.commodityDetail(bean.getSkuCode());
    }

    /**
     * In delete mode it also updates the matching item's delete mark locally; in both modes the
     * selection change is sent to the server, which triggers a cart reload.
     */
    @Override
    public void onChecked(String shopIds, String operType) {

        if (status == 1) {
            for (int i = 0; i < carAdapter.getData().size(); i++) {
                if (carAdapter.getData().get(i).getShopId().equals(shopIds)) {
                    carAdapter.getData().get(i).setShopIsSelected_delete(Integer.parseInt(operType));
                    carAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }

        mPresenter.saveCartSelected(shopIds, operType);
    }

    /**
     * Passes operType through as the quantity argument of updateSkuNumber.
     */
    @Override
    public void upGoodsNumber(String shopIds, String operType) {
        mPresenter.updateSkuNumber(shopIds, operType);
    }

    /**
     * Sets checked to false when every item is marked for deletion, so the next select-all tap
     * clears them. An empty list also gives false, because 0 equals 0.
     */
    @Override
    public void onChecked() {
        int num = 0;
        for (int i = 0; i < carAdapter.getData().size(); i++) {
            if (carAdapter.getData().get(i).getShopIsSelected_delete() == 1) {
                num++;
            }
        }
        if (num == carAdapter.getData().size()) {
            checked = false;
        } else {
            checked = true;
        }
        setCheckStatus();
    }

    /**
     * Opens the given url in the in-app web page route with navType "2" and login flag "0";
     * getContext() must be an Activity for the cast.
     */
    @Override
    public void onItemClick(String url) {
        JsBean jsBean = new JsBean();
        jsBean.setAndroidRoute("/dgg/android/SingleWeb");
        jsBean.setIsLogin(String.valueOf(0));
        AndroidParamsBean androidParamsBean = new AndroidParamsBean();
        androidParamsBean.setNavType("2");
        androidParamsBean.setUrlstr(url);
        jsBean.setAndroidParams(androidParamsBean);
        DggRoute.build((Activity) getContext(), jsBean);
    }

    /**
     * One tag row for the values of a single property. The field categoryBean tracks the value
     * drawn as selected, so a click can clear it.
     */
    private class ChildFlowAdapter extends TagAdapter<CategoryBean.CommodityPropertyBySkuListBean.CommodityPropertyValueListBean> {
        private TagFlowLayout parentView;
        private CategoryBean.CommodityPropertyBySkuListBean.CommodityPropertyValueListBean categoryBean;

        private ChildFlowAdapter(List<CategoryBean.CommodityPropertyBySkuListBean.CommodityPropertyValueListBean> data, TagFlowLayout tagFlowLayout) {
            super(data);
            parentView = tagFlowLayout;
        }

        @Override
        public View getView(FlowLayout parent, int position, CategoryBean.CommodityPropertyBySkuListBean.CommodityPropertyValueListBean categoryBean) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_flow_txt, parentView, false);
            TextView flowTxt = inflate.findViewById(R.id.flowTxt);
            flowTxt.setTag(categoryBean);
            LinearLayout flowRoot = inflate.findViewById(R.id.flowRoot);
            flowRoot.setTag(flowTxt);
            flowTxt.setText(categoryBean.getValName());

            if (categoryBean.getIsSelected().equals("1")) {
                this.categoryBean = categoryBean;
                flowRoot.setBackground(getResources().getDrawable(R.drawable.shape_classify_choice));
                flowTxt.setTextColor(Color.parseColor("#FF6600"));
            } else {
                flowRoot.setBackground(getResources().getDrawable(R.drawable.shape_classify_never));
                flowTxt.setTextColor(getResources().getColor(R.color.color_666));
            }

            // Single choice per property: clears the previous value, selects the clicked one, then
            // gathers the selected valIds from every group in listBeans. For example, groups color
            // [red*, blue] and size [S*, M] with blue clicked send "blueId,SId,". It then requests
            // the SKU for that combination and redraws.
            flowTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ChildFlowAdapter.this.categoryBean != null)
                        ChildFlowAdapter.this.categoryBean.setIsSelected("0");
                    categoryBean.setIsSelected("1");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < listBeans.size(); i++) {
                        for (int t = 0; t < listBeans.get(i).getCommodityPropertyValueList().size(); t++) {

                            if (listBeans.get(i).getCommodityPropertyValueList().get(t).getIsSelected().equals("1")) {
                                sb.append(listBeans.get(i).getCommodityPropertyValueList().get(t).getValId());
                                sb.append(",");
                            }
                        }
                    }
                    mPresenter.commodityDetailsByProp(sb.toString(), comid);
                    notifyDataChanged();
                }
            });
            return inflate;
        }
    }


    /**
     * One row per property group, each with a fresh ChildFlowAdapter over that group's values.
     */
    public class ChildContentAdapter extends BaseQuickAdapter<CategoryBean.CommodityPropertyBySkuListBean, BaseViewHolder> {
        private ChildContentAdapter(List<CategoryBean.CommodityPropertyBySkuListBean> data) {
            super(R.layout.car_classify_pop_child, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryBean.CommodityPropertyBySkuListBean item) {
            helper.setText(R.id.childTitle, item.getPropName());
            TagFlowLayout childFlowLayout = helper.getView(R.id.childFlowLayout);
            childFlowLayout.setAdapter(new ChildFlowAdapter(item.getCommodityPropertyValueList(), childFlowLayout));
        }
    }


}
