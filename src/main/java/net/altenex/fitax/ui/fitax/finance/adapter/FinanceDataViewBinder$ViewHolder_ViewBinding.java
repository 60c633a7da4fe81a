/*
 * Fills the ivIcon and tvName fields of a FinanceDataViewBinder.ViewHolder from its row view by
 * resource id, and clears them again in unbind. The constructor expects both views to exist in the
 * source with the stated types. unbind may run only once per binding.
 */
package net.altenex.fitax.ui.fitax.finance.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.altenex.fitax.R;

public class FinanceDataViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private FinanceDataViewBinder.ViewHolder target;

  public FinanceDataViewBinder$ViewHolder_ViewBinding(FinanceDataViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    FinanceDataViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
