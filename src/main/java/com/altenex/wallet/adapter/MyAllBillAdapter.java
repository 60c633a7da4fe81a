package com.altenex.wallet.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.altenex.wallet.R;
import com.altenex.wallet.bean.BillListBean;
import com.altenex.wallet.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of the all-bills list: what the bill is for, its time and its signed amount (income in the
 * app colour, spending in dark grey).
 */
public class MyAllBillAdapter extends BaseQuickAdapter<BillListBean.DataBean.OrderListBean, BaseViewHolder> {

    private final Context context;

    public MyAllBillAdapter(Context context) {
        super(R.layout.dgg_wallet_item_my_all_bill);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListBean.DataBean.OrderListBean item) {
        helper.setText(R.id.tv_bill_name, item.getBillName());
        helper.setText(R.id.tv_bill_time, item.getCreateTime());
        // A bill of neither type shows its amount without a sign.
        helper.setText(R.id.tv_bill_money, getAmount(item) + StringUtils.getMoneyForYuan(item.getAmount()));
        // Any type other than IN, unknown ones included, is coloured as spending.
        boolean in = item.getInOutType() == BillListBean.DataBean.OrderListBean.IN;
        helper.setTextColor(R.id.tv_bill_money,
                ContextCompat.getColor(context, in ? R.color.color_10BBB8 : R.color.color_333));
    }

    /**
     * The sign of the bill's amount, also handed to the bill details as its amount type: "+" for
     * income, "-" for spending, "" when the bill says neither.
     */
    public String getAmount(BillListBean.DataBean.OrderListBean item) {
        // A null bill gets no sign.
        if (item == null) {
            return "";
        }
        switch (item.getInOutType()) {
            case BillListBean.DataBean.OrderListBean.IN:
                return "+";
            case BillListBean.DataBean.OrderListBean.OUT:
                return "-";
            default:
                return "";
        }
    }
}
