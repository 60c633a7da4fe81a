/*
 * Butter Knife binder for ImManger. It looks up each @BindView field by id under a root view and
 * assigns it to the activity, then nulls them all in unbind. findRequiredView and
 * findRequiredViewAsType throw if an id is absent from the layout, so every listed id must exist
 * in the inflated layout.
 */
package net.altenex.fitax.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.MultiStateView;

public class ImManger_ViewBinding implements Unbinder {
  /**
   * Held until unbind and cleared there; a null target marks the bindings as already released.
   */
  private ImManger target;

  public ImManger_ViewBinding(ImManger target) {
    // With no explicit root, the search starts from the window decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ImManger_ViewBinding(ImManger target, View source) {
    this.target = target;

    // This field is declared as a plain View, so no type cast or check is needed.
    target.rlTitleBg = Utils.findRequiredView(source, R.id.rl_title_bg, "field 'rlTitleBg'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
    target.rvMySteward = Utils.findRequiredViewAsType(source, R.id.rv_my_steward, "field 'rvMySteward'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.list_refresh, "field 'refreshLayout'", DggSmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state_class, "field 'multiStateView'", MultiStateView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
  }

  @Override
  public void unbind() {
    ImManger target = this.target;
    // A second unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated call reaches the check
    // above rather than clearing the fields again.
    this.target = null;

    target.rlTitleBg = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCallPhone = null;
    target.rvMySteward = null;
    target.refreshLayout = null;
    target.multiStateView = null;
    target.tvOrderCount = null;
    target.appBarLayout = null;
    target.tvName = null;
    target.tvRealName = null;
  }
}
