package net.altenex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import net.altenex.dialog.bubble.Util;

/**
 * 通用提示弹框: an optional title, a message and one or two buttons (negative on the left,
 * positive on the right). The buttons only report to the click listener; closing the dialog is
 * left to the listener, so a listener may keep it open (for example while a countdown runs).
 */
public class DggAlertDialog extends Dialog {

    private final Builder builder;

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvNegative;
    private TextView tvPositive;
    private View vBtnDivider;

    protected DggAlertDialog(Context context, Builder builder) {
        // The builder is kept, not copied. onCreate reads it at the first show, so setters called
        // after build() but before then still take effect.
        super(context, builder.styleRes);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dgg_alert_dialog);

        tvTitle = findViewById(R.id.tv_title);
        tvMessage = findViewById(R.id.tv_message);
        tvNegative = findViewById(R.id.tv_negative);
        tvPositive = findViewById(R.id.tv_positive);
        vBtnDivider = findViewById(R.id.v_btn_divider);

        // Without a title only the message is shown.
        if (TextUtils.isEmpty(builder.title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(builder.title);
        }

        tvMessage.setText(builder.message);
        tvMessage.setGravity(builder.messageGravity);
        // A size of 0 or less keeps the layout's text size.
        if (builder.messageTextSize > 0) {
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.messageTextSize);
        }

        tvPositive.setText(builder.positiveText);
        tvNegative.setText(builder.negativeText);
        // A single-button dialog keeps only the positive button.
        tvNegative.setVisibility(builder.isSingleBtn ? View.GONE : View.VISIBLE);
        // The divider goes with the negative button, so no line is left beside a lone button.
        vBtnDivider.setVisibility(builder.isSingleBtn ? View.GONE : View.VISIBLE);

        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener, the dialog stays open until the listener dismisses it. Without
                // one, either button just closes it.
                if (builder.clickListener != null) {
                    builder.clickListener.onPositive();
                } else {
                    dismiss();
                }
            }
        });
        tvNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.clickListener != null) {
                    builder.clickListener.onNegative();
                } else {
                    dismiss();
                }
            }
        });

        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Width in px from the builder; unset means the default 270dp card.
            int width = builder.width > 0 ? builder.width : Util.dpToPx(getContext(), DEFAULT_WIDTH_DP);
            // Height wraps the content, so the card grows with the message.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Used whenever the builder width is 0 or less.
     */
    private static final int DEFAULT_WIDTH_DP = 270;

    /**
     * Button callbacks of the dialog.
     */
    public interface DggAlertDialogClickListener {
        /**
         * Right button (确定 unless set otherwise).
         */
        void onPositive();

        /**
         * Left button (取消 unless set otherwise); never called on a single-button dialog.
         */
        void onNegative();
    }

    public static class Builder {

        private final Context context;

        /**
         * Both dialogs default to the same CommonDialog style.
         */
        private int styleRes = R.style.CommonDialog;
        private String title;
        private String message;
        private String positiveText = "确定";
        private String negativeText = "取消";
        /**
         * False shows both buttons.
         */
        private boolean isSingleBtn = false;
        /**
         * Px. Any value of 0 or less falls back to 270dp.
         */
        private int width = 0;
        private int messageTextSize = 0;
        private int messageGravity = Gravity.CENTER;
        private DggAlertDialogClickListener clickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        /**
         * Dialog width in px; 0 keeps the default.
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        /**
         * Message text size in sp.
         */
        public Builder setMessageTextSize(int messageTextSize) {
            this.messageTextSize = messageTextSize;
            return this;
        }

        /**
         * A {@link Gravity} value for the message text.
         */
        public Builder setMessageGravity(int messageGravity) {
            this.messageGravity = messageGravity;
            return this;
        }

        public Builder setIsSingleBtn(boolean isSingleBtn) {
            this.isSingleBtn = isSingleBtn;
            return this;
        }

        public Builder setClickListener(DggAlertDialogClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public DggAlertDialog build() {
            // Each call makes a new dialog that shares this builder.
            return new DggAlertDialog(context, this);
        }
    }
}
