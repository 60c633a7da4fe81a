/*
 * Declares the two sides of a period summary screen. The view shows cover data, errors and
 * navigation targets. The presenter loads that data from fragment arguments and turns card clicks
 * into navigation calls.
 */
package net.altenex.fitax.ui.fitax.finance.voucherbill.main.fragment;

import android.os.Bundle;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.data.resp.VoucherCoverResp;

public interface VoucherAndBillContract {
    interface View extends BaseView {
        void updateUi(VoucherCoverResp result);
        void turnVoucherActivity(String period);
        void turnBillActivity(String period);
        void showError();
        void showNoNetWork();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Reads the period from the fragment arguments, which may be null, and starts the first
         * load.
         */
        public abstract void init(Bundle args);
        public abstract void onVoucherClick();
        public abstract void onBillClick();
    }
}
