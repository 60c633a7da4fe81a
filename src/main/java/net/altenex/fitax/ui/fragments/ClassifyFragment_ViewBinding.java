/*
 * Binds the fragment layout's views to ClassifyFragment's package-private fields and clears them
 * again. The constructor looks up each id in the inflated source view and fails if a view is
 * missing or has the wrong type. unbind nulls every field and may run only once, since a second
 * call throws.
 */
package net.altenex.fitax.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.MultiStateView;
import net.altenex.fitax.widgets.banner.GalleryView;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // The string argument names the field and is used only in the error message when the lookup
    // fails.
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rvMenu'", RecyclerView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    target.rlSearchCenter = Utils.findRequiredViewAsType(source, R.id.rl_search_center, "field 'rlSearchCenter'", RelativeLayout.class);
    // Looked up without a type check because the field is a plain View.
    target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", DggSmartRefreshLayout.class);
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tvLocationName'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state, "field 'multiStateView'", MultiStateView.class);
    // initView later replaces this reference with the banner inside the list header.
    target.gvClassify = Utils.findRequiredViewAsType(source, R.id.gv_classify, "field 'gvClassify'", GalleryView.class);
    target.multiStateViewtateClass = Utils.findRequiredViewAsType(source, R.id.multi_state_class, "field 'multiStateViewtateClass'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // The target is cleared before the fields are nulled, so any later unbind call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMenu = null;
    target.rlLocation = null;
    target.ivScan = null;
    target.rvItem = null;
    target.rlSearchCenter = null;
    target.statusBarView = null;
    target.refreshLayout = null;
    target.tvLocationName = null;
    target.multiStateView = null;
    target.gvClassify = null;
    target.multiStateViewtateClass = null;
  }
}
