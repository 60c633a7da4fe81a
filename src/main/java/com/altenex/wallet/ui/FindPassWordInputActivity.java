/*
 * Shows the password-entry layout with the set-password title and a Cancel action on the title bar
 * that finishes only this screen. It registers itself once in CacheActivity's list, so a later
 * finishAllActivity call closes it together with the other screens of the password flow.
 */
package com.altenex.wallet.ui;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.altenex.wallet.R;
import com.altenex.wallet.base.DggWalletMVPActivity;
import net.altenex.fitax.uitls.CacheActivity;
import com.altenex.wallet.widget.WalletTitleBar;

import net.altenex.dialog.widget.NumPwdEditText;
import net.altenex.framework.base.mvp.BasePresenterImpl;
import net.altenex.framework.base.mvp.BaseView;

@Route(path = "/wallet/android/FindPassWordInput")
public class FindPassWordInputActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends DggWalletMVPActivity implements View.OnClickListener {

    protected WalletTitleBar titleBar;

    protected TextView tvTitleBarName;
    protected TextView tvRight;
    protected TextView tvSure;

    protected NumPwdEditText npetPwd;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_activity_find_pass_word_input;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar = findViewById(R.id.title_bar);
        npetPwd = findViewById(R.id.npet_pwd);
        tvTitleBarName = titleBar.findViewById(R.id.tv_title_bar_name);
        tvTitleBarName.setText(getResources().getString(R.string.setting_password));
        tvRight = titleBar.findViewById(R.id.tv_right);
        tvRight.setText(getResources().getString(R.string.cancel));
        tvSure = findViewById(R.id.tv_sure);

        tvRight.setOnClickListener(this);

        // The contains check keeps the same instance from being added twice if initView runs
        // again.
        if (!CacheActivity.activityList.contains(this))
            CacheActivity.addActivity(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_right) {
            finish();
        }
    }
}
