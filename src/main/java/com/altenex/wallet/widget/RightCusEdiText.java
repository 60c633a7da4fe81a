/*
 * Compound input field: a RelativeLayout that inflates a layout holding an EditText, a separate
 * hint view and a delete icon, then configures them from XML attributes. The three-argument
 * constructor reads the attributes into fields and only then calls initData, which applies them to
 * the views once. From then on, an internal TextWatcher shows the hint view only while the text is
 * empty and shows the delete icon on non-empty text only when deletion is enabled. It then
 * forwards each event to the single listener set from outside.
 */
package com.altenex.wallet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.utils.TextUtils;
import com.altenex.wallet.R;
import com.altenex.wallet.databinding.LayoutRightCusBinding;

public class RightCusEdiText extends RelativeLayout {
    /**
     * Assigned in initData during construction; every accessor below reaches the inner views
     * through it.
     */
    LayoutRightCusBinding binding;
    private String text;
    private String hint;
    private Integer hintColor;
    private Integer textColor;
    /**
     * Only one outside watcher is kept, and the internal watcher forwards to it. Because the check
     * happens at event time, setting it after construction also works.
     */
    private TextWatcher textChangedListener;
    private Integer type = InputType.TYPE_CLASS_TEXT;
    /**
     * A value of -1 means no length limit; any value from 0 upward installs a LengthFilter in
     * initData.
     */
    private Integer maxlength = -1;
    private Boolean inputEnabled = true;
    /**
     * The constructor overwrites this initial true with an attribute that defaults to false, so
     * the delete icon appears only when isDelEnabled is set in XML.
     */
    private Boolean isDelEnabled = true;
    private View.OnFocusChangeListener onFocusChangeListener;
    /**
     * Shared empty array used to clear all input filters when no maximum length is given.
     */
    private static final InputFilter[] NO_FILTERS = new InputFilter[0];

    /**
     * Chains to the three-argument constructor, so instances created in code also run initData
     * with the attribute defaults.
     */
    public RightCusEdiText(Context context) {
        this(context, null);
    }

    public RightCusEdiText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RightCusEdiText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Colours fall back to the color_aa and color_333 resources when the attributes are
        // absent.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RightCusEdiText);
        text = array.getString(R.styleable.RightCusEdiText_text);
        hint = array.getString(R.styleable.RightCusEdiText_hint);
        hintColor = array.getColor(R.styleable.RightCusEdiText_hintColor, context.getResources().getColor(R.color.color_aa));
        textColor = array.getColor(R.styleable.RightCusEdiText_textColor, context.getResources().getColor(R.color.color_333));
        type = array.getInt(R.styleable.RightCusEdiText_inputType, InputType.TYPE_CLASS_TEXT);
        inputEnabled = array.getBoolean(R.styleable.RightCusEdiText_inputEnabled, true);
        maxlength = array.getInt(R.styleable.RightCusEdiText_maxLength, -1);
        isDelEnabled = array.getBoolean(R.styleable.RightCusEdiText_isDelEnabled, false);
        Log.d("RightType", maxlength + "");
        //释放掉
        array.recycle();
        // Runs last because it consumes every field assigned above.
        initData();
    }

    //get、set方法
    public String getText() {
        // Reads the live EditText content, so text the user typed is returned even though the text
        // field only keeps the XML or setText value.
        return binding.edNickname.getText().toString();
    }

    public void setText(String text) {
        this.text = text;
        // Setting text fires the internal watcher, so the hint view and delete icon update and the
        // listener is notified.
        binding.edNickname.setText(text);
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        // Only stores the value: the hint view took its hint once in initData, so a later call
        // does not change what is shown.
        this.hint = hint;
    }

    public Integer getHintColor() {
        return hintColor;
    }

    public void setHintColor(Integer hintColor) {
        // Like setHint, this method and setTextColor only store the colour and do not reapply it
        // to the views.
        this.hintColor = hintColor;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public void setTextChangedListener(TextWatcher textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * Keeps a single listener, so a second call replaces the first rather than adding to it.
     */
    public void addFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        this.onFocusChangeListener = onFocusChangeListener;
    }

    /**
     * Exposes the inner EditText; changes made through it bypass the fields above.
     */
    public EditText getEditText() {
        return binding.edNickname;
    }

    private void initData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching, so the root is not added to this layout; only ll_main is
        // moved in below.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_right_cus, RightCusEdiText.this, false);
        // ll_main sits inside the inflated root: it is taken out of it to be added here.
        ((ViewGroup) binding.llMain.getParent()).removeView(binding.llMain);
        // addView throws while the child still has a parent, which is why removeView runs just
        // before it.
        addView(binding.llMain);
        // The hint is shown by a separate view rather than by the EditText, which is why
        // onTextChanged toggles that view's visibility.
        binding.tvHint.setHint(hint);
        binding.edNickname.setEnabled(inputEnabled);
        binding.tvHint.setHintTextColor(hintColor);
        binding.edNickname.setInputType(type);
        // The initial text is set before the watcher is attached below, so no onTextChanged runs
        // for it and the hint and delete icon keep their layout visibility at first.
        binding.edNickname.setText(text);
        binding.edNickname.setTextColor(textColor);
        binding.iconDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field triggers onTextChanged, which shows the hint again and hides
                // this icon.
                binding.edNickname.setText("");
            }
        });
        // For example, maxLength 11 caps input at 11 characters and 0 blocks all input. The else
        // branch replaces any filters the layout set, leaving the length unbounded.
        if (maxlength >= 0) {
            binding.edNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlength)});
        } else {
            binding.edNickname.setFilters(NO_FILTERS);
        }
        // The wrapper reads the field at event time, so a listener given to addFocusChangeListener
        // after construction still receives the inner EditText's focus changes.
        binding.edNickname.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (onFocusChangeListener != null) {
                    onFocusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
        binding.edNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangedListener != null) {
                    textChangedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                binding.edNickname.setSelection(charSequence.toString().length());
                // Empty text shows the hint and hides the icon. Non-empty text hides the hint and
                // shows the icon only when isDelEnabled; that branch never hides the icon.
                if (TextUtils.isEmpty(charSequence)) {
                    binding.tvHint.setVisibility(VISIBLE);
                    binding.iconDel.setVisibility(GONE);
                } else {
                    if (isDelEnabled) {
                        binding.iconDel.setVisibility(VISIBLE);
                    }
                    binding.tvHint.setVisibility(GONE);
                }
                // Forwarded after the internal updates, so the outside listener sees the hint and
                // icon already adjusted.
                if (textChangedListener != null) {
                    textChangedListener.onTextChanged(charSequence, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    textChangedListener.afterTextChanged(s);
                }
            }
        });
    }

}
