/*
 * Pairs the expert detail screen with its presenter. The presenter supplies the tag and
 * certificate adapters and loads data by id. The view gets the result through onSuccess or one of
 * four state callbacks.
 */
package net.altenex.fitax.ui.fitax.finance.consultantexpert;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.ObservableTransformer;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;
import net.altenex.fitax.ui.fitax.finance.consultantexpert.entity.FinancialAdviserBean;
import net.altenex.fitax.widgets.flowlayout.TagAdapter;
import net.altenex.fitax.widgets.flowlayout.TagFlowLayout;

public interface ConsultantExpertContract {
    interface view extends BaseView {
        void onSuccess(FinancialAdviserBean financialAdviserBean);
        void showEmpty(String msg);
        void showError();
        void showNormal();
        void showNoNetwork();
        /**
         * Also declared in BaseView, which the override marks; it is listed again with this view's
         * methods.
         */
        @Override
        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class presenter extends BasePresenter<view> {
        public abstract TagAdapter<String> getTagAdapter(TagFlowLayout layout);
        /**
         * Adapter for the certificate grid on the detail screen.
         */
        public abstract RecyclerView.Adapter getAdapter();
        /**
         * showProgress shows the loading dialog while the request runs; bindLifecycle composes the
         * view's lifecycle transformer.
         */
        public abstract void getConsultantExpertData(String id, boolean showProgress, boolean bindLifecycle);
    }

}
