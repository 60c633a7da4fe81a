/*
 * Shows a centred notice with a single OK button, built the same way as WarmPromptDialog. The
 * constructor inflates the layout, makes the window wrap its content on a transparent background,
 * turns off cancelling by back press or outside tap, and wires the button. Tapping OK calls agree
 * on the listener set through setOnClickListener, so that listener must be set before the button
 * can be tapped.
 */
package net.altenex.fitax.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.altenex.fitax.R;

public class WarmPromptOtherDialog extends Dialog {

    private final View mContentView;
    private final Context context;
    private TextView tvOk;
    private WarmPromptOtherDialog.OnClickListener onClickListener;
    public WarmPromptOtherDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        mContentView = LayoutInflater.from(context).inflate(getContentViewResId(), null);
        setContentView(mContentView);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The transparent background lets only the inflated layout's own shape show around the
        // content.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations((R.style.dialogWindowAnim));

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView(context);
    }

    private void initView(Context context) {
        tvOk = mContentView.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here dismisses the dialog; closing it is left to the listener's agree.
                onClickListener.agree();
            }
        });
    }

    public interface OnClickListener {
        void agree();

    }

    private int getContentViewResId() {
        return R.layout.dialog_warm_prompt_other;
    }
    public void setOnClickListener(WarmPromptOtherDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
