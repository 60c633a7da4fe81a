/*
 * Binds NewToolsFragment's tools RecyclerView and refresh layout by id when the view is created
 * and nulls both in unbind. Lookups throw if either view is missing or of another type, and unbind
 * throws if called a second time.
 */
package net.altenex.fitax.ui.fragments.newHome;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;

public class NewToolsFragment_ViewBinding implements Unbinder {
  private NewToolsFragment target;

  public NewToolsFragment_ViewBinding(NewToolsFragment target, View source) {
    this.target = target;

    target.toolsRecycler = Utils.findRequiredViewAsType(source, R.id.tools_recycler, "field 'toolsRecycler'", RecyclerView.class);
    target.dggSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'dggSmartRefreshLayout'", DggSmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewToolsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.toolsRecycler = null;
    target.dggSmartRefreshLayout = null;
  }
}
