/*
 * Defines the view and presenter contract for the tax declaration screen. The view shows a loaded
 * PayTaxesResp, a confirm-button status and the two failure states. The activity calls init with
 * the launching intent, then getAdapter, then getData, and calls confirm when the user taps.
 */
package net.altenex.fitax.ui.fitax.finance.affair.declare.tax;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.data.resp.PayTaxesResp;

interface TaxDeclareContract {

    interface View extends BaseView {
        void updateUi(PayTaxesResp data);

        void updateStatus(int status);

        void showNoNetWork();

        void showError();
    }


    abstract class Presenter extends BasePresenter<TaxDeclareContract.View> {

        public abstract RecyclerView.Adapter getAdapter();

        public abstract void getData();

        public abstract void init(Intent intent);

        public abstract void confirm();
    }
}
