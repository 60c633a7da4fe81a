/*
 * Puts five fragments into one ViewPager in tab order and keeps the selected state of the bottom
 * tab TextViews in step with the page shown. Swipes, tab clicks, toMessagePage and EventBus events
 * all change pages through setCurrentItem and then call selectTab. initData asks the presenter for
 * the app version, and appVersionData decides whether the update dialog appears. EventBus
 * registration happens in initView and ends in onDestroy.
 */
package net.altenex.fitax.ui.activities.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import net.altenex.dggutil.AppUtils;
import net.altenex.dggutil.LogUtils;
import net.altenex.fitax.R;
import net.altenex.fitax.adapter.HomePagerAdapter;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.bean.AppVersionBean;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;
import net.altenex.fitax.dgghelper.eventbus.Event;
import net.altenex.fitax.dgghelper.eventbus.EventType;
import net.altenex.fitax.presenter.MainPresenter;
import net.altenex.fitax.ui.dialog.UpDataDialogFragment;
import net.altenex.fitax.ui.fragments.ClassifyNewFragment;
import net.altenex.fitax.ui.fragments.HomeNewFragment;
import net.altenex.fitax.ui.fragments.MessageFragment;
import net.altenex.fitax.ui.fragments.MyFragment;
import net.altenex.fitax.ui.fragments.homepager.CarFragment;
import net.altenex.fitax.view.MainView;

/**
 * The launcher: bottom tabs home / classify / cart / message / my over one pager. At start it asks the
 * server for the current app version and offers the update when the server's edition is newer.
 */
@Route(path = RoutePath.MAIN_ACTIVITY)
public class NewMainActivity extends DggMVPBaseActivity<MainView, MainPresenter> implements MainView {

    public static final int TAB_HOME = 0;
    public static final int TAB_CLASSIFY = 1;
    public static final int TAB_CAR = 2;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MY = 4;

    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.tv_message_badge)
    TextView tvMessageBadge;
    @BindViews({R.id.tv_tab_home, R.id.tv_tab_classify, R.id.tv_tab_car, R.id.tv_tab_message, R.id.tv_tab_my})
    List<TextView> tabs;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        getDtb().setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeNewFragment());
        fragments.add(new ClassifyNewFragment());
        // The cart as a tab: title 0 (CarActivity shows it on its own with title 1).
        CarFragment carFragment = new CarFragment();
        Bundle carArguments = new Bundle();
        carArguments.putInt("title", 0);
        carFragment.setArguments(carArguments);
        fragments.add(carFragment);
        fragments.add(new MessageFragment());
        fragments.add(new MyFragment());
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        adapter.setData(fragments);
        // A limit equal to the page count (5) keeps every other page within reach. Each fragment
        // therefore stays alive after its first creation, and switching tabs does not rebuild it.
        vpMain.setOffscreenPageLimit(fragments.size());
        vpMain.setAdapter(adapter);
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // onPageSelected fires only when the page actually changes, for swipes and for
                // setCurrentItem alike. The tab-click and event paths therefore also call
                // selectTab themselves.
                selectTab(position);
                // The cart tab reloads whenever it is shown (CarFragment.chooseItem).
                if (position == TAB_CAR) carFragment.chooseItem();
            }
        });
        selectTab(TAB_HOME);
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getAppVersion();
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_classify, R.id.tv_tab_car, R.id.tv_tab_message, R.id.tv_tab_my})
    public void onTabClicked(View view) {
        // indexOf maps the clicked view to its position in tabs. For example, the cart tab gives
        // 2, which is TAB_CAR. This relies on tabs being bound in page order.
        int index = tabs.indexOf(view);
        vpMain.setCurrentItem(index, false);
        selectTab(index);
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            // Exactly one tab ends up selected. An index outside 0..4 leaves all of them
            // unselected.
            tabs.get(i).setSelected(i == index);
        }
    }

    /** The tab now shown (0 home ... 4 my). */
    public int getCurrentItem() {
        return vpMain.getCurrentItem();
    }

    /** Shows the message tab. */
    public void toMessagePage() {
        vpMain.setCurrentItem(TAB_MESSAGE, false);
        selectTab(TAB_MESSAGE);
    }

    /** The events that only the main screen answers. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Cases that change the page fall through to selectTab below. The badge cases reach it too
        // and only re-apply the current tab. The default case returns early, so other event types
        // leave the tabs untouched.
        switch (event.getType()) {
            case EventType.CHANGE_MAIN_PAGE_INDEX:
                vpMain.setCurrentItem(TAB_CLASSIFY, false);
                break;
            case EventType.CHANGE_MAIN_FRAGMENT_PAGE_INDEX:
            case EventType.CHANGE_MAIN_FIRST_PAGE_INDEX:
            case EventType.REFRESH_HOME_CLASS:
            case EventType.REFRESH_HOME_CLASS_HOME:
                vpMain.setCurrentItem(TAB_HOME, false);
                break;
            case EventType.REFRESH_HOME_NO_READE:
                showMessageBadge(event.getMessage());
                break;
            case EventType.REFRESH_MESSAGE_NUMBER_NO:
                showMessageBadge(null);
                break;
            default:
                return;
        }
        selectTab(vpMain.getCurrentItem());
    }

    /** The unread count on the message tab; none for an empty count or "0". */
    private void showMessageBadge(String count) {
        // For example, "3" shows a badge reading 3, while "0", "" or null hide it.
        // REFRESH_MESSAGE_NUMBER_NO passes null, so that event always hides the badge.
        boolean show = !TextUtils.isEmpty(count) && !"0".equals(count);
        tvMessageBadge.setText(show ? count : "");
        tvMessageBadge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void appVersionData(AppVersionBean data) {
        // Offered only when the server names a download and its edition ordinal is above this build's.
        if (data == null || TextUtils.isEmpty(data.getDownloadAddress()) || TextUtils.isEmpty(data.getEditionOrdinal())) {
            return;
        }
        try {
            // The edition ordinal is compared as an integer. With build version code 10, an
            // ordinal of "12" shows the dialog, while "10" returns silently. A non-numeric value
            // such as "1.2" is caught below and also ends silently.
            if (Integer.parseInt(data.getEditionOrdinal()) <= AppUtils.getAppVersionCode()) {
                return;
            }
        } catch (NumberFormatException e) {
            return;
        }
        new UpDataDialogFragment().setContent(data.getDes())
                .setTitle(data.getTitle())
                .setDownloadUrl(data.getDownloadAddress())
                .setOnCloseListener(UpDataDialogFragment::dismissAllowingStateLoss)
                .isForceUpData(data.getRenewMethod() != 0)
                .show(getSupportFragmentManager());
    }

    // The check at start runs in the background: no progress is shown, and a failure is only logged.
    @Override
    public void onVersionCallBackFail(String msg) {
        LogUtils.e("version check: " + msg);
    }

    @Override
    public void onNetWorkFailed(String msg) {
        LogUtils.e("version check: " + msg);
    }

    @Override
    public void onError(String err) {
        LogUtils.e("version check: " + err);
    }

    @Override
    public void onLoading() {
        LogUtils.d("version check started");
    }

    @Override
    public void onComplete() {
        LogUtils.d("version check done");
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
