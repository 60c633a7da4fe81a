/*
 * Binds HomeNewFragment's view fields to views found under a root view and routes clicks on the
 * comprehensive, heat and hot views to the fragment's onClickView, then undoes both in unbind().
 * The constructor looks up each required ID under source and writes it into the fragment. The
 * three clickable views also get debouncing listeners and are kept in this binding so unbind() can
 * detach them. unbind() may run only once, and it expects the constructor to have finished because
 * it removes listeners from the stored views without checking them.
 */
package net.altenex.fitax.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.HomeTitleLayout;
import net.altenex.fitax.widgets.fabs.ShakeFab;
import net.altenex.fitax.widgets.marqueeview.MarqueeView;

/**
 * 首页
 *
 */

public class HomeNewFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor; the first unbind() nulls it, which is what a later call checks.
     */
    private HomeNewFragment target;

    /**
     * Only hotClickView has no matching fragment field, so this binding holds the sole reference
     * to the hot view it wired.
     */
    private View comprehensiveView;
    private View heatView;
    private View hotClickView;

    /**
     * Each lookup throws IllegalStateException naming the quoted field or method when the ID is
     * missing under source or the view has the wrong type; earlier assignments remain on the
     * fragment if a later lookup fails.
     */
    public HomeNewFragment_ViewBinding(final HomeNewFragment target, View source) {
        this.target = target;

        target.homeTitleLayout = Utils.findRequiredViewAsType(source, R.id.home_title_layout, "field 'homeTitleLayout'", HomeTitleLayout.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
        target.llMainSearch = Utils.findRequiredViewAsType(source, R.id.ll_main_search, "field 'llMainSearch'", LinearLayout.class);
        target.ivLbsIcon = Utils.findRequiredViewAsType(source, R.id.iv_lbs_icon, "field 'ivLbsIcon'", ImageView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.tvLbs = Utils.findRequiredViewAsType(source, R.id.tv_lbs, "field 'tvLbs'", TextView.class);
        target.llShowTitleSearch = Utils.findRequiredViewAsType(source, R.id.ll_show_title_search, "field 'llShowTitleSearch'", LinearLayout.class);
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager2.class);
        target.mvShow = Utils.findRequiredViewAsType(source, R.id.mv_show, "field 'mvShow'", MarqueeView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.llShowPop = Utils.findRequiredViewAsType(source, R.id.ll_show_pop, "field 'llShowPop'", LinearLayout.class);

        View view;
        // Looked up untyped, then cast, so one view serves both as the comprehensive field and as
        // the click target kept in comprehensiveView.
        view = Utils.findRequiredView(source, R.id.comprehensive, "field 'comprehensive' and method 'onClickView'");
        target.comprehensive = Utils.castView(view, R.id.comprehensive, "field 'comprehensive'", TextView.class);
        comprehensiveView = view;
        // The debouncing listener ignores a click that comes before the re-enable posted by the
        // previous click has run; that flag is shared by all such listeners, including those for
        // heat and hot.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so the one onClickView handler serves all three
                // click targets.
                target.onClickView(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.heat, "field 'heat' and method 'onClickView'");
        target.heat = Utils.castView(view, R.id.heat, "field 'heat'", TextView.class);
        heatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });

        target.hotText = Utils.findRequiredViewAsType(source, R.id.hot_text, "field 'hotText'", TextView.class);
        target.hotIcon = Utils.findRequiredViewAsType(source, R.id.hot_icon, "field 'hotIcon'", ImageView.class);
        target.mvHid = Utils.findRequiredViewAsType(source, R.id.mv_hid, "field 'mvHid'", MarqueeView.class);
        target.ll_scroll_title = Utils.findRequiredViewAsType(source, R.id.ll_scroll_title, "field 'll_scroll_title'", RelativeLayout.class);
        target.rlLbs = Utils.findRequiredViewAsType(source, R.id.rl_lbs, "field 'rlLbs'", RelativeLayout.class);
        // The fab ID binds to the shakeFab field; the ID, not the name, decides the view.
        target.shakeFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'shakeFab'", ShakeFab.class);

        // No field is assigned for hot, so the description mentions only the method.
        view = Utils.findRequiredView(source, R.id.hot, "method 'onClickView'");
        hotClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeNewFragment target = this.target;
        // Guards against a second unbind(), since the first call nulls this.target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the fragment's references to its views so they can be collected after the view
        // hierarchy is discarded.
        target.homeTitleLayout = null;
        target.llBg = null;
        target.rlLogin = null;
        target.llMainSearch = null;
        target.ivLbsIcon = null;
        target.ivMessage = null;
        target.tvLbs = null;
        target.llShowTitleSearch = null;
        target.vpMain = null;
        target.mvShow = null;
        target.llTop = null;
        target.rlTitle = null;
        target.llShowPop = null;
        target.comprehensive = null;
        target.heat = null;
        target.hotText = null;
        target.hotIcon = null;
        target.mvHid = null;
        target.ll_scroll_title = null;
        target.rlLbs = null;
        target.shakeFab = null;

        // Each listener holds the fragment through its captured target, so leaving one attached
        // would keep the fragment reachable and still deliver clicks to it.
        comprehensiveView.setOnClickListener(null);
        comprehensiveView = null;
        heatView.setOnClickListener(null);
        heatView = null;
        hotClickView.setOnClickListener(null);
        hotClickView = null;
    }
}
