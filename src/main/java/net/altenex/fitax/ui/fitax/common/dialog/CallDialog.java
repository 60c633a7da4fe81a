package net.altenex.fitax.ui.fitax.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.common.singleton.User;
import net.altenex.fitax.ui.fitax.data.resp.UserEnterprise;
import net.altenex.fitax.ui.fitax.util.ScreenSizeUtil;

/**
 * 联系顾问弹框：显示当前企业顾问的姓名和电话，确认后打开拨号盘。
 * The consultant is read from the selected enterprise each time the dialog is shown, so a company
 * switch between two shows is picked up. The number is only put into the dialer, not called.
 */
public class CallDialog extends Dialog {

    private final Context mContext;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvConfirm;
    /**
     * The number shown; empty when the enterprise has no consultant phone.
     */
    private String phone = "";

    public CallDialog(Context context) {
        // The styled dialog without a content size; the width is set in init.
        super(context, R.style.CommonDialog);
        mContext = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_fitax_call);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // 宽度为屏幕的 4/5
            window.setLayout(ScreenSizeUtil.getScreenWidth(mContext) * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        tvName = findViewById(R.id.tv_call_name);
        tvPhone = findViewById(R.id.tv_call_phone);
        tvConfirm = findViewById(R.id.tv_call_confirm);
        findViewById(R.id.tv_call_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. dial ignores an empty number, which the disabled button
                // already blocks.
                dismiss();
                dial();
            }
        });
    }

    @Override
    public void show() {
        UserEnterprise enterprise = User.getInstance().getUserEnterprise();
        // A missing or empty name shows only the generic heading.
        String name = enterprise == null ? "" : enterprise.accountName;
        // Trimmed, so a number made only of spaces counts as no number.
        phone = enterprise == null || enterprise.accountPhoneNumber == null ? "" : enterprise.accountPhoneNumber.trim();
        tvName.setText(TextUtils.isEmpty(name) ? "您的专属顾问" : "您的专属顾问：" + name);
        tvPhone.setText(TextUtils.isEmpty(phone) ? "暂无顾问电话" : phone);
        // Without a number there is nothing to dial.
        tvConfirm.setEnabled(!TextUtils.isEmpty(phone));
        super.show();
    }

    /**
     * 打开拨号盘并填好顾问电话
     */
    private void dial() {
        if (TextUtils.isEmpty(phone)) return;
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // A context that is not an activity can only start the dialer in a new task.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
