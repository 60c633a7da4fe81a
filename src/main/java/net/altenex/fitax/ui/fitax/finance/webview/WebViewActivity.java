/*
 * init reads the report type, sets the title and configures the WebView with a LoadingHelper over
 * it. It then asks WebViewPresenter to resolve the page. The presenter answers through loadUrl or
 * through showEmpty, showError or showNoNetWork. A retry from the helper repeats the same init
 * call.
 */
package net.altenex.fitax.ui.fitax.finance.webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Map;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.base.BaseActivity;
import net.altenex.fitax.ui.fitax.common.loadingHelper.LoadingHelper;
import net.altenex.fitax.ui.fitax.common.loadingHelper.callback.OnRetryClickListener;
import net.altenex.fitax.ui.fitax.util.WebViewUtil;

/**
 * 财务报表页：资金、利润、纳税、负债、利润表的 H5 页面。
 * The "type" extra is the FinanceDataItemType of the tapped tile; it picks the page and the title.
 */
public class WebViewActivity extends BaseActivity<WebViewContract.View, WebViewContract.Presenter> implements WebViewContract.View {

    @BindView(R.id.tv_middle_toolbar)
    TextView tvTitle;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView webView;

    private LoadingHelper loadingHelper;
    /**
     * The type is kept from the intent so that a retry asks the presenter for the same report.
     */
    private int type;

    @Override
    public WebViewContract.Presenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public WebViewContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance_web_view;
    }

    @Override
    public void init() {
        // A missing extra gives 0, which is then treated like any other report type.
        type = getIntent().getIntExtra("type", 0);
        String[] names = getResources().getStringArray(R.array.finance_data_item_name);
        // The type doubles as an index into finance_data_item_name, and a value outside the array
        // leaves the title blank instead of throwing. For example, with a three-name array, type 3
        // gives an empty title.
        tvTitle.setText(type >= 0 && type < names.length ? names[type] : "");
        initWebView();
        // The helper is created after the WebView is set up and before the first presenter call,
        // because the presenter's failure answers go through it.
        loadingHelper = LoadingHelper.with(webView);
        loadingHelper.setOnRetryClickListener(new OnRetryClickListener() {
            @Override
            public void onRetry(View view) {
                getPresenter().init(type);
            }
        });
        getPresenter().init(type);
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // The report pages are scripted single-page apps.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Links open in this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hides the bar once progress reaches 100 and shows it again for any lower value,
                // such as when a link inside the page starts a new load.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        loadingHelper.restore();
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(url, headers);
    }

    @Override
    public void showEmpty() {
        // Each failure state hides the progress bar itself, because no page load is running that
        // would hide it through onProgressChanged.
        progressBar.setVisibility(View.GONE);
        loadingHelper.showEmpty("暂无报表数据");
    }

    @Override
    public void showError() {
        progressBar.setVisibility(View.GONE);
        loadingHelper.showError();
    }

    @Override
    public void showNoNetWork() {
        progressBar.setVisibility(View.GONE);
        loadingHelper.showNoNetwork();
    }

    /**
     * Back goes through the page history first.
     */
    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.title_back_btn)
    public void onBack() {
        // The toolbar back button follows the same history-first rule as the system back key.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy unbinds the views.
        WebViewUtil.onDestroy(webView);
        super.onDestroy();
    }
}
