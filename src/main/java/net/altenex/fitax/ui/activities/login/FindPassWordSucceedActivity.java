/*
 * Shows the page reached after a password reset succeeds for a logged-out user, with a white
 * immersive status bar, and registers itself once in the shared CacheActivity list.
 */
package net.altenex.fitax.ui.activities.login;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import net.altenex.fitax.R;
import net.altenex.fitax.base.BaseDggActivity;
import net.altenex.fitax.uitls.CacheActivity;
import net.altenex.fitax.uitls.StatusBarUitls;

/**
 * 找回密码成功后页面
 */
@Route(path = RoutePath.PATH_FIND_PASSWORD_SUCCEED_ACTIVITY)
public class FindPassWordSucceedActivity extends BaseDggActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_find_password_succeed;
    }

    @Override
    protected String getTitleName() {
        return "找回密码";
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUitls.setImmersionBar(this, R.color.colorFFFFFF, true, true);
        // The contains check stops a repeated initView from adding the same instance twice.
        if(!CacheActivity.activityList.contains(this)){
            CacheActivity.addActivity(this);
        }
    }
}
