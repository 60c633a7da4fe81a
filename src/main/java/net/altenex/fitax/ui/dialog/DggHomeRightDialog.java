/*
 * Small transparent dialog that shows the dialog_dgg_home_right layout at an offset chosen by the
 * caller. It closes on an outside touch or the back key and wires no click handling.
 */
package net.altenex.fitax.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import net.altenex.fitax.R;

public class DggHomeRightDialog extends Dialog {

    private final Context context;
    private final View mContentView;
    private final Window window;
    private final WindowManager.LayoutParams lp;

    public DggHomeRightDialog(@NonNull Context context, int x, int y) {
        super(context, R.style.CommonDialog);
        this.context = context;
        mContentView = LayoutInflater.from(context).inflate(getContentViewResId(), null);
        setContentView(mContentView);
        window = getWindow();

        lp = window.getAttributes();
        // With CENTER gravity, the x and y passed in act as pixel offsets from the centre of the
        // screen, so 0 and 0 show the dialog centred.
        lp.x = x;
        lp.y = y;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        initView(context);
    }

    private void initView(Context context) {

    }

    private int getContentViewResId() {
        return R.layout.dialog_dgg_home_right;
    }


}
