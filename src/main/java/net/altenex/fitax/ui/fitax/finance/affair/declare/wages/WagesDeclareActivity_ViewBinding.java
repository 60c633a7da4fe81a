/*
 * Connects WagesDeclareActivity's annotated fields and click methods to the views in its layout,
 * and undoes that link on unbind. The constructor looks up each view by id and casts it into the
 * target's field. For the four clickable views it also installs a listener that forwards to the
 * matching activity method, and it keeps those views so unbind can detach the listeners. The
 * target must already have its content view set, because all lookups go through its window's decor
 * view.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.wages;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.scroll.DggHorizontalScrollView;

public class WagesDeclareActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which clears it to mark the bindings as released.
     */
    private WagesDeclareActivity target;

    /**
     * Kept only so that unbind can remove the click listeners installed in the constructor.
     */
    private View view7f0904ef;
    private View view7f0901e7;
    private View view7f090193;
    private View view7f09050d;

    public WagesDeclareActivity_ViewBinding(WagesDeclareActivity target) {
        // Uses the window's decor view as the search root, so it must run after the layout has
        // been inflated.
        this(target, target.getWindow().getDecorView());
    }

    public WagesDeclareActivity_ViewBinding(final WagesDeclareActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or if the view has a
        // different type, so layout mismatches show up at bind time.
        target.llTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_title_bar, "field 'llTitleBar'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_toolbar, "field 'tvTitle'", TextView.class);
        target.ibBack = Utils.findRequiredViewAsType(source, R.id.title_back_btn, "field 'ibBack'", ImageButton.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.scrollTitle = Utils.findRequiredViewAsType(source, R.id.scroll_title, "field 'scrollTitle'", DggHorizontalScrollView.class);
        target.recyclerTitle = Utils.findRequiredViewAsType(source, R.id.recycler_title, "field 'recyclerTitle'", RecyclerView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.scrollTotal = Utils.findRequiredViewAsType(source, R.id.scroll_total, "field 'scrollTotal'", DggHorizontalScrollView.class);
        target.recyclerTotal = Utils.findRequiredViewAsType(source, R.id.recycler_total, "field 'recyclerTotal'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollView'", NestedScrollView.class);
        target.tvTitleSub = Utils.findRequiredViewAsType(source, R.id.tv_title_sub, "field 'tvTitleSub'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        // The confirm view is both a field and a click target, so it is found once and reused for
        // both the cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'confirm'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0904ef = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls confirm
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_creen, "field 'ivScreen' and method 'onIvScreenClick'");
        target.ivScreen = Utils.castView(view, R.id.iv_creen, "field 'ivScreen'", ImageView.class);
        view7f0901e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvScreenClick();
            }
        });
        // The ib_back view only carries a click handler and is not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBack'");
        view7f090193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'feedback'");
        view7f09050d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.feedback();
            }
        });
    }

    @Override
    public void unbind() {
        WagesDeclareActivity target = this.target;
        // A second unbind fails at once instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views that are about to go away.
        target.llTitleBar = null;
        target.tvTitle = null;
        target.ibBack = null;
        target.appbar = null;
        target.scrollTitle = null;
        target.recyclerTitle = null;
        target.recycler = null;
        target.scrollTotal = null;
        target.recyclerTotal = null;
        target.scrollView = null;
        target.tvTitleSub = null;
        target.tvRemark = null;
        target.tvConfirm = null;
        target.ivScreen = null;

        // Removing each listener breaks the link from the view back to the anonymous listener,
        // which holds the activity.
        view7f0904ef.setOnClickListener(null);
        view7f0904ef = null;
        view7f0901e7.setOnClickListener(null);
        view7f0901e7 = null;
        view7f090193.setOnClickListener(null);
        view7f090193 = null;
        view7f09050d.setOnClickListener(null);
        view7f09050d = null;
    }
}
