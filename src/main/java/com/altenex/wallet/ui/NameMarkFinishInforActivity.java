/*
 * Fetches the real-name record once in initData through NameMarkFinishInforPresenter and puts
 * name, ID number and validity into three text fields. The MultiStateView goes from loading to
 * content on success, or to error with a toast on failure.
 */
package com.altenex.wallet.ui;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.bean.NameMarkFinishInforBean;
import com.altenex.wallet.databinding.DggWalletActivityNameMarkInforBinding;
import com.altenex.wallet.presenter.NameMarkFinishInforPresenter;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.NameMarkFinishInforView;

import net.altenex.fitax.widgets.MultiStateView;

/**
 * The real-name record of a verified wallet owner (name and ID number as the server masks them, and
 * the card's validity), opened from the wallet settings' real-name row.
 */
@Route(path = "/wallet/android/NameMarkFinishInfor")
public class NameMarkFinishInforActivity extends DggWalletMVPActivity<NameMarkFinishInforView, NameMarkFinishInforPresenter> implements NameMarkFinishInforView {

    private DggWalletActivityNameMarkInforBinding binding;

    @Override
    protected int getLayoutResId() {
        binding = DataBindingUtil.setContentView(this, R.layout.dgg_wallet_activity_name_mark_infor);
        // The content view is set through data binding here, so -1 is returned instead of a layout
        // id.
        return -1;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.bind.tvTitleBarName.setText(getString(R.string.name_mark));
    }

    @Override
    protected void initData() {
        super.initData();
        // Loading covers the page until one of the two presenter callbacks below replaces it.
        binding.msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mPresenter.getRealNameAuthenticationInfo();
    }

    @Override
    public void realNameAuthenticationInfoOnSuccess(BaseData<NameMarkFinishInforBean> baseData) {
        // getData() is read without a null check, so this callback expects an answer that carries
        // a record.
        NameMarkFinishInforBean info = baseData.getData();
        binding.tvName.setText(info.getName());
        binding.tvIdcard.setText(info.getCardNumber());
        // Start-end, as the check page shows it: 2015-03-01-2035-03-01, or 2015-03-01-长期.
        binding.tvTime.setText(info.getValidityStartTime() + "-"
                + (info.getLongTerm() == 2 ? getString(R.string.long_term) : info.getValidityEndTime()));
        binding.msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    public void realNameAuthenticationInfoOnError(String errorMessage) {
        // The error state replaces the content, and the message comes as a toast.
        binding.msv.setViewState(MultiStateView.VIEW_STATE_ERROR);
        ToastUtil.showErrorToast(errorMessage);
    }
}
