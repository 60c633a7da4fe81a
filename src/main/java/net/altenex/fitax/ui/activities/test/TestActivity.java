/*
 * A test screen whose buttons each open some other destination. Most buttons put a URL into an
 * AndroidParamsBean, attach it to a JsBean fixed to the single-web Android route, and hand the
 * JsBean to DggRoute.build. Two buttons open Flutter pages through DggFlutterActivity, one
 * navigates with ARouter, and one clears the stored user info. The layout, title and view binding
 * come from the DggMVPBaseActivity hooks, and the test callback shows a presenter's text as a
 * toast.
 */
package net.altenex.fitax.ui.activities.test;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.data.userinfo.DggUserHelper;

import net.altenex.fitax.R;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.constant.DggConstant;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.ToastUtil;
import net.altenex.fitax.widgets.MultiStateView;

/**
 * Parameterised on TestView and TestPresenter for the MVP base class; implementing TestView is
 * what lets TestPresenter.onTest reach the test method at the bottom.
 */
public class TestActivity extends DggMVPBaseActivity<TestView, TestPresenter>
    implements TestView {
    @Override protected int getLayoutResId() {
        // The same layout is returned by TestFragment, so the two screens share one set of view
        // ids.
        return R.layout.activity_test;
    }

    @Override protected String getTitleName() {
        return "嘻嘻嘻";
    }

    @BindView(R.id.mv_test) MultiStateView mvTest;
    @BindView(R.id.ed_input) EditText edInput;
    @BindView(R.id.PROTOCOL) TextView PROTOCOL;

    @Override protected void initView() {
        super.initView();
        // Nothing on this screen loads data, so the multi-state container goes straight to its
        // content state.
        mvTest.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override protected void initData() {
        super.initData();
    }

    /**
     * A button whose id is not listed here never reaches onClick, so adding a case to the switch
     * below also means adding its id here.
     */
    @OnClick({
        R.id.SETTING_PASSWORD, R.id.INVOICELIST, R.id.WALLET, R.id.TEST, R.id.INTERVIEW_RECORD,
        R.id.CHANGE_PASSWORD, R.id.FILE, R.id.CHANGE_PHONE, R.id.INVOICE_INFO_IMAGE,
        R.id.INVOICE_INFO_FORM, R.id.INVOICE_INFO_LIST, R.id.VIP_CARD, R.id.PROTOCOL,
        R.id.COUNSELOR_LIST, R.id.COUNSELOR_SEARCH, R.id.dgg_pays_pager,
        R.id.dgg_electronic_contract, R.id.open, R.id.tv_close
    }) public void onClick(View view) {

        // Both beans are created fresh on every click, so a URL or nav type set for one button
        // never carries over to the next. Only the URL and, for some buttons, the nav type differ
        // between cases; the route itself stays the single-web page.
        AndroidParamsBean androidParamsBean = new AndroidParamsBean();
        JsBean jsBean = new JsBean();
        jsBean.setAndroidRoute("/dgg/android/SingleWeb");
        // Cases that take their URL from DggConstant keep the default nav type, while the
        // literal-URL cases and the open case also set nav type "2" before routing.
        switch (view.getId()) {
            case R.id.INTERVIEW_RECORD:
                androidParamsBean.setUrlstr(DggConstant.INTERVIEW_RECORD);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(TestActivity.this, jsBean);
                break;
            case R.id.INVOICE_INFO_LIST:
                androidParamsBean.setUrlstr(DggConstant.INVOICE_INFO_LIST);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(TestActivity.this, jsBean);
                break;
            case R.id.INVOICE_INFO_FORM:
                androidParamsBean.setUrlstr(DggConstant.INVOICE_INFO_FORM);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(TestActivity.this, jsBean);
                break;
            case R.id.INVOICE_INFO_IMAGE:
                androidParamsBean.setUrlstr(DggConstant.INVOICE_INFO_IMAGE);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(TestActivity.this, jsBean);
                break;
            case R.id.COUNSELOR_LIST:
                androidParamsBean.setUrlstr(DggConstant.PATH_COUNSELOR_LIST);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(TestActivity.this, jsBean);
                break;

            case R.id.COUNSELOR_SEARCH:
                androidParamsBean.setUrlstr(DggConstant.PATH_COUNSELOR_SEARCH);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(TestActivity.this, jsBean);
                break;
            case R.id.PROTOCOL:
                androidParamsBean.setUrlstr(DggConstant.PROTOCOL);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(TestActivity.this, jsBean);
                break;

            case R.id.VIP_CARD:
                androidParamsBean.setUrlstr("https://members.example/account");
                jsBean.setAndroidParams(androidParamsBean);
                androidParamsBean.setNavType("2");
                DggRoute.build(TestActivity.this, jsBean);
                break;
            case R.id.SETTING_PASSWORD:
                androidParamsBean.setUrlstr("https://portal.example/");
                jsBean.setAndroidParams(androidParamsBean);
                androidParamsBean.setNavType("2");
                DggRoute.build(TestActivity.this, jsBean);
                break;

            case R.id.INVOICELIST:
                androidParamsBean.setUrlstr(
                    "http://172.16.75.192:13001/goods-1910152442.html");
                jsBean.setAndroidParams(androidParamsBean);
                androidParamsBean.setNavType("2");
                DggRoute.build(TestActivity.this, jsBean);
                break;

            // Opens whatever address is typed into edInput. Empty text shows a toast and returns
            // without routing, and so does text without the substring "http". For example
            // "example.com" is rejected, while any text containing "http" anywhere passes, since
            // contains checks neither the prefix nor the URL form.
            case R.id.open:
                if (TextUtils.isEmpty(edInput.getText().toString())) {
                    showToast("请求地址不能为空");
                    return;
                }
                if (!edInput.getText().toString().contains("http")) {
                    showToast("请输入完整的地址");
                    return;
                }
                androidParamsBean.setUrlstr(edInput.getText().toString());
                jsBean.setAndroidParams(androidParamsBean);
                androidParamsBean.setNavType("2");
                DggRoute.build(TestActivity.this, jsBean);
                break;

            // The Flutter pages ignore the JsBean built above: the path alone picks the page and
            // no arguments are passed.
            case R.id.dgg_pays_pager:
                DggFlutterActivity.startThis(getContext(),
                    RouteBuilder.fromPath("dgg/flutter/page_pays", null));
                break;
            case R.id.dgg_electronic_contract:
                DggFlutterActivity.startThis(getContext(),
                    RouteBuilder.fromPath("dgg/flutter/electronic_contract_page", null));
                break;
            case R.id.FILE:
                androidParamsBean.setUrlstr(DggConstant.FILE);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(TestActivity.this, jsBean);
                break;

            case R.id.CHANGE_PHONE:
                androidParamsBean.setUrlstr(DggConstant.CHANGE_PHONE);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(TestActivity.this, jsBean);
                break;
            case R.id.CHANGE_PASSWORD:
                androidParamsBean.setUrlstr(DggConstant.CHANGE_PASSWORD);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(TestActivity.this, jsBean);
                break;
            // Clears the stored user info through DggUserHelper but leaves this screen open.
            case R.id.tv_close:
                DggUserHelper.getInstance().clearUserInfo(TestActivity.this);
                break;
            case R.id.TEST:
                // Goes by ARouter path to the book page with a "title" string extra instead of
                // through DggRoute.
                ARouter.getInstance()
                    .build("/dgg/android/BookPageActivity")
                    .withString("title", "查看")
                    .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Receives text from TestPresenter.onTest and shows it as a toast.
     */
    @Override public void test(String str) {
        ToastUtil.showToast(getContext(), str);
    }
}
