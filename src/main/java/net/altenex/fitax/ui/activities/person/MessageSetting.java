/*
 * Shows whether the app's notifications are enabled and offers a row to turn them on. The status
 * text is set in initData and again in each onResume, so it is refreshed whenever the activity
 * returns to the foreground. A tap on the row calls SettingUtils.requestNotify unless it is
 * filtered as a fast double click.
 */
package net.altenex.fitax.ui.activities.person;

import com.alibaba.android.arouter.facade.annotation.Route;
import net.altenex.fitax.dgghelper.dggroute.RoutePath;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import net.altenex.fitax.R;
import net.altenex.fitax.base.BaseDggActivity;
import net.altenex.fitax.uitls.ClickUtil;
import net.altenex.fitax.uitls.SettingUtils;

@Route(path = RoutePath.PATH_MESSAGE_SETTING)
public class MessageSetting extends BaseDggActivity {
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_setting_status)
    TextView tvSettingStatus;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_message_setting;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.message_setting);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // "已开启" means enabled; "去开启" invites the user to enable notifications.
        tvSettingStatus.setText(SettingUtils.isNotificationEnabled(this) ? "已开启":"去开启");
    }

    @Override
    protected void initData() {
        super.initData();
        tvSettingStatus.setText(SettingUtils.isNotificationEnabled(this) ? "已开启":"去开启");
    }

    @OnClick(R.id.rl_setting)
    public void onViewClicked(View view) {
        if(ClickUtil.isFastDoubleClick()){
            return;
        }
        // The switch has one case, matching the single ID registered in @OnClick.
        switch (view.getId()){
            case R.id.rl_setting:
                SettingUtils.requestNotify(this);
                break;
        }
    }
}
