/*
 * Shows the user's electronic contracts in a pull-to-refresh list and lets them sign, preview or
 * open the details of each one. Loading and paging are done by ElectronicContractPresenter, which
 * gets a list type and the refresh layout in initView and reports back through the
 * ElectronicContractView callbacks below. Success callbacks put the MultiStateView in its content
 * state and fill the adapter. Failure callbacks switch it to the error state, with a retry that
 * starts an auto-refresh. Sign and preview requests first point ElectronicContractApi at the
 * item's sysCode and show a progress dialog, then end in onSignData or onScanData.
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
 * 查看更多合同
 */
@Route(path = RoutePath.PATH_MORE_ELECTRONIC_CONTRACT)
public class MoreElectronicContract extends DggMVPBaseActivity<ElectronicContractView, ElectronicContractPresenter> implements ElectronicContractView {

    @BindView(R.id.rv_e)
    RecyclerView          rvE;
    @BindView(R.id.multi_state)
    MultiStateView        multiState;
    @BindView(R.id.refresh_layout)
    DggSmartRefreshLayout refreshLayout;
    /**
     * Created in initView with an empty list. The presenter callbacks replace its data, empty view
     * and footer, so they rely on initView having run first.
     */
    private ElectronicAdapter adapter;
    @BindView(R.id.tv_notice)
    TextView                  tvNotice;
    @BindView(R.id.iv_close)
    ImageView                 ivClose;
    @BindView(R.id.rl_notice)
    RelativeLayout            rlNotice;

    /**
     * True only until the first onResume. That call is skipped, and every later resume, such as
     * returning from another screen, reloads the list.
     */
    private boolean isFirst = true;

    /**
     * Retry handler for a failure that carries a code or message; tapping retry triggers a
     * pull-to-refresh and switches back to the content state.
     */
    private void errorPage(String code) {
        ErrorPageHelper.setError(multiState, code, new View.OnClickListener() {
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
            mPresenter.refreshDate();
            multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    /**
     * Variant for network failures: ErrorPageHelper gets no code, and the retry does the same as
     * in errorPage(String).
     */
    private void errorPage() {
        ErrorPageHelper.setError(multiState, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content state is set right away, without waiting for the reload's result; if
                // the reload fails again, the error view comes back.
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
        return getString(R.string.more_electronic);
    }

    @Override
    protected void initView() {
        super.initView();
        // The header button gets text and a listener that starts this same activity, but it is
        // left INVISIBLE, so the listener does not run while it stays hidden.
        TextView      right_title = getDggBase().getRlRight().findViewById(R.id.tv_right_title);
        right_title.setVisibility(View.INVISIBLE);
        right_title.setText(getString(R.string.all_contract));
        right_title.setOnClickListener(view -> {
            startActivity(new Intent(this, MoreElectronicContract.class));
        });
        tvNotice.setText("该合同列表通过您的订单查询");
        LinearLayoutManager layout = new LinearLayoutManager(this);
        adapter = new ElectronicAdapter(new ArrayList<>());
        rvE.setLayoutManager(layout);
        rvE.setAdapter(adapter);
        // TYPE_BY_PHONE_ID selects this screen's list; it is set before bindingLayout so the
        // refresh layout loads with the correct type.
        mPresenter.setType(ElectronicContractPresenter.TYPE_BY_PHONE_ID);
        // The callback given to bindingLayout removes every footer, including the no-more footer
        // added by setOnFooter, each time the presenter invokes it.
        mPresenter.bindingLayout(refreshLayout, () -> {
            if (adapter != null) {
                adapter.removeAllFooterView();
            }
        });
        adapter.setOnElectronicListener(new ElectronicAdapter.OnElectronicListener() {
            @Override
            public void onSign(View view, ElectronicBean item) {
                if (ClickUtil.isFastDoubleClick()) return;
                // The domain for ElectronicContractApi is set from this item's sysCode before the
                // request is made, so the sign call must stay after this line.
                DomainNameUtils.changDomainName(ElectronicContractApi.class.getSimpleName(), item.getSysCode());
                mPresenter.sign(item.getContractNo());
                // The dialog is closed by complete() or by one of the failure callbacks.
                showProgressDialog();
            }

            @Override
            public void onScan(View view, ElectronicBean item) {
                if (ClickUtil.isFastDoubleClick()) return;
                DomainNameUtils.changDomainName(ElectronicContractApi.class.getSimpleName(), item.getSysCode());
                // Passes both the contract number and the id; the returned preview URL arrives in
                // onScanData.
                mPresenter.scan(item.getContractNo(), item.getId());
                showProgressDialog();

            }

            @Override
            public void onItemClick(View view, ElectronicBean item) {
                if (ClickUtil.isFastDoubleClick()) return;
                HashMap<String, String> params = new HashMap<>();
                UserInfo            info   = DggUserHelper.getInstance().getUserInfo();
                // With no user info, or with an empty phone or contract number, the tap does
                // nothing. sysCode is put in the map even when it is null.
                if (info == null) return;
                if (TextUtils.isEmpty(info.phone) || TextUtils.isEmpty(item.getContractNo())) return;
                params.put("phone", info.phone);
                params.put("contractNo", item.getContractNo());
                params.put("sysCode", item.getSysCode());
                // Details open on a Flutter page, addressed by route path, with phone, contractNo
                // and sysCode as parameters.
                DggFlutterActivity.startThis(getContext(), RouteBuilder.fromPath("dgg/flutter/electronic_details", params));
            }
        });
        ivClose.setOnClickListener(view -> {
            if (ClickUtil.isFastDoubleClick()) return;
            // Only hides the notice banner. Nothing records the choice, so a new instance of this
            // screen shows the banner as the layout defines it.
            rlNotice.setVisibility(View.GONE);
        });
    }

    @Override
    public void onElectronFail(String err) {
        // Unlike the other failure callbacks, this one also shows the error as a toast.
        showErrorToast(err);
        // The error view is shown; errorPage then attaches a retry that returns to the content
        // state.
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage(err);
        dismissProgressDialog();
        refreshLayout.finish();
    }

    @Override
    public void onNetWorkFailed(String msg) {
        // Network failures show the error view with no toast and no code.
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage();
        dismissProgressDialog();
        refreshLayout.finish();
    }

    @Override
    public void onScanData(String data) {
        // Opens the preview route with a fixed title and the URL returned by the scan request.
        ARouter.getInstance().build("/dgg/android/FilePreviewActivity").withString("title", "电子合同").withString("url", data).navigation();

    }

    @Override
    public void onSignData(String data) {
        // An empty sign URL is ignored. Otherwise the URL is opened through DggRoute as a
        // SingleWeb page, with the navType and backIds values set below.
        if (TextUtils.isEmpty(data)) return;
        JsBean jsBean = new JsBean();
        jsBean.setAndroidRoute("/dgg/android/SingleWeb");
        AndroidParamsBean params = new AndroidParamsBean();
        params.setUrlstr(data);
        params.setNavType("2");
        params.setBackIds(1);
        jsBean.setAndroidParams(params);
        DggRoute.build(this, jsBean);
    }

    @Override
    public void complete() {
        // Ends both the refresh animation and the progress dialog started by onSign or onScan.
        refreshLayout.finish();
        dismissProgressDialog();
    }

    @Override
    public void onElectronListFail(String errorMsg) {
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage(errorMsg);
        dismissProgressDialog();
        refreshLayout.finish();
    }

    @Override
    public void onElectronCallBackFail(String msg) {
        multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        errorPage(msg);
        dismissProgressDialog();
        refreshLayout.finish();

    }

    @Override
    public void onSiginCallBackFail(String msg) {
        // A failed sign callback only shows a toast; the list and its view state stay as they are.
        showToast(msg);
    }

    @Override
    public void refreshDate(List<ElectronicBean> data) {
        // Shows content before swapping in data, so a result that arrives after an error
        // screen replaces it.
        multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        adapter.replaceData(data);
    }

    @Override
    public void loadMoreNoDate() {
    }

    @Override
    public void loadEmptyPage() {
        // Existing rows are cleared first, so the empty view is not shown beside stale data from
        // an earlier load.
        adapter.replaceData(new ArrayList<>());
        adapter.setEmptyView(ErrorPageHelper.emptyPage(getContext()));
    }

    @Override
    public void setOnFooter() {
        // Adds the no-more footer. It stays until the bindingLayout callback removes all footers.
        adapter.setFooterView(View.inflate(getContext(), R.layout.layout_no_more, null));
    }
}
