/*
 * Binds HomeFragment's view fields to views found under a root view, wires the back-to-top image
 * to the fragment's onClick, and clears both in unbind(). The constructor performs one required
 * lookup per field under source and writes each result into the fragment. For iv_back_top it also
 * installs a debouncing listener and keeps that view in ivBackTopView. unbind() may run only once:
 * it nulls this.target, then every fragment field the constructor set, and then removes the
 * listener from the stored view, which therefore must have been assigned by a completed
 * constructor.
 */
package net.altenex.fitax.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.DggSearchView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.banner.GalleryView;
import net.altenex.fitax.widgets.pagecard.PageGridView;
import net.altenex.fitax.widgets.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); a null value marks the bindings as
     * already cleared.
     */
    private HomeFragment target;

    /**
     * Held only so unbind() can detach the click listener; it is the same object as
     * target.ivBackTop.
     */
    private View ivBackTopView;

    /**
     * Any ID missing under source, or bound to a view of another type, throws
     * IllegalStateException whose message includes the quoted description. Fields assigned before
     * the failing lookup stay set on the fragment.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.rlHomeTop = Utils.findRequiredViewAsType(source, R.id.rl_home_top, "field 'rlHomeTop'", RelativeLayout.class);
        target.gvOne = Utils.findRequiredViewAsType(source, R.id.gv_one, "field 'gvOne'", GalleryView.class);
        target.vpGridView = Utils.findRequiredViewAsType(source, R.id.vp_grid_view, "field 'vpGridView'", PageGridView.class);
        target.gvTwo = Utils.findRequiredViewAsType(source, R.id.gv_two, "field 'gvTwo'", GalleryView.class);
        target.dsrlHome = Utils.findRequiredViewAsType(source, R.id.dsrl_home, "field 'dsrlHome'", DggSmartRefreshLayout.class);
        target.vpGridViewAd = Utils.findRequiredViewAsType(source, R.id.vp_grid_view_ad, "field 'vpGridViewAd'", PageGridView.class);
        target.pgvAdHotSaleProducts = Utils.findRequiredViewAsType(source, R.id.pgv_ad_hot_sale_products, "field 'pgvAdHotSaleProducts'", PageGridView.class);
        target.gvThree = Utils.findRequiredViewAsType(source, R.id.gv_three, "field 'gvThree'", GalleryView.class);
        target.stlFormats = Utils.findRequiredViewAsType(source, R.id.stl_formats, "field 'stlFormats'", SlidingTabLayout.class);
        target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
        target.rlBannerBg = Utils.findRequiredViewAsType(source, R.id.rl_banner_bg, "field 'rlBannerBg'", RelativeLayout.class);
        // Untyped lookup, so statusBarView receives the plain View with no cast check.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        target.ivFlashSaleOne = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale_one, "field 'ivFlashSaleOne'", ImageView.class);
        target.ivFlashSaleTwo = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale_two, "field 'ivFlashSaleTwo'", ImageView.class);
        target.ivFlashSaleThree = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale_three, "field 'ivFlashSaleThree'", ImageView.class);
        target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
        target.dsv = Utils.findRequiredViewAsType(source, R.id.dsv, "field 'dsv'", DggSearchView.class);
        target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CoordinatorLayout.class);
        target.llTopBg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg, "field 'llTopBg'", LinearLayout.class);
        // The untyped lookup comes first so the single view can both be cast into ivBackTop and
        // keep the listener; the description mentions the method because a failure here affects
        // both.
        View view = Utils.findRequiredView(source, R.id.iv_back_top, "field 'ivBackTop' and method 'onClick'");
        target.ivBackTop = Utils.castView(view, R.id.iv_back_top, "field 'ivBackTop'", ImageView.class);
        ivBackTopView = view;
        // A click arriving while the debouncing flag, shared by every such listener, is still off
        // is dropped; the flag turns back on when a message posted on the previous click runs.
        ivBackTopView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            // Uses the target captured by the constructor, so after unbind() only removing the
            // listener stops clicks from reaching the fragment.
            target.onClick(p0);
            }
        });
        target.tvTitleFlashSale = Utils.findRequiredViewAsType(source, R.id.tv_title_flash_sale, "field 'tvTitleFlashSale'", TextView.class);
        target.tvDesFlashSale = Utils.findRequiredViewAsType(source, R.id.tv_des_flash_sale, "field 'tvDesFlashSale'", TextView.class);
        target.tvTitleHotSale = Utils.findRequiredViewAsType(source, R.id.tv_title_hot_sale, "field 'tvTitleHotSale'", TextView.class);
        target.tvDesHotSale = Utils.findRequiredViewAsType(source, R.id.tv_des_hot_sale, "field 'tvDesHotSale'", TextView.class);
        target.rlSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.rl_SlidingTabLayout, "field 'rlSlidingTabLayout'", RelativeLayout.class);
        target.rlTitleFlashSale = Utils.findRequiredViewAsType(source, R.id.rl_title_flash_sale, "field 'rlTitleFlashSale'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Clearing this.target before the fields makes a repeated unbind() stop here instead of
        // reaching the listener removal on an already-nulled ivBackTopView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor wrote, so the fragment no longer keeps its
        // views alive after they are discarded.
        target.rlHomeTop = null;
        target.gvOne = null;
        target.vpGridView = null;
        target.gvTwo = null;
        target.dsrlHome = null;
        target.vpGridViewAd = null;
        target.pgvAdHotSaleProducts = null;
        target.gvThree = null;
        target.stlFormats = null;
        target.vpHome = null;
        target.rlBannerBg = null;
        target.statusBarView = null;
        target.ivFlashSaleOne = null;
        target.ivFlashSaleTwo = null;
        target.ivFlashSaleThree = null;
        target.abl = null;
        target.ctl = null;
        target.dsv = null;
        target.cl = null;
        target.llTopBg = null;
        target.ivBackTop = null;
        target.tvTitleFlashSale = null;
        target.tvDesFlashSale = null;
        target.tvTitleHotSale = null;
        target.tvDesHotSale = null;
        target.rlSlidingTabLayout = null;
        target.rlTitleFlashSale = null;

        // Without this, the view's listener would still hold the fragment through its captured
        // target and forward clicks to it.
        ivBackTopView.setOnClickListener(null);
        ivBackTopView = null;
    }
}
