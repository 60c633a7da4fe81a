/*
 * Connects a VoucherAndBillFragment to its layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and attaches click listeners to the two cards that call
 * the fragment's handlers. unbind reverses this. It nulls the fields and detaches the listeners so
 * the fragment and views are not held after teardown.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.altenex.fitax.R;

public class VoucherAndBillFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag; unbind sets it to null.
     */
    private VoucherAndBillFragment target;

    /**
     * Kept so unbind can remove the listeners it attached.
     */
    private View voucherClickView;
    private View billClickView;

    /**
     * Each lookup fails with an exception naming the field when the id is missing from the layout
     * or has the wrong type.
     */
    public VoucherAndBillFragment_ViewBinding(final VoucherAndBillFragment target, View source) {
        this.target = target;

        target.mTvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'mTvVoucher'", TextView.class);
        target.mTvBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'mTvBill'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.btn_voucher, "field 'cardVoucher' and method 'onMBtnVoucherClicked'");
        target.cardVoucher = Utils.castView(view, R.id.btn_voucher, "field 'cardVoucher'", CardView.class);
        voucherClickView = view;
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so a fast double tap launches one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnVoucherClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_bill, "field 'cardBill' and method 'onMBtnBillClicked'");
        target.cardBill = Utils.castView(view, R.id.btn_bill, "field 'cardBill'", CardView.class);
        billClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMBtnBillClicked();
            }
        });
        target.rlAccountingVoucher = Utils.findRequiredViewAsType(source, R.id.rl_accounting_voucher, "field 'rlAccountingVoucher'", RelativeLayout.class);
        target.tvAccountCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_account_company_name, "field 'tvAccountCompanyName'", TextView.class);
        target.tvAccountCompanyPeriod = Utils.findRequiredViewAsType(source, R.id.tv_account_company_period, "field 'tvAccountCompanyPeriod'", TextView.class);
        target.tvAccountVoucherCode = Utils.findRequiredViewAsType(source, R.id.tv_account_voucher_code, "field 'tvAccountVoucherCode'", TextView.class);
        target.tvAccountVoucherNum = Utils.findRequiredViewAsType(source, R.id.tv_account_voucher_num, "field 'tvAccountVoucherNum'", TextView.class);
        target.ivMonth = Utils.findRequiredViewAsType(source, R.id.iv_month, "field 'ivMonth'", ImageView.class);
    }

    @Override
    public void unbind() {
        VoucherAndBillFragment target = this.target;
        // A second unbind throws here instead of failing on the listener views, which are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVoucher = null;
        target.mTvBill = null;
        target.cardVoucher = null;
        target.cardBill = null;
        target.rlAccountingVoucher = null;
        target.tvAccountCompanyName = null;
        target.tvAccountCompanyPeriod = null;
        target.tvAccountVoucherCode = null;
        target.tvAccountVoucherNum = null;
        target.ivMonth = null;

        // Clearing the listeners drops the anonymous classes' references to the fragment.
        voucherClickView.setOnClickListener(null);
        voucherClickView = null;
        billClickView.setOnClickListener(null);
        billClickView = null;
    }
}
