/*
 * Shows a taxpayer warning sheet from a FinanceResp passed in the "financeResp" extra: the
 * invoiced amount as a bar against a fixed 5,000,000, the warning value, the amount left, and a
 * month-range subtitle. A missing response or warning record is replaced by empty objects, so
 * every display falls back to its default. The back key and a tap on view_holder both close it
 * with an exit-to-bottom animation. It uses no presenter or view.
 */
package net.altenex.fitax.ui.fitax.finance.warning;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.common.progress.SimpleLineProgress;
import net.altenex.fitax.ui.fitax.data.resp.FinanceResp;
import net.altenex.fitax.ui.fitax.util.StringUtil;

public class GeneralTaxpayerWarningActivity extends BaseActivity {
    @BindView(R.id.pb_invoice)
    SimpleLineProgress pbInvoice;
    @BindView(R.id.pb_income)
    SimpleLineProgress pbIncome;
    @BindView(R.id.tv_invoice_num)
    TextView tvInvoiceNum;
    @BindView(R.id.tv_income_num)
    TextView tvIncomeNum;
    @BindView(R.id.tv_left_amount)
    TextView tvLeftAmount;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;


    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after finishing so that the exit animation replaces the default transition.
        overridePendingTransition(0, R.anim.exit_to_bottom);
    }

    @OnClick(R.id.view_holder)
    public void closeActivity() {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general_taxpayer_warning;
    }

    @Override
    public void init() {
        FinanceResp resp = (FinanceResp) getIntent().getSerializableExtra("financeResp");
        // Replacing null with empty objects lets the code below read fields without further null
        // checks.
        if (resp == null) {
            resp = new FinanceResp();
        }
        if (resp.taxpayerWarningVO == null) {
            resp.taxpayerWarningVO = new FinanceResp.TaxpayerWarningVO();
        }

        String invoice = resp.taxpayerWarningVO.elevenAmount;

        if (TextUtils.isEmpty(invoice)) {
            invoice = "0.00";
        }

        // Percentage of a fixed 5,000,000, truncated: "1250000" gives 0.25 × 100 = 25. Larger
        // amounts give values above 100, and a non-numeric string makes BigDecimal throw
        // NumberFormatException.
        int progress = (int) ((new BigDecimal(invoice).doubleValue() / 5E6) * 100);

        String income = resp.taxpayerWarningVO.warningValue;
        if (TextUtils.isEmpty(income)) {
            // Only the text uses this value; the invoice bar above divides by the fixed constant.
            income = "5000000";
        }
        pbInvoice.setProgress(progress);
        // The income bar is always full and serves as the reference length.
        pbIncome.setProgress(100);
        tvInvoiceNum.setText(StringUtil.commaFormat(invoice));
        tvIncomeNum.setText(StringUtil.commaFormat(income));
        // An empty leftAmount shows a plain "0" without comma formatting.
        tvLeftAmount.setText(TextUtils.isEmpty(resp.taxpayerWarningVO.leftAmount) ? "0" : StringUtil.commaFormat(resp.taxpayerWarningVO.leftAmount));
        // With timeStart "1" and timeEnd "6" the subtitle reads "1月-6月总计".
        tvSubTitle.setText(String.format("%1$s月-%2$s月总计", resp.taxpayerWarningVO.timeStart, resp.taxpayerWarningVO.timeEnd));
    }
}
