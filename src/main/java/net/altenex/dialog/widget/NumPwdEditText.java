package net.altenex.dialog.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 数字密码输入框: takes up to six digits and draws them as six boxes, a dot in each box that is
 * filled, instead of the text. When the sixth digit is entered the listener gets the whole
 * password.
 */
public class NumPwdEditText extends AppCompatEditText {

    /**
     * Number of digits of a pay password.
     */
    private static final int PASSWORD_LENGTH = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    private PasswordFullListener passwordFullListener;

    /**
     * Called once all six digits are in.
     */
    public interface PasswordFullListener {
        void passwordFull(String password);
    }

    public NumPwdEditText(Context context) {
        this(context, null);
    }

    public NumPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(Color.parseColor("#333333"));

        // Number keyboard, with the password variation so the text is treated as a password.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Stops any seventh digit, also from setText, so the length never goes past six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        // No long press, so no text selection or paste menu opens on the hidden text.
        setLongClickable(false);
        // No background, since onDraw draws the boxes.
        setBackground(null);
    }

    public void setPasswordFullListener(PasswordFullListener passwordFullListener) {
        this.passwordFullListener = passwordFullListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also runs from the super constructor, before the listener can be set.
        if (text != null && text.length() == PASSWORD_LENGTH && passwordFullListener != null) {
            // Called on every change that ends at six digits. Deleting one digit and typing it
            // again calls it again.
            passwordFullListener.passwordFull(text.toString());
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Square boxes: height follows the width of one box unless the layout fixes it.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = getMeasuredWidth();
            // Example: width 360 gives height 60.
            setMeasuredDimension(width, width / PASSWORD_LENGTH);
        }
    }

    /**
     * Draws the boxes and the dots only; the digits themselves are never drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = borderPaint.getStrokeWidth();
        // The stroke is taken off so border lines, centred on their path, stay inside the view.
        float width = getWidth() - stroke;
        float height = getHeight() - stroke;
        float boxWidth = width / PASSWORD_LENGTH;
        // Example: 360 by 60 with a 1px stroke gives boxes about 60 wide and dots of radius about
        // 7.4.
        float dotRadius = Math.min(boxWidth, height) / 8f;
        int filled = getText() == null ? 0 : getText().length();
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Neighbouring boxes share their border line.
            float left = stroke / 2 + i * boxWidth;
            box.set(left, stroke / 2, left + boxWidth, stroke / 2 + height);
            canvas.drawRect(box, borderPaint);
            if (i < filled) {
                canvas.drawCircle(box.centerX(), box.centerY(), dotRadius, dotPaint);
            }
        }
    }
}
