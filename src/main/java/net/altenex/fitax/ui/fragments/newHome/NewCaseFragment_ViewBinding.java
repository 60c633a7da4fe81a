/*
 * Binds the views of a NewCaseFragment layout into the fragment's fields and routes clicks on
 * three of them to the fragment's onClick, then undoes all of it in unbind. The constructor looks
 * up every view under source by resource id; the Butterknife Utils helpers throw if a required
 * view is missing or has the wrong type, so a layout change can break binding at runtime. The
 * three clickable views are also kept in private fields, because unbind needs them to detach the
 * listeners. unbind may run only once per binding.
 */
package net.altenex.fitax.ui.fragments.newHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.BannerTopView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.pagecard.PageGridView;

public class NewCaseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private NewCaseFragment target;

    public NewCaseFragment_ViewBinding(NewCaseFragment target, View source) {
        this.target = target;

        target.messageRecycle = Utils.findRequiredViewAsType(source, R.id.message_recycle, "field 'messageRecycle'", RecyclerView.class);
        target.showPop = Utils.findRequiredViewAsType(source, R.id.show_pop, "field 'showPop'", LinearLayout.class);
        // Reused for each clickable view so the same local can be stored, cast and given a
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.comprehensive, "field 'comprehensive' and method 'onClick'");
        target.comprehensive = Utils.castView(view, R.id.comprehensive, "field 'comprehensive'", TextView.class);
        // Kept so unbind can remove this listener after the fragment's fields are nulled.
        view2755 = view;
        // Butterknife's debouncing listener drops a second click that arrives before its posted
        // re-enable runs, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.heat, "field 'heat' and method 'onClick'");
        target.heat = Utils.castView(view, R.id.heat, "field 'heat'", TextView.class);
        view2756 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.hotText = Utils.findRequiredViewAsType(source, R.id.hot_text, "field 'hotText'", TextView.class);
        target.qualitycase_title = Utils.findRequiredViewAsType(source, R.id.qualitycase_title, "field 'qualitycase_title'", TextView.class);
        target.hotIcon = Utils.findRequiredViewAsType(source, R.id.hot_icon, "field 'hotIcon'", ImageView.class);
        target.llCase = Utils.findRequiredViewAsType(source, R.id.ll_case, "field 'llCase'", LinearLayout.class);
        target.vpPridView = Utils.findRequiredViewAsType(source, R.id.vp_grid_view, "field 'vpPridView'", PageGridView.class);
        // Bound as a plain View, so no cast or type check is made.
        target.caseViewTop = Utils.findRequiredView(source, R.id.case_view_top, "field 'caseViewTop'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerTopView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'smartRefreshLayout'", DggSmartRefreshLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nv, "field 'nestedScrollView'", NestedScrollView.class);
        // Only a click handler is bound here; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.hot, "method 'onClick'");
        view2757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewCaseFragment target = this.target;
        // A second unbind call fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageRecycle = null;
        target.showPop = null;
        target.comprehensive = null;
        target.heat = null;
        target.hotText = null;
        target.qualitycase_title = null;
        target.hotIcon = null;
        target.llCase = null;
        target.vpPridView = null;
        target.caseViewTop = null;
        target.banner = null;
        target.smartRefreshLayout = null;
        target.nestedScrollView = null;

        // Detaching the listeners stops these views from keeping the fragment reachable through
        // their click callbacks.
        view2755.setOnClickListener(null);
        view2755 = null;
        view2756.setOnClickListener(null);
        view2756 = null;
        view2757.setOnClickListener(null);
        view2757 = null;
    }

    /**
     * The three views that got click listeners, in the order they were bound.
     */
    private View view2755;
    private View view2756;
    private View view2757;
}
