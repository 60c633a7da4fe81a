/*
 * ViewFlipper that shows one single-line, end-ellipsized TextView per message and flips between
 * them every 3000 ms. The old line slides up out of view while the new one slides up from below,
 * each over 500 ms. startWithList replaces the messages and the children together, so a child's
 * index always equals its message's index, which getPosition and the click callback rely on.
 */
package net.altenex.fitax.widgets.marqueeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚动的文字跑马灯：每条文字一行，由下往上轮流切换。
 * <p>
 * The text size and colour come from android:textSize and android:textColor on the view
 * (14sp and #333333 when absent).
 */
public class MarqueeView<T extends CharSequence> extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final List<T> messages = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private float textSizePx;
    private int textColor;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The order of this array sets the indices read below: 0 is textSize and 1 is textColor.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        // The 14sp default is converted to pixels here because the text size is later applied in
        // the px unit.
        textSizePx = a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textColor = a.getColor(1, Color.parseColor("#333333"));
        a.recycle();
        setFlipInterval(FLIP_INTERVAL);
        // Offsets are in multiples of the line's own height: the new line starts one height below
        // and the old one ends one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the shown messages and starts flipping from the first one; a single message stays
     * still.
     */
    public void startWithList(List<T> list) {
        // Flipping is stopped before the children are removed, so the flipper never advances over
        // views that are being replaced.
        stopFlipping();
        removeAllViews();
        messages.clear();
        if (list != null) {
            messages.addAll(list);
        }
        for (int i = 0; i < messages.size(); i++) {
            addView(createTextView(messages.get(i), i));
        }
        // A single message stays still, and an empty or null list shows nothing.
        if (messages.size() > 1) {
            startFlipping();
        }
    }

    /**
     * The position is captured for each view, so a click reports the index in the list given to
     * startWithList.
     */
    private TextView createTextView(T text, final int position) {
        final TextView textView = new TextView(getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        textView.setTextColor(textColor);
        textView.setText(text);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, textView);
                }
            }
        });
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The messages given to the last startWithList call.
     */
    public List<T> getMessages() {
        // Returns the held list itself, which the next startWithList clears and refills.
        return messages;
    }

    /**
     * Index of the message shown now.
     */
    public int getPosition() {
        return getDisplayedChild();
    }

    /**
     * 点击某一条文字的回调。
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }
}
