/*
 * Binds the activity's progress and text fields to views under a source view and wires taps on
 * view_holder to closeActivity. unbind clears the fields and removes the listener.
 */
package net.altenex.fitax.ui.fitax.finance.warning;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.progress.SimpleLineProgress;

public class GeneralTaxpayerWarningActivity_ViewBinding implements Unbinder {
    private GeneralTaxpayerWarningActivity target;

    /**
     * Kept only so unbind can detach the click listener from it.
     */
    private View viewHolder;

    public GeneralTaxpayerWarningActivity_ViewBinding(GeneralTaxpayerWarningActivity target) {
        // Without a given root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GeneralTaxpayerWarningActivity_ViewBinding(final GeneralTaxpayerWarningActivity target, View source) {
        this.target = target;

        View view;
        target.pbInvoice = Utils.findRequiredViewAsType(source, R.id.pb_invoice, "field 'pbInvoice'", SimpleLineProgress.class);
        target.pbIncome = Utils.findRequiredViewAsType(source, R.id.pb_income, "field 'pbIncome'", SimpleLineProgress.class);
        target.tvInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_num, "field 'tvInvoiceNum'", TextView.class);
        target.tvIncomeNum = Utils.findRequiredViewAsType(source, R.id.tv_income_num, "field 'tvIncomeNum'", TextView.class);
        target.tvLeftAmount = Utils.findRequiredViewAsType(source, R.id.tv_left_amount, "field 'tvLeftAmount'", TextView.class);
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
        // Throws if view_holder is missing; the string names the bound method for that error.
        view = Utils.findRequiredView(source, R.id.view_holder, "method 'closeActivity'");
        viewHolder = view;
        // DebouncingOnClickListener ignores repeated clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap closes only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeActivity();
            }
        });
    }

    @Override
    public void unbind() {
        GeneralTaxpayerWarningActivity target = this.target;
        // A second unbind call fails here, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbInvoice = null;
        target.pbIncome = null;
        target.tvInvoiceNum = null;
        target.tvIncomeNum = null;
        target.tvLeftAmount = null;
        target.tvSubTitle = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // back into the activity.
        viewHolder.setOnClickListener(null);
        viewHolder = null;
    }
}
