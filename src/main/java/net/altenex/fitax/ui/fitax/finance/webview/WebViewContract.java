package net.altenex.fitax.ui.fitax.finance.webview;

import java.util.Map;

import net.altenex.fitax.ui.fitax.base.BasePresenter;
import net.altenex.fitax.ui.fitax.base.BaseView;

/**
 * Contract between the report web page and its presenter.
 */
public interface WebViewContract {

    /**
     * The presenter also calls fetchContext, showToast and bindLifecycleAndThreadWithLoading,
     * which this interface inherits from BaseView.
     */
    interface View extends BaseView {
        /**
         * 加载报表页面
         *
         * @param headers sent with the page request only, not with the page's own requests
         */
        void loadUrl(String url, Map<String, String> headers);

        /**
         * The service has no address for this report.
         */
        void showEmpty();

        /**
         * The address request failed, or it answered without data.
         */
        void showError();

        /**
         * Shown only when no usable address is held and no network is connected.
         */
        void showNoNetWork();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Finds the page of the report type (a FinanceDataItemType) and has the view load it.
         */
        public abstract void init(int type);
    }
}
