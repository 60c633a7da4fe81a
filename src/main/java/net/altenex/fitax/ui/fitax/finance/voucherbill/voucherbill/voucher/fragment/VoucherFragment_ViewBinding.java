/*
 * Connects the voucher page's fields to its layout. The constructor looks up each required view by
 * id and assigns it, cast to the field's type. unbind clears every one of those fields and the
 * stored target. Some ids differ from their field names: tv_des1 fills the voucher-word field,
 * tv_des2 the date field and tv_date the period field.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import net.altenex.fitax.R;

public class VoucherFragment_ViewBinding implements Unbinder {
  private VoucherFragment target;

  public VoucherFragment_ViewBinding(VoucherFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvNumNumerator = Utils.findRequiredViewAsType(source, R.id.tv_num_numerator, "field 'tvNumNumerator'", TextView.class);
    target.tvNumDenominator = Utils.findRequiredViewAsType(source, R.id.tv_num_denominator, "field 'tvNumDenominator'", TextView.class);
    target.tvVoucherWord = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'tvVoucherWord'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvDate'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvPeriod'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    VoucherFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target; the fields are then nulled so the
    // fragment drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvNumNumerator = null;
    target.tvNumDenominator = null;
    target.tvVoucherWord = null;
    target.tvDate = null;
    target.tvPeriod = null;
    target.appBar = null;
  }
}
