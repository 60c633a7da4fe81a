/*
 * Loads one bill by the id passed in the intent and fills a fixed layout with it, switching a
 * MultiStateView between loading, empty, error and content. initBundle reads the extras, and
 * initData asks BillDetailsPresenter for the bill. The presenter answers through
 * getBillDetailsDataSuccess or getBillDetailsDataError. Tapping the error view just runs initData
 * again. setRow hides any row whose value is null or empty, so withdrawal-only fields vanish for
 * other bills.
 */
package com.altenex.wallet.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.bean.BillDetailsBean;
import com.altenex.wallet.presenter.BillDetailsPresenter;
import com.altenex.wallet.utils.StringUtils;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.BillDetailsView;
import com.altenex.wallet.widget.WalletTitleBar;

import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.widgets.MultiStateView;

/**
 * Details of one bill, opened from the bill list (with the amount's sign) or after a withdrawal
 * (with an empty sign: the bill's in/out type gives it then). A withdrawal also shows its fee, the
 * amount that arrives and the card; rows without a value are hidden.
 */
@Route(path = "/wallet/android/BillDetails")
public class BillDetailsActivity extends DggWalletMVPActivity<BillDetailsView, BillDetailsPresenter> implements BillDetailsView {

    /**
     * Read from the extra keyed by MyAllBillActivity.BILL_ID; it stays null when the activity has
     * no intent.
     */
    private String billId;
    /**
     * "+", "-" or "" (then taken from the bill).
     */
    private String amountType;
    private MultiStateView msv;

    @Override
    protected int getLayoutResId() {
        return R.layout.dgg_wallet_activity_bill_details;
    }

    @Override
    public void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent != null) {
            billId = intent.getStringExtra(MyAllBillActivity.BILL_ID);
            amountType = intent.getStringExtra(MyAllBillActivity.AMOUNT_TYPE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        WalletTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.bind.tvTitleBarName.setText("账单详情");
        msv = findViewById(R.id.msv);
        msv.findViewById(R.id.rl_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast second tap would send a duplicate request.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Set on every call, so a retry from the error view also passes through loading first.
        msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mPresenter.getBillDetailsData(billId);
    }

    @Override
    public void getBillDetailsDataSuccess(BillDetailsBean data) {
        // A null bill without an error is shown as the empty state, not the error state.
        if (data == null) {
            msv.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            return;
        }
        String sign = amountType;
        // Example: opened after a withdrawal with sign "" and inOutType 2, the amount gets a
        // leading "-"; an inOutType other than 1 or 2 gives no sign at all.
        if (TextUtils.isEmpty(sign)) {
            sign = data.getInOutType() == 1 ? "+" : data.getInOutType() == 2 ? "-" : "";
        }
        setText(R.id.tv_bill_name, data.getBillName());
        setText(R.id.tv_bill_amount, sign + StringUtils.getMoneyForYuan(data.getAmount()));
        setRow(R.id.ll_bill_create_time, R.id.tv_bill_create_time, data.getCreateTime());
        setRow(R.id.ll_bill_status, R.id.tv_bill_status, data.getStatusName());
        // Fee and arrival amount are formatted only when present. Passing null then hides the row
        // instead of showing a lone "¥".
        setRow(R.id.ll_service_charge, R.id.tv_service_charge,
                TextUtils.isEmpty(data.getServiceCharge()) ? null : "¥" + StringUtils.getMoneyForYuan(data.getServiceCharge()));
        setRow(R.id.ll_arrival_amount, R.id.tv_arrival_amount,
                TextUtils.isEmpty(data.getArrivalAmount()) ? null : "¥" + StringUtils.getMoneyForYuan(data.getArrivalAmount()));
        // The row depends only on the bank name; when it is present, name and card number are
        // joined by a space.
        setRow(R.id.ll_bank_name, R.id.tv_bank_name,
                TextUtils.isEmpty(data.getBankName()) ? null : data.getBankName() + " " + data.getCardNumber());
        setRow(R.id.ll_remark, R.id.tv_remark, data.getRemark());
        msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void getBillDetailsDataError(String message) {
        // The error view holds the retry tap set in initView.
        msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
        ToastUtil.showErrorToast(message);
    }

    /**
     * Casts without checking, so every id passed in must be a TextView in this layout.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * The text is still written when the row is hidden, so the TextView always holds the latest
     * value, empty included.
     */
    private void setRow(int rowId, int textId, String text) {
        findViewById(rowId).setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        setText(textId, text);
    }
}
