package net.altenex.fitax.ui.fitax.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import net.altenex.fitax.R;

/**
 * 加载中弹框：请求进行时盖在页面上的小转圈。
 * A tap outside does not close it; the back key does. The context must be an Activity for show.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(R.layout.dialog_fitax_loading);
        // Only taps outside are blocked. The dialog stays cancelable, so back closes it, and the
        // request behind it keeps running.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // Only the spinner's own box shows, not the dialog frame.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
