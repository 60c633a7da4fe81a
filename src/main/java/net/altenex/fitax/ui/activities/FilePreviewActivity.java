/*
 * Shows a file in a web view. initBundle reads the extras into title, url and isShowMore. initView
 * sets up the web view and the optional title-bar action from those fields, and initData loads url
 * or shows a toast when it is empty. Both later steps read the fields, so the fields must be
 * filled before either runs.
 */
package net.altenex.fitax.ui.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

import net.altenex.fitax.R;
import net.altenex.fitax.base.BaseDggActivity;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

/**
 * 文件预览: shows a file (contract, invoice, chat file, report) in a web view under the caller's title.
 * Extras: "title", "url"; "excelUrl" when the caller has the sheet's own address (used when "url" is
 * empty); "isHorizontal" for a landscape page; "isShowMore" adds a title-bar action that hands the file
 * to another app.
 */
@Route(path = RoutePath.PATH_FILE_PREVIEW_WEB)
public class FilePreviewActivity extends BaseDggActivity {

    @BindView(R.id.wv_file_preview)
    WebView wvFilePreview;

    private String title;
    private String url;
    private boolean isShowMore;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_file_preview;
    }

    @Override
    protected String getTitleName() {
        // Until initBundle has filled title, or when the caller passes none, the fixed name "文件预览"
        // is returned.
        return TextUtils.isEmpty(title) ? "文件预览" : title;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        // "url" takes priority over "excelUrl". The second extra is read only when "url" is
        // missing or empty, so a caller that sets both gets "url".
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("excelUrl");
        }
        isShowMore = intent.getBooleanExtra("isShowMore", false);
        // Landscape is requested only when the extra is true. When the extra is absent, the
        // orientation is left as it is.
        if (intent.getBooleanExtra("isHorizontal", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        WebSettings settings = wvFilePreview.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode first fits a page wider than the screen to its
        // width. Built-in zoom then lets the user pinch in, with the on-screen zoom buttons
        // hidden.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A plain WebViewClient keeps links that are followed inside this web view instead of
        // handing them to a browser.
        wvFilePreview.setWebViewClient(new WebViewClient());
        // The action appears only when there is an address to hand over, so openWithOtherApp never
        // parses an empty url.
        if (isShowMore && !TextUtils.isEmpty(url)) {
            getDggBase().getTvRight().setVisibility(View.VISIBLE);
            getDggBase().getTvRight().setText("其他应用打开");
            getDggBase().getTvRight().setOnClickListener(v -> openWithOtherApp());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        if (TextUtils.isEmpty(url)) {
            showErrorToast("文件地址为空");
            return;
        }
        wvFilePreview.loadUrl(url);
    }

    private void openWithOtherApp() {
        // The intent carries no explicit type. resolveActivity returns null when no installed app
        // handles the address, and startActivity would then throw, so that case shows a toast
        // instead.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showErrorToast("没有可以打开该文件的应用");
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity is still intact.
        if (wvFilePreview != null) {
            wvFilePreview.destroy();
        }
        super.onDestroy();
    }
}
