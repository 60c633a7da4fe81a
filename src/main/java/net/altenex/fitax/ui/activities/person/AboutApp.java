/*
 * Shows the installed version and three rows. The update row asks the presenter for the latest
 * version. The privacy and agreement rows each open the "/dgg/android/SingleWeb" route with a
 * fixed URL. While the version request runs, onLoading and onComplete show and dismiss a progress
 * dialog. appVersionData compares the server's edition ordinal with the installed version code and
 * opens UpDataDialogFragment only when the server version is newer.
 */
package net.altenex.fitax.ui.activities.person;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.altenex.library.utils.AppUtils;

import net.altenex.fitax.R;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.AppVersionBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.constant.DggConstant;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.presenter.AboutAppPresenter;
import net.altenex.fitax.ui.dialog.UpDataDialogFragment;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.view.AboutAppView;

/**
 * Description : 关于app
 */
@Route(path = RoutePath.PATH_ABOUT_US)
public class AboutApp extends DggMVPBaseActivity<AboutAppView, AboutAppPresenter> implements AboutAppView {

    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_update)
    RelativeLayout rlUpdate;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.rl_app_notice)
    RelativeLayout rlAppNotice;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_app;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.about_dgg);
    }

    @Override
    protected void initView() {
        super.initView();
        // The visible label uses the version name from the library AppUtils, while the update
        // check compares against the numeric version code.
        tvVersion.setText("当前版本:V" + AppUtils.getAppVersion());
    }

    @OnClick({R.id.rl_update, R.id.rl_notice, R.id.rl_app_notice})
    public void onViewClicked(View view) {
        // A tap that follows too quickly after the previous one is dropped for all three rows.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        //路由
        JsBean jsBean = new JsBean();
        // All web rows share this route and differ only in the URL they set; the update row builds
        // the bean but does not use it.
        jsBean.setAndroidRoute("/dgg/android/SingleWeb");
        AndroidParamsBean androidParamsBean = new AndroidParamsBean();
        switch (view.getId()) {
            case R.id.rl_update:
                //检测更新 (the tap already passed the double-tap guard above; a second check here
                // would always see it as a double tap)
                mPresenter.getAppVersion();
                break;
            case R.id.rl_notice:
                //隐私条款
                androidParamsBean.setUrlstr(DggConstant.DGG_PRIVACY_POLICY);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(AboutApp.this, jsBean);
                break;
            case R.id.rl_app_notice:
                //用户协议
                androidParamsBean.setUrlstr(DggConstant.PROTOCOL);
                jsBean.setAndroidParams(androidParamsBean);
                DggRoute.build(AboutApp.this, jsBean);
                break;
            default:
                break;
        }
    }


    @Override
    public void onError(String errorMsg) {
        // Any failure clears the progress dialog before showing the message.
        dismissProgressDialog();
        showErrorToast(errorMsg);
    }

    @Override
    public void onVersionCallBackFail(String message) {
        dismissProgressDialog();
        showErrorToast(message);
    }

    /**
     * The update dialog opens only when the download address is non-empty and the edition ordinal
     * parses to an int greater than the installed version code. For example, "12" against code 11
     * opens it, while "11" or "abc" shows the up-to-date toast. If the address is present but the
     * ordinal is empty, nothing is shown.
     */
    @Override
    public void appVersionData(AppVersionBean data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getDownloadAddress())) {
                if (!TextUtils.isEmpty(data.getEditionOrdinal())) {
                    try {
                        if (Integer.parseInt(data.getEditionOrdinal()) >
                                net.altenex.dggutil.AppUtils.getAppVersionCode()) {
                            version(data);
                        } else {
                            showToast("已是最新版本");
                        }
                    } catch (Exception e) {
                        showToast("已是最新版本");
                    }
                }
            } else {
                showToast("已是最新版本");
            }
        } else {
            showToast("已是最新版本");
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    @Override
    public void onLoading() {
        // Pairs with onComplete, which dismisses this dialog when the request ends.
        showProgressDialog();
    }

    private void version(AppVersionBean data) {
        if (data == null) {
            return;
        }
        // A nonzero renewMethod marks the update as forced. Closing the dialog uses
        // dismissAllowingStateLoss so that it does not throw after the activity state is saved.
        UpDataDialogFragment upData = new UpDataDialogFragment();
        upData.setContent(data.getDes())
                .setTitle(data.getTitle())
                .setDownloadUrl(data.getDownloadAddress())
                .setOnCloseListener(new UpDataDialogFragment.OnCloseListener() {
                    @Override
                    public void onCloseClick(UpDataDialogFragment dialogFragment) {
                        dialogFragment.dismissAllowingStateLoss();
                    }
                })
                .isForceUpData(data.getRenewMethod() != 0)
                .show(getSupportFragmentManager());
    }
}
