/*
 * Reusable two-button confirm dialog built from dialog_wallet. The constructor inflates and sets
 * the content. It then sizes the window to the screen width minus 106 dp, centres it on a
 * transparent background with the dialogWindowAnim animation, and allows the back key but not an
 * outside tap to cancel. Callers chain setters to fill the title, description and button texts and
 * to attach listeners. Button clicks notify whichever listeners are set and do not dismiss the
 * dialog, so a listener has to do that.
 */
package com.altenex.wallet.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.altenex.wallet.R;
import net.altenex.fitax.uitls.DensityUtil;

public class WalletDialog extends Dialog {

    /**
     * Listener without the dialog argument. When both listeners are set, it is called after
     * OnDialogListener.
     */
    public interface WalletDialogListener {
        void onCancel();

        void onSure();
    }

    /**
     * Listener that receives this dialog, so the callback can dismiss it directly.
     */
    public interface OnDialogListener {
        void onCancel(WalletDialog dialog);

        void onSure(WalletDialog dialog);
    }

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvSure;
    private View viewLine;

    private WalletDialogListener walletDialogListener;
    private OnDialogListener onDialogListener;

    private final Context context;
    private final Window window;
    private final WindowManager.LayoutParams lp;
    /**
     * Root of the inflated layout. initView finds every child view inside it.
     */
    private final View mContentView;

    public WalletDialog(@NonNull Activity context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        // Inflated without a parent. The window attributes set below decide the final size.
        mContentView = LayoutInflater.from(context).inflate(getContentViewResId(), null);
        setContentView(mContentView);
        window = getWindow();
        lp = window.getAttributes();
        // If dip2px returns 318 for 106 dp, as at density 3, a 1080 px screen gives a dialog 762
        // px wide.
        lp.width = DensityUtil.getMobileWidth(context) - DensityUtil.dip2px(context, 106);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The edited width and height take effect once the params are set back on the window.
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        /*
            点击外部是否让Dialog消失
         */
        setCanceledOnTouchOutside(false);
        /*
           是否可以点击返回键取消Dialog
         */
        setCancelable(true);
        // Runs last, once mContentView is assigned, because it looks up the child views in it.
        initView();
    }

    private void initView() {
        tvTitle = mContentView.findViewById(R.id.tv_title);
        tvContent = mContentView.findViewById(R.id.tv_content);
        tvCancel = mContentView.findViewById(R.id.tv_cancel);
        tvSure = mContentView.findViewById(R.id.tv_sure);
        // The divider with id view is shown or hidden by both setCancel and setSure.
        viewLine = mContentView.findViewById(R.id.view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If both listeners are set, the one that receives the dialog fires first. Nothing
                // here closes the dialog.
                if (onDialogListener != null) {
                    onDialogListener.onCancel(WalletDialog.this);
                }
                if (walletDialogListener != null) {
                    walletDialogListener.onCancel();
                }
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogListener != null) {
                    onDialogListener.onSure(WalletDialog.this);
                }
                if (walletDialogListener != null) {
                    walletDialogListener.onSure();
                }
            }
        });
    }

    @LayoutRes
    private int getContentViewResId() {
        return R.layout.dialog_wallet;
    }

    /**
     * Null or empty text leaves the layout's default title in place. setDes behaves the same for
     * the content.
     */
    public WalletDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }

    public WalletDialog setDes(String des) {
        if (!TextUtils.isEmpty(des)) {
            tvContent.setText(des);
        }
        return this;
    }

    /**
     * Non-empty text shows the cancel button and the divider, and null or empty text hides both.
     * Because setSure also toggles the divider, the later call decides it: setCancel("No")
     * followed by setSure(null) leaves the divider hidden.
     */
    public WalletDialog setCancel(String cancel) {
        if (!TextUtils.isEmpty(cancel)) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(cancel);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        return this;
    }

    public WalletDialog setSure(String sure) {
        if (!TextUtils.isEmpty(sure)) {
            tvSure.setVisibility(View.VISIBLE);
            tvSure.setText(sure);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the context resources.
     */
    public WalletDialog setSureTextColor(@ColorRes int color) {
        tvSure.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    /**
     * Replaces any earlier listener of this kind. Passing null removes it.
     */
    public WalletDialog setWalletDialogListener(WalletDialogListener walletDialogListener) {
        this.walletDialogListener = walletDialogListener;
        return this;
    }

    public WalletDialog setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }
}
