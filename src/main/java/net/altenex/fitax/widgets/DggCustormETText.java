/*
 * Wraps an inflated layout of a left icon, a text field, a clear icon, a password-visibility icon
 * and a verification-code label into one input widget. Construction only inflates the layout and
 * looks up the children, and no listener is attached until the caller runs initClick. After that,
 * typing toggles the clear icon and forwards each change to the registered callback. The password
 * icon flips the field between visible and hidden password input, and tapping the code label
 * disables it and runs a countdown until it resets itself. The setters return this so that
 * visibility and icon calls can be chained.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import net.altenex.fitax.R;
import net.altenex.fitax.uitls.DownTimerUitls;

public class DggCustormETText extends RelativeLayout implements View.OnClickListener {

    private View view;
    private ImageView ivLeft;
    private EditText etContent;
    private ImageView ivDeleteIcon;
    private ImageView ivPasswordIcon;
    private TextView tvVerificationCode;
    /**
     * Both flags start true, so the first tap on each control flips it to false: the password
     * becomes hidden, or the countdown starts. The code flag is flipped back by the countdown's
     * onFinish, which keeps the flag in step with the label.
     */
    private Boolean isShowGetVerificationCode = true,isShowPassWord=true;
    private Context context;

    private OnDggCustormETTextClickListener mOnDggCustormETTextClickListener;

    public EditText getEtContent() {
        return etContent;
    }

    public DggCustormETText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DggCustormETText(Context context) {
        this(context, null);
    }

    public DggCustormETText(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's views under this RelativeLayout
        // and returns this widget, so the lookups below search its own children.
        view = LayoutInflater.from(context).inflate(R.layout.dgg_custorm_et, this);
        ivLeft = view.findViewById(R.id.iv_et_left);
        etContent = view.findViewById(R.id.et_content);
        ivDeleteIcon = view.findViewById(R.id.iv_delete_icon);
        ivPasswordIcon = view.findViewById(R.id.iv_password_icon);
        tvVerificationCode = view.findViewById(R.id.tv_verification_code);
        this.context = context;
    }

    /**
     * Must be called after construction for any click or text handling to work. Calling it again
     * adds a second TextWatcher, so each edit would be reported twice.
     */
    public void initClick() {
        ivDeleteIcon.setOnClickListener(this);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
               // the delete icon is only shown while there is text to clear
               if (etContent.getEditableText().length()>=1){
                   ivDeleteIcon.setVisibility(VISIBLE);
               }else {
                   ivDeleteIcon.setVisibility(GONE);
               }
                // The callback gets the field itself and the new Editable. It runs for every
                // change, including the clear done by the delete icon.
                if (mOnDggCustormETTextClickListener!=null){
                    mOnDggCustormETTextClickListener.afterTextChanged(etContent,s);
                }

            }
        });
        ivPasswordIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon background is switched together with the input type, so after a tap the
                // image matches the mode just set.
                isShowPassWord=!isShowPassWord;
                if (isShowPassWord){
                    ivPasswordIcon.setBackgroundResource(R.mipmap.app_login_password_visible);
                    // This variation is set with TYPE_CLASS_TEXT, like the hidden branch, so
                    // only the variation bits differ.
                    etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                }else{
                    ivPasswordIcon.setBackgroundResource(R.mipmap.app_login_password_unvisible);
                    etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
            }
        });
        tvVerificationCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowGetVerificationCode = !isShowGetVerificationCode;
                if (isShowGetVerificationCode) {
                    tvVerificationCode.setText("获取验证码");
                    tvVerificationCode.setTextColor(context.getResources().getColor(R.color.color_12BBB8));
                } else {
                    // The label stays unclickable for the whole countdown, so taps between the
                    // start and onFinish cannot flip the flag again.
                    tvVerificationCode.setClickable(false);
                    tvVerificationCode.setTextColor(context.getResources().getColor(R.color.colorAAAAAA));

                    // The timer is built with 60 and 1000 and started here. On each tick the label
                    // shows the countTime value passed to onTick, followed by the resend suffix.
                    DownTimerUitls downTimerUitls = new DownTimerUitls(60, 1000);
                    downTimerUitls.start();
                    downTimerUitls.setListener(new DownTimerUitls.CountDownTimerListener() {
                        @Override
                        public void onTick(long millisUntilFinished, int countTime) {
                            tvVerificationCode.setText(countTime + "秒后重新发送");
                        }

                        @Override
                        public void onFinish() {
                            // Flipping the flag here, rather than assigning it, returns it to true
                            // because the countdown only starts from false. The label text, colour
                            // and clickability are then restored to their starting state.
                            isShowGetVerificationCode = !isShowGetVerificationCode;
                            tvVerificationCode.setText("获取验证码");
                            tvVerificationCode.setTextColor(context.getResources().getColor(R.color.color_12BBB8));
                            tvVerificationCode.setClickable(true);
                        }
                    });
                }
            }
        });
    }

    /**
     * Sets the drawable as the background rather than as the image source. Each setter does
     * nothing when its child was not found, and returns this for chaining.
     */
    public DggCustormETText setLeftIcon(@DrawableRes int id) {
        if (ivLeft != null) ivLeft.setBackgroundResource(id);
        return this;
    }

    public DggCustormETText setDeleteIconIsVisible(boolean isShow) {
        if (ivDeleteIcon != null)
            ivDeleteIcon.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    public DggCustormETText setPasswordIconIsVisible(boolean isShow) {
        if (ivPasswordIcon != null)
            ivPasswordIcon.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }
    public DggCustormETText setVerificationCodeIsVisible(boolean isShow) {
        if (tvVerificationCode != null)
            tvVerificationCode.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

    /**
     * Returns the text with leading and trailing whitespace removed, so input made only of spaces
     * gives an empty string. Null is returned only when the field was not found during inflation.
     */
    public String getInPutContent() {
        if (etContent != null)
            return etContent.getText().toString().trim();
        return null;
    }

    @Override
    public void onClick(View v) {
       // Only the delete icon is routed here, by initClick. Clearing the text fires the
       // TextWatcher, which hides the icon again and notifies the callback with an empty Editable.
       switch (v.getId()){
           case R.id.iv_delete_icon:
               if (etContent!=null)etContent.setText("");
               break;
       }
    }

    public void setOnDggCustormETTextClickListener(OnDggCustormETTextClickListener onDggCustormETTextClickListener) {
        mOnDggCustormETTextClickListener = onDggCustormETTextClickListener;
    }

    /**
     * Callback for text changes in the inner field. It is invoked only when a listener is set and
     * initClick has run.
     */
    public interface OnDggCustormETTextClickListener {
        void afterTextChanged(EditText editText,Editable s);
    }
}
