/*
 * Fills a fragment's view fields from an inflated layout and sends clicks on six views to the
 * fragment's single onClick. The constructor looks up each view by id in source and casts it where
 * the field needs a specific type. It puts a debouncing listener on each clickable view and keeps
 * that view in a field of its own, so unbind can detach it later. unbind may run once after
 * construction: it nulls the fragment's view fields, removes the six listeners and drops the
 * references, and a second call throws.
 */
package net.altenex.fitax.ui.fragments.homepager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.ActionSafeView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;

public class CarFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null here means the bindings are already
     * cleared.
     */
    private CarFragment target;

    /**
     * Each of these six fields holds one view that was given a click listener; they exist only so
     * unbind can remove those listeners.
     */
    private View view7f09013a;
    private View view7f090171;
    private View view7f0900d8;
    private View view7f09037b;
    private View view7f090173;
    private View view7f090172;

    public CarFragment_ViewBinding(final CarFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is not found under source or the view has
        // another type; the quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", DggSmartRefreshLayout.class);
        target.mayLikeRecycle = Utils.findRequiredViewAsType(source, R.id.mayLikeRecycle, "field 'mayLikeRecycle'", RecyclerView.class);
        target.car_list = Utils.findRequiredViewAsType(source, R.id.car_list, "field 'car_list'", RecyclerView.class);
        // Clickable views are found once and then cast, so the same object fills the field and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.edit_goods, "field 'edit_goods' and method 'onClick'");
        target.edit_goods = Utils.castView(view, R.id.edit_goods, "field 'edit_goods'", TextView.class);
        view7f09013a = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so one tap
        // reaches target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same onClick, which must tell the views apart by the
                // clicked view's id.
                target.onClick(p0);
            }
        });
        target.all_count = Utils.findRequiredViewAsType(source, R.id.all_count, "field 'all_count'", TextView.class);
        target.all_coin = Utils.findRequiredViewAsType(source, R.id.all_coin, "field 'all_coin'", TextView.class);
        target.all_discount = Utils.findRequiredViewAsType(source, R.id.all_discount, "field 'all_discount'", TextView.class);
        target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", ImageView.class);
        target.car_price_layout = Utils.findRequiredViewAsType(source, R.id.car_price_layout, "field 'car_price_layout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.go_balance, "field 'go_balance' and method 'onClick'");
        target.go_balance = Utils.castView(view, R.id.go_balance, "field 'go_balance'", TextView.class);
        view7f090171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.empty_car_layout = Utils.findRequiredViewAsType(source, R.id.empty_car_layout, "field 'empty_car_layout'", LinearLayout.class);
        target.nologin_layout = Utils.findRequiredViewAsType(source, R.id.nologin_layout, "field 'nologin_layout'", LinearLayout.class);
        target.empty_data_layout = Utils.findRequiredViewAsType(source, R.id.empty_data_layout, "field 'empty_data_layout'", LinearLayout.class);
        target.car_more_layout = Utils.findRequiredViewAsType(source, R.id.car_more_layout, "field 'car_more_layout'", LinearLayout.class);
        target.car_bottom = Utils.findRequiredViewAsType(source, R.id.car_bottom, "field 'car_bottom'", RelativeLayout.class);
        target.title_top = Utils.findRequiredViewAsType(source, R.id.title_top, "field 'title_top'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.return_icon, "field 'return_icon' and method 'onClick'");
        target.return_icon = Utils.castView(view, R.id.return_icon, "field 'return_icon'", RelativeLayout.class);
        view7f09037b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", RelativeLayout.class);
        target.actionSafeView = Utils.findRequiredViewAsType(source, R.id.actionSafeView, "field 'actionSafeView'", ActionSafeView.class);
        // check_box_layout, go_login and go_car have no fragment field; only their listener is
        // wired, so these view fields are their only references.
        view = Utils.findRequiredView(source, R.id.check_box_layout, "method 'onClick'");
        view7f0900d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_login, "method 'onClick'");
        view7f090173 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_car, "method 'onClick'");
        view7f090172 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarFragment target = this.target;
        // Reading target first and then nulling it makes a second unbind fail here, before any
        // view field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields stops it from holding views of a layout that may be
        // discarded.
        target.refreshLayout = null;
        target.mayLikeRecycle = null;
        target.car_list = null;
        target.edit_goods = null;
        target.all_count = null;
        target.all_coin = null;
        target.all_discount = null;
        target.check_box = null;
        target.car_price_layout = null;
        target.go_balance = null;
        target.empty_car_layout = null;
        target.nologin_layout = null;
        target.empty_data_layout = null;
        target.car_more_layout = null;
        target.car_bottom = null;
        target.title_top = null;
        target.return_icon = null;
        target.content_layout = null;
        target.actionSafeView = null;

        // Each listener captures the fragment, so removing it before dropping the reference stops
        // the view from keeping the fragment reachable.
        view7f09013a.setOnClickListener(null);
        view7f09013a = null;
        view7f090171.setOnClickListener(null);
        view7f090171 = null;
        view7f09037b.setOnClickListener(null);
        view7f09037b = null;
        view7f0900d8.setOnClickListener(null);
        view7f0900d8 = null;
        view7f090173.setOnClickListener(null);
        view7f090173 = null;
        view7f090172.setOnClickListener(null);
        view7f090172 = null;
    }
}
