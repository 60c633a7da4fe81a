/*
 * Binds HomeFirstFragment's view fields to views found under a root view and routes clicks on the
 * comprehensive, heat and hot views to the fragment's onClickView, then undoes both in unbind().
 * The constructor looks up each required ID under source, casts the view and writes it straight
 * into the fragment's field. For the three clickable views it also installs a debouncing listener
 * and keeps the view in this binding. unbind() may run only once, and it expects a finished
 * constructor because it removes listeners from the stored views without checking them for null.
 */
package net.altenex.fitax.ui.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.HomeTitleLayout;
import net.altenex.fitax.widgets.banner.GalleryView;
import net.altenex.fitax.widgets.fabs.ShakeFab;
import net.altenex.fitax.widgets.marqueeview.MarqueeView;

/**
 * 首页
 *
 */

public class HomeFirstFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set by the constructor and nulled by the first unbind(), which is how
     * a second call is detected.
     */
    private HomeFirstFragment target;

    /**
     * Views that received click listeners, kept so unbind() can remove them; hotClickView is the
     * only reference to the hot view, since no fragment field is assigned for it.
     */
    private View comprehensiveView;
    private View heatView;
    private View hotClickView;

    /**
     * Each lookup throws IllegalStateException if the ID is absent under source or the view has
     * the wrong type, and the quoted description names the field or method in that message.
     * Lookups run in order, so a failure partway leaves the earlier fields already written on the
     * fragment.
     */
    public HomeFirstFragment_ViewBinding(final HomeFirstFragment target, View source) {
        this.target = target;

        target.ivLbsIcon = Utils.findRequiredViewAsType(source, R.id.iv_lbs_icon, "field 'ivLbsIcon'", ImageView.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.tvLbs = Utils.findRequiredViewAsType(source, R.id.tv_lbs, "field 'tvLbs'", TextView.class);
        target.ll_scroll_title = Utils.findRequiredViewAsType(source, R.id.ll_scroll_title, "field 'll_scroll_title'", RelativeLayout.class);
        target.llShowSearch = Utils.findRequiredViewAsType(source, R.id.ll_show_search, "field 'llShowSearch'", LinearLayout.class);
        target.llShowTitleSearch = Utils.findRequiredViewAsType(source, R.id.ll_show_title_search, "field 'llShowTitleSearch'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.fragmentCon = Utils.findRequiredViewAsType(source, R.id.fragment_con, "field 'fragmentCon'", FrameLayout.class);
        // The field name differs from its ID here (nv), as with gvTop (gv_one) and shakeFab (fab)
        // below; the ID, not the name, decides which view is bound.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nv, "field 'nestedScrollView'", NestedScrollView.class);
        target.homeTitleLayout = Utils.findRequiredViewAsType(source, R.id.home_title_layout, "field 'homeTitleLayout'", HomeTitleLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.mvHid = Utils.findRequiredViewAsType(source, R.id.mv_hid, "field 'mvHid'", MarqueeView.class);
        target.mvShow = Utils.findRequiredViewAsType(source, R.id.mv_show, "field 'mvShow'", MarqueeView.class);
        target.hotSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_search_recyclerView, "field 'hotSearchRecyclerView'", RecyclerView.class);
        target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
        target.gvTop = Utils.findRequiredViewAsType(source, R.id.gv_one, "field 'gvTop'", GalleryView.class);
        target.mvTop = Utils.findRequiredViewAsType(source, R.id.mv_top, "field 'mvTop'", MarqueeView.class);
        target.shakeFab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'shakeFab'", ShakeFab.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", DggSmartRefreshLayout.class);
        target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
        target.showSearch = Utils.findRequiredViewAsType(source, R.id.show_search, "field 'showSearch'", LinearLayout.class);
        target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
        target.rlLbs = Utils.findRequiredViewAsType(source, R.id.rl_lbs, "field 'rlLbs'", RelativeLayout.class);
        target.llShowPop = Utils.findRequiredViewAsType(source, R.id.ll_show_pop, "field 'llShowPop'", LinearLayout.class);

        View view;
        // For a view that is both a field and a click target, the untyped lookup comes first so
        // one object can be cast into the field and also keep the listener.
        view = Utils.findRequiredView(source, R.id.comprehensive, "field 'comprehensive' and method 'onClickView'");
        target.comprehensive = Utils.castView(view, R.id.comprehensive, "field 'comprehensive'", TextView.class);
        comprehensiveView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
        // previous click has run on the main thread; that flag is shared by every such listener,
        // so a fast tap on heat right after comprehensive is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the fragment captured at construction, not this.target, so clicks keep
                // reaching it until unbind() removes the listener itself.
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
        // Looked up without a type argument, so the field receives the plain View and no cast
        // check is made.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");

        // Bound only for the click, so the description names just the method.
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
        HomeFirstFragment target = this.target;
        // A second unbind() fails here because the first call nulls this.target before clearing
        // anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the fragment's references to the bound views so they can be collected once the
        // fragment's view hierarchy is discarded.
        target.ivLbsIcon = null;
        target.ivMessage = null;
        target.tvLbs = null;
        target.ll_scroll_title = null;
        target.llShowSearch = null;
        target.llShowTitleSearch = null;
        target.rlTitle = null;
        target.fragmentCon = null;
        target.nestedScrollView = null;
        target.homeTitleLayout = null;
        target.llTop = null;
        target.mvHid = null;
        target.mvShow = null;
        target.hotSearchRecyclerView = null;
        target.llHot = null;
        target.gvTop = null;
        target.mvTop = null;
        target.shakeFab = null;
        target.refresh = null;
        target.llBg = null;
        target.showSearch = null;
        target.rlLogin = null;
        target.rlLbs = null;
        target.llShowPop = null;
        target.comprehensive = null;
        target.heat = null;
        target.hotText = null;
        target.hotIcon = null;
        target.viewTop = null;

        // Listeners must be removed explicitly: each holds the fragment through its captured
        // target, so a view left with one would keep the fragment reachable and still forward
        // clicks to it.
        comprehensiveView.setOnClickListener(null);
        comprehensiveView = null;
        heatView.setOnClickListener(null);
        heatView = null;
        hotClickView.setOnClickListener(null);
        hotClickView = null;
    }
}
