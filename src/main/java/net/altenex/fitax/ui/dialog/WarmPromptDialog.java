/*
 * Builds a centred consent dialog that back presses and outside taps cannot cancel. It shows a
 * fixed welcome text in which one range is coloured and tappable to open the user agreement. The
 * constructor inflates the layout and styles the window, then initView wires the text and the
 * agree and disagree buttons. Both buttons call the listener given through setOnClickListener, so
 * it must be set before either is tapped.
 */
package net.altenex.fitax.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import net.altenex.fitax.R;
import net.altenex.fitax.constant.DggConstant;
import net.altenex.fitax.dgghelper.DggProtocolAndPrivacyPolicy;
import net.altenex.fitax.dgghelper.RichTextHelper;
import net.altenex.fitax.uitls.ClickUtil;

public class WarmPromptDialog extends Dialog  {

    private final View mContentView;
    private final Context context;
    private TextView tvContent;
    private TextView tvDisagree;
    private TextView tvAgree;
    private WarmPromptDialog.OnClickListener onClickListener;
    /**
     * The span offsets in initView index into this exact string, so changing its wording means
     * recomputing them.
     */
    private final String content = "欢迎使用蓝海湾app！在您使用时需要连接数据网络或者WLAN网络，产生的流量费用请咨询当地运营商。蓝海湾公司非常重视您的隐私保护和个人信息保护。在您使用蓝海湾app服务前，请认真阅读《用户协议》全部条款，您同意并接受全部条款后再开始使用我们的服务。";
    public WarmPromptDialog(Activity context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        // With a null parent the root's XML layout params are not applied, so the window
        // attributes below set the size instead.
        mContentView = LayoutInflater.from(context).inflate(getContentViewResId(), null);
        setContentView(mContentView);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations((R.style.dialogWindowAnim));

        // Neither back nor an outside tap closes it; only the listener's agree or dissAgree can
        // act on it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView(context);
    }

    private void initView(Activity context) {
        tvContent = mContentView.findViewById(R.id.tv_content);
        tvDisagree = mContentView.findViewById(R.id.tv_disagree);
        tvAgree = mContentView.findViewById(R.id.tv_agree);

        // 91-97 为《用户协议》所在位置
        RichTextHelper.Builder builder=new RichTextHelper.Builder(content);
        // Colour and click spans share one range, so the coloured text is exactly the tappable
        // text.
        builder.setForegroundSpan(91,97,context.getResources().getColor(R.color.color_10BBB8));
        builder.setClickSpan(91,97,new RichTextHelper.RTClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Ignores a rapid second tap so the agreement page is not opened twice.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                } else {
                    DggProtocolAndPrivacyPolicy.dggProtocol(context, DggConstant.DGG_PROTOCOL);
                }
            }
        });
        // Without LinkMovementMethod, taps on the clickable span would not reach its onClick.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder.build().getSpanString());
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing here dismisses the dialog; closing is left to the listener.
                onClickListener.agree();
            }
        });
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.dissAgree();
            }
        });
    }

    public interface OnClickListener {
        void agree();

        void dissAgree();
    }
    /**
     * Draws its text in the paint's link colour with an underline, and subclasses supply onClick.
     * As a non-static inner class it can only be created through a WarmPromptDialog instance.
     */
    public abstract class ClickableSpan extends CharacterStyle implements UpdateAppearance {
        public ClickableSpan() {
            super();
        }
        public abstract void onClick(View widget);

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(true);
        }
    }


    private int getContentViewResId() {
        return R.layout.dialog_fragment_warm_prompt;
    }
    public void setOnClickListener(WarmPromptDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
