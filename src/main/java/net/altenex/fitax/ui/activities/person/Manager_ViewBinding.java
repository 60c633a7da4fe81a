/*
 * Connects Manager's three view fields to views found under a root view and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that root.
 * Utils.findRequiredViewAsType fails if an ID is missing or has the wrong type, naming the quoted
 * field.
 */
package net.altenex.fitax.ui.activities.person;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.MultiStateView;

public class Manager_ViewBinding implements Unbinder {
  private Manager target;

  public Manager_ViewBinding(Manager target) {
    this(target, target.getWindow().getDecorView());
  }

  public Manager_ViewBinding(Manager target, View source) {
    this.target = target;

    target.rvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'rvManager'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", DggSmartRefreshLayout.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multi_state, "field 'multiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    Manager target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvManager = null;
    target.refreshLayout = null;
    target.multiStateView = null;
  }
}
