/*
 * Verifies the user's name and ID card number before a forgotten payment password can be reset.
 * initData covers the page with a loading state and asks the presenter for real-name information,
 * whose name fills the name field's hint. Two text watchers keep the confirm button enabled only
 * while both fields hold text. A tap checks the ID number with StringUtils.isIDCard, shows a
 * loading dialog and sends both values through accInfo. A successful check routes to SMS
 * verification with the forget-pay-password tag, and a failure shows its message as a toast.
 */
package com.altenex.wallet.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.altenex.library.bean.BaseData;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import com.altenex.wallet.bean.NameMarkFinishInforBean;
import com.altenex.wallet.constant.ConstantFromTag;
import com.altenex.wallet.databinding.DggWalletActivityForgetPayPasswordBinding;
import com.altenex.wallet.presenter.ForgetPayPresenter;
import net.altenex.fitax.uitls.CacheActivity;
import com.altenex.wallet.utils.StringUtils;
import com.altenex.wallet.utils.ToastUtil;
import com.altenex.wallet.view.ForgetPayView;

import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.widgets.MultiStateView;

@Route(path = "/wallet/android/ForgetPayPassword")
public class ForgetPayPassword extends DggWalletMVPActivity<ForgetPayView, ForgetPayPresenter> implements ForgetPayView {
    private int fromTag;
    private String walletTitle;
    private DggWalletActivityForgetPayPasswordBinding binding;

    @Override
    public void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent != null) {
            fromTag = intent.getIntExtra("fromTag", 0);
            walletTitle = intent.getStringExtra("walletTitle");
        }
    }

    @Override
    protected int getLayoutResId() {
        // The layout is inflated through DataBindingUtil here, so binding is already set when
        // initView reads its views. The method returns -1 in place of a layout id.
        binding = DataBindingUtil.setContentView(this, R.layout.dgg_wallet_activity_forget_pay_password);
        return -1;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.titleBar.bind.tvTitleBarName.setText(walletTitle);
        // Both watchers call nextIsClick, so the button state follows edits to either field.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nextIsClick();
            }
        });
        binding.etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                nextIsClick();
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                String name = binding.etName.getText().toString().trim();
                String idCard = binding.etIdCard.getText().toString().trim();
                // The button state only requires the name to be non-empty. The ID number must also
                // pass isIDCard; otherwise a toast is shown and no request is sent.
                if (!StringUtils.isIDCard(idCard)) {
                    ToastUtil.showErrorToast(getResources().getString(R.string.input_id_card_error));
                    return;
                }
                // Each of the three accInfo callbacks calls dismissLoading, so this dialog closes
                // whatever the outcome.
                showLoading();
                mPresenter.accInfo(name, idCard);
            }
        });
        if (!CacheActivity.activityList.contains(this)) {
            CacheActivity.addActivity(this);
        }
    }

    /**
     * Both values are trimmed, so a name made only of spaces counts as empty and keeps the button
     * disabled.
     */
    private void nextIsClick() {
        String name = binding.etName.getText().toString().trim();
        String idCard = binding.etIdCard.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            binding.tvSure.setEnabled(false);
        } else {
            binding.tvSure.setEnabled(true);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // VIEW_STATE_LOADING covers the page while the real-name info loads. Both the success and
        // error callbacks return to VIEW_STATE_CONTENT, so the form stays usable even if the lookup
        // fails.
        binding.msv.setViewState(MultiStateView.VIEW_STATE_LOADING);
        mPresenter.getRealNameAuthenticationInfo();
    }


    @Override
    public void accInfoOnError(String msg) {
        dismissLoading();
        ToastUtil.showErrorToast(msg);
    }

    @Override
    public void accInfoOnSuccess(String msg) {
        // The message is not used. The next screen gets a fixed fromTag and title rather than this
        // screen's own extras.
        dismissLoading();
        ARouter.getInstance().build("/wallet/android/SMSVerification")
                .withInt("fromTag", ConstantFromTag.FROM_FORGET_PAY_PASS_WORD)
                .withString("walletTitle", getResources().getString(R.string.forget_password_pay))
                .navigation();
    }

    @Override
    public void accInfoOnCallBackFail(String msg) {
        dismissLoading();
        ToastUtil.showErrorToast(msg);
    }

    @Override
    public void realNameAuthenticationInfoOnSuccess(BaseData<NameMarkFinishInforBean> data) {
        binding.msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        NameMarkFinishInforBean inforBean = data.getData();
        // If no info object comes back, the hint is left unchanged. Otherwise it shows the
        // returned name followed by a prompt for the full name.
        if (inforBean != null) {
            String name = inforBean.getName();
            binding.etName.setHint(name + "(请输入完整姓名)");
        }
    }

    @Override
    public void realNameAuthenticationInfoOnError(String msg) {
        // Only the page state is restored; no message is shown and the hint is not changed.
        binding.msv.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }
}
