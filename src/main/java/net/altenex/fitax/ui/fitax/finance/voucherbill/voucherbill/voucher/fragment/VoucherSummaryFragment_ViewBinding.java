/*
 * Binds the fragment's view fields to views found by id under a source view and clears them again
 * in unbind.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.voucherbill.voucher.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import net.altenex.fitax.R;

public class VoucherSummaryFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    private VoucherSummaryFragment target;

    public VoucherSummaryFragment_ViewBinding(VoucherSummaryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type; the string
        // names the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvNumNumerator = Utils.findRequiredViewAsType(source, R.id.tv_num_numerator, "field 'tvNumNumerator'", TextView.class);
        target.tvNumDenominator = Utils.findRequiredViewAsType(source, R.id.tv_num_denominator, "field 'tvNumDenominator'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvVoucherNum = Utils.findRequiredViewAsType(source, R.id.tv_des1, "field 'tvVoucherNum'", TextView.class);
        target.tvAppendixNum = Utils.findRequiredViewAsType(source, R.id.tv_des2, "field 'tvAppendixNum'", TextView.class);
        target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvPeriod'", TextView.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        VoucherSummaryFragment target = this.target;
        // A second unbind call fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the fragment outlive its view hierarchy without
        // holding on to it.
        target.mRecyclerView = null;
        target.tvNumNumerator = null;
        target.tvNumDenominator = null;
        target.tvCompany = null;
        target.tvVoucherNum = null;
        target.tvAppendixNum = null;
        target.tvPeriod = null;
        target.appBar = null;
    }
}
