/*
 * Bottom-anchored dialog offering three payment options plus a close icon. The constructor
 * inflates the layout, stretches the window to full width at the bottom with a transparent
 * background and a window animation style. It then binds the four views to this click handler,
 * which reports the chosen option as an integer through OnPayMethodListener.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import net.altenex.fitax.R;

public class ChoosePayMethodDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final View mContentView;
    private final Window window;
    private final WindowManager.LayoutParams lp;
    private RelativeLayout rlPayQrCode;
    private RelativeLayout rlPayAli;
    private ImageView ivPayDel;
    private RelativeLayout rlPayWechat;

    private OnPayMethodListener onPayMethodListener;

    public ChoosePayMethodDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        mContentView = LayoutInflater.from(context).inflate(getContentViewResId(), null);
        setContentView(mContentView);
        window = getWindow();
        lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        // Touching outside does not close the dialog, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        setCancelable(true);

        initView(context);
    }

    private void initView(Context context) {
        rlPayQrCode = mContentView.findViewById(R.id.rl_pay_qr_code);
        rlPayAli = mContentView.findViewById(R.id.rl_pay_ali);
        ivPayDel = mContentView.findViewById(R.id.iv_pay_del);
        rlPayWechat = mContentView.findViewById(R.id.rl_pay_wechat);

        rlPayQrCode.setOnClickListener(this);
        rlPayAli.setOnClickListener(this);
        ivPayDel.setOnClickListener(this);
        rlPayWechat.setOnClickListener(this);

    }

    private int getContentViewResId() {
        return R.layout.dialog_choose_pay_method;
    }


    /**
     * An option row only reports its code and leaves the dialog open, so the caller decides
     * whether to dismiss. The QR-code row sends 0, the Alipay row 1 and the WeChat row 2. Without
     * a listener the rows do nothing; only the close icon dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //二维码支付
            case R.id.rl_pay_qr_code:
                if (onPayMethodListener != null) {
                    onPayMethodListener.payMethod(0);
                }
                break;
            case R.id.iv_pay_del:
                dismiss();
                break;
            //微信支付
            case R.id.rl_pay_wechat:
                if (onPayMethodListener != null) {
                    onPayMethodListener.payMethod(2);
                }
                break;
            //支付宝支付
            case R.id.rl_pay_ali:
                if (onPayMethodListener != null) {
                    onPayMethodListener.payMethod(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * onClick reads this field at click time, so it can be set at any point after construction,
     * and a later call replaces the earlier listener.
     */
    public void setOnPayMethodListener(OnPayMethodListener onPayMethodListener) {
        this.onPayMethodListener = onPayMethodListener;
    }

    public interface OnPayMethodListener {
        /**
         * payWay is 0, 1 or 2, as sent by onClick.
         */
        void payMethod(int payWay);
    }

}
