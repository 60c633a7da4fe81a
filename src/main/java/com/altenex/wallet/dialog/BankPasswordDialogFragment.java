/*
 * Dialog fragment that collects a numeric password in one of two modes, chosen by the
 * PassWordConfig set before the dialog is shown. With a SingleConfig, one full entry hides the
 * keyboard and goes to the config's listener together with this dialog. With a DoubleConfig, the
 * first entry is stored, a second field is shown and the confirm button is enabled only once that
 * field fills too. initView binds the layout, and initData then reads that binding to set titles,
 * notices and listeners from the config. In double mode the right-hand cancel text steps back from
 * the second entry to the first, or closes the dialog when already on the first.
 */
package com.altenex.wallet.dialog;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.altenex.wallet.R;
import com.altenex.wallet.base.BaseDialogFragment;
import com.altenex.wallet.databinding.DggWalletFragmentPasswordBinding;
import com.altenex.wallet.utils.DoubleConfig;
import com.altenex.wallet.utils.KeyBroadManager;
import com.altenex.wallet.utils.PassWordConfig;
import com.altenex.wallet.utils.SingleConfig;
import com.gyf.immersionbar.ImmersionBar;

import net.altenex.dialog.widget.NumPwdEditText;

public class BankPasswordDialogFragment extends BaseDialogFragment {
    private DggWalletFragmentPasswordBinding binding;
    /**
     * Read only in initData: a SingleConfig or DoubleConfig selects a mode, and any other value,
     * null included, leaves the layout as inflated with no listeners.
     */
    private PassWordConfig passWordConfig;
    /**
     * First entry in double mode; the cancel text sets it back to null when it returns to the
     * first field.
     */
    private String password;
    /**
     * Second entry in double mode, stored when the second field fills.
     */
    private String rePassword;

    @Override
    protected int setLayoutId() {
        return R.layout.dgg_wallet_fragment_password;
    }

    /**
     * Returns this so the config can be chained at construction; it has to be set before initData
     * runs.
     */
    public BankPasswordDialogFragment setDialogPassWordConfig(PassWordConfig passWordConfig) {
        this.passWordConfig = passWordConfig;
        return this;

    }


    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    public void initView(View mView) {
        super.initView(mView);
        // initData reads binding, so it depends on this having run first.
        binding = DataBindingUtil.bind(mView);


    }


    @Override
    public void initData() {
        super.initData();
        if (passWordConfig instanceof SingleConfig) {
            SingleConfig config = (SingleConfig) passWordConfig;
            String title = config.getTitle();
            // A null title falls back to the bind_bankcard string, so callers may leave it unset.
            binding.titleBar.bind.tvTitleBarName.setText(title == null ? getString(R.string.bind_bankcard) : title);

            binding.tvNotice.setText(config.getNoticeTitle() == null ? getString(R.string.input_password) : config.getNoticeTitle());

            binding.etPwd.setPasswordFullListener(new NumPwdEditText.PasswordFullListener() {
                @Override
                public void passwordFull(String s) {
                    // The listener gets this dialog, so it can dismiss it or keep it open after
                    // checking the password.
                    KeyBroadManager.hideKeyboard(binding.etPwd);
                    if (config.getOnSinglePasswordLisenter() != null) {
                        config.getOnSinglePasswordLisenter().onPasswordFull(s, BankPasswordDialogFragment.this);
                    }
                }
            });

            // The forgot-password link is shown only in single mode.
            binding.tvForgetPassword.setVisibility(View.VISIBLE);
            binding.titleBar.bind.ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });


        } else if (passWordConfig instanceof DoubleConfig) {
            DoubleConfig config = (DoubleConfig) passWordConfig;
            // Double mode hides the back arrow, and the right-hand cancel text takes over closing
            // and stepping back.
            binding.titleBar.bind.ivLeft.setVisibility(View.GONE);
            binding.titleBar.bind.tvTitleBarName.setText(config.getTitle() == null ? getString(R.string.bind_bankcard) : config.getTitle());
            binding.titleBar.bind.tvRightTitle.setVisibility(View.VISIBLE);
            binding.titleBar.bind.tvRightTitle.setText(getString(R.string.cancel));
            binding.tvNotice.setText(config.getNoticeTitle());
            binding.etPwd.setPasswordFullListener(new NumPwdEditText.PasswordFullListener() {
                @Override
                public void passwordFull(String s) {
                    // Switches from the first field to the second and shows the confirm button
                    // disabled until the second entry is complete.
                    binding.etPwdRe.setVisibility(View.VISIBLE);
                    binding.etPwdRe.requestFocus();
                    binding.etPwd.setVisibility(View.GONE);
                    password = s;
                    binding.tvSure.setEnabled(false);
                    binding.tvSure.setVisibility(View.VISIBLE);
                    binding.tvNotice.setText(config.getNoticeDouble());
                    // Set again each time the first field fills, replacing any earlier
                    // second-field listener.
                    binding.etPwdRe.setPasswordFullListener(new NumPwdEditText.PasswordFullListener() {
                        @Override
                        public void passwordFull(String s) {
                            rePassword = s;
                            binding.tvSure.setEnabled(true);
                        }
                    });

                }
            });


            //设置取消点击
            binding.titleBar.bind.tvRightTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two-step cancel: from the second field it restores the first-entry state and
                    // clears password; from the first field it hides the keyboard and dismisses.
                    if (binding.etPwdRe.getVisibility() == View.VISIBLE) {
                        binding.tvSure.setEnabled(false);
                        binding.etPwdRe.setVisibility(View.GONE);
                        binding.etPwd.setVisibility(View.VISIBLE);
                        binding.tvNotice.setText(config.getNoticeTitle());
                        binding.tvSure.setVisibility(View.GONE);
                        password = null;
                    } else {
                        KeyBroadManager.hideKeyboard(binding.etPwd);
                        dismissAllowingStateLoss();
                    }

                }
            });

        }


    }





}
