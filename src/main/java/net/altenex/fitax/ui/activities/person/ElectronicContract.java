/*
 * Shows the electronic contracts found through the signed-in user's bound phone number, lets the
 * user sign or view one, and links to a screen with all contracts. The presenter loads the list
 * through the refresh layout and calls back into the view methods here, which fill or clear the
 * adapter, switch the MultiStateView between content and error, and dismiss the progress dialog.
 * Sign and scan taps first point the contract API at the item's sysCode domain, then ask the
 * presenter. Its result opens a web page or a file preview. Item taps open a Flutter details page
 * instead.
 */
package net.altenex.fitax.ui.activities.person;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.data.userinfo.DggUserHelper;
import com.altenex.library.data.userinfo.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.altenex.fitax.R;
import net.altenex.fitax.adapter.ElectronicAdapter;
import net.altenex.fitax.base.mvp.DggMVPBaseActivity;
import net.altenex.fitax.bean.AndroidParamsBean;
import net.altenex.fitax.bean.ElectronicBean;
import net.altenex.fitax.bean.JsBean;
import net.altenex.fitax.dgghelper.dggroute.DggRoute;
import net.altenex.fitax.net.api.ElectronicContractApi;
import net.altenex.fitax.presenter.ElectronicContractPresenter;
import net.altenex.fitax.ui.flutter.DggFlutterActivity;
import net.altenex.fitax.ui.flutter.RouteBuilder;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.DomainNameUtils;
import net.altenex.fitax.uitls.ErrorPageHelper;
import net.altenex.fitax.view.ElectronicContractView;
import net.altenex.fitax.widgets.DggSmartRefreshLayout;
import net.altenex.fitax.widgets.MultiStateView;

/**
 * The ARouter path lets other screens open this activity by path rather than by class.
 */
@Route(path = RoutePath.PATH_ELECTRONIC_CONTRACT)
public class ElectronicContract extends DggMVPBaseActivity<ElectronicContractView, ElectronicContractPresenter> implements ElectronicContractView {
    @BindView(R.id.refresh_layout)
    DggSmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_e)
    RecyclerView rvE;
    @BindView(R.id.multi_state)
    MultiStateView multiState;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    private ElectronicAdapter adapter;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Lets onResume skip the reload on the first resume and reload on every later return to the
     * screen.
     */
    private boolean isFirst = true;

    /**
     * The retry handler starts a refresh and switches back to content so the refresh header is
     * visible while reloading. This overload shows the given message; the one below uses
     * ErrorPageHelper's default.
     */
    private void errorPage(String msg) {
        ErrorPageHelper.setError(multiState, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
                multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            // Each return to this screen reloads the list. The state is forced back to content in
            // case an error page was showing.
            mPresenter.refreshDate();
            multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    private void errorPage() {
        ErrorPageHelper.setError(multiState, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
                multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_electronic_contract;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.electronic_contract);
    }

    @Override
    protected void initView() {
        super.initView();

        // TYPE_BY_PHONE selects the list this screen shows; MoreElectronicContract is reached
        // through the right title for all contracts.
        mPresenter.setType(ElectronicContractPresenter.TYPE_BY_PHONE);
        TextView tvRightTitle = getDggBase().getRlRight().findViewById(R.id.tv_right_title);
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setText(getString(R.string.all_contract));
        // The double-click guard keeps a fast second tap from starting the contracts screen twice.
        tvRightTitle.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            startActivity(new Intent(ElectronicContract.this, MoreElectronicContract.class));  //查看全部合同
        });
        tvNotice.setText("通过绑定手机号查询（与合同签署手机号一致）");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The adapter starts empty; refreshDate and loadEmptyPage replace its whole data set
        // later.
        adapter = new ElectronicAdapter(new ArrayList<>());
        rvE.setLayoutManager(layoutManager);
        rvE.setAdapter(adapter);
        // The callback removes any footer that setOnFooter added, so a reloaded list does not keep
        // the previous footer.
        mPresenter.bindingLayout(refreshLayout, () -> {
            if (adapter != null) {
                adapter.removeAllFooterView();
            }
        });

        adapter.setOnElectronicListener(new ElectronicAdapter.OnElectronicListener() {
            @Override
            public void onSign(View view, ElectronicBean item) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                // The domain switch must come before the presenter call because the request is
                // built against ElectronicContractApi's current domain, which depends on the
                // item's sysCode.
                DomainNameUtils.changDomainName(ElectronicContractApi.class.getSimpleName(), item.getSysCode());
                mPresenter.sign(item.getContractNo());
                // The dialog is dismissed by the matching result or failure callback, such as
                // onSignData, onElectronFail or complete.
                showProgressDialog();
            }

            @Override
            public void onScan(View view, ElectronicBean item) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                DomainNameUtils.changDomainName(ElectronicContractApi.class.getSimpleName(), item.getSysCode());
                mPresenter.scan(item.getContractNo(), item.getId());
                showProgressDialog();
            }

            @Override
            public void onItemClick(View view, ElectronicBean item) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                Map<String, String> map = new HashMap<>();
                UserInfo userInfo = DggUserHelper.getInstance().getUserInfo();
                // With no user, an empty phone or an empty contract number, the tap does nothing
                // and no page opens.
                if (userInfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(userInfo.phone) || TextUtils.isEmpty(item.getContractNo())) {
                    return;
                }
                map.put("phone", userInfo.phone);
                map.put("contractNo", item.getContractNo());
                map.put("sysCode", item.getSysCode());
                // The Flutter route receives the phone, contract number and sysCode as string
                // parameters.
                DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/electronic_details", map));
            }
        });

        ivClose.setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) {
                return;
            }
            rlNotice.setVisibility(View.GONE);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onElectronFail(String err) {
        // A sign or scan failure only shows a toast, so the list already shown stays in place.
        refreshLayout.finish();
        showErrorToast(err);
        dismissProgressDialog();
    }

    @Override
    public void onNetWorkFailed(String msg) {
        refreshLayout.finish();
        // Network failures replace the list with the error page and its default message. Its retry
        // button reloads the list.
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage();
        dismissProgressDialog();
    }

    @Override
    public void onScanData(String data) {
        // The scan result is used as the file URL for the preview screen.
        ARouter.getInstance().build("/dgg/android/FilePreviewActivity")
                .withString("title", "电子合同")
                .withString("url", data)
                .navigation();
        dismissProgressDialog();
    }

    @Override
    public void onSignData(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The signing URL is wrapped in a JsBean and opened through DggRoute on the single web
        // page route, not started directly.
        JsBean jsBean = new JsBean();
        jsBean.setAndroidRoute("/dgg/android/SingleWeb");
        AndroidParamsBean androidParamsBean = new AndroidParamsBean();
        androidParamsBean.setUrlstr(data);
        androidParamsBean.setNavType("2");
        androidParamsBean.setBackIds(1);
        jsBean.setAndroidParams(androidParamsBean);
        DggRoute.build(this, jsBean);
        dismissProgressDialog();
    }

    @Override
    public void complete() {
        refreshLayout.finish();
        dismissProgressDialog();
    }

    @Override
    public void onElectronListFail(String errorMsg) {
        // Unlike onElectronFail, list-load failures replace the content with an error page that
        // shows the server message.
        refreshLayout.finish();
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage(errorMsg);
        dismissProgressDialog();
    }

    @Override
    public void onElectronCallBackFail(String msg) {
        // Callback failures are handled like list-load failures: error page, message and retry.
        refreshLayout.finish();
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage(msg);
        dismissProgressDialog();
    }

    @Override
    public void onSiginCallBackFail(String msg) {
        // Only a toast is shown here. Unlike the other failure callbacks, it does not finish the
        // refresh or dismiss the dialog.
        showToast(msg);
    }

    @Override
    public void refreshDate(List<ElectronicBean> list) {
        multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // replaceData swaps in the whole list rather than appending to it.
        adapter.replaceData(list);
    }

    @Override
    public void loadMoreNoDate() {

    }

    @Override
    public void loadEmptyPage() {
        // The adapter is cleared before the empty view is set, so only the empty page is shown.
        adapter.replaceData(new ArrayList<>());
        adapter.setEmptyView(ErrorPageHelper.emptyPage(getContext()));
    }

    @Override
    public void setOnFooter() {
        // A fresh "no more" layout is inflated each time. It is removed again by the bindingLayout
        // callback.
        adapter.setFooterView(View.inflate(getContext(), R.layout.layout_no_more, null));
    }
}
