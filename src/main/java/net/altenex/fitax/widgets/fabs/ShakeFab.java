/*
 * Image button that loads its picture with Glide and can rock side to side by animating its
 * rotation about its centre. start builds and runs the ObjectAnimator, and stop cancels it and
 * sets the button upright again. A click is passed to the OnFabClickListener when one is set.
 */
package net.altenex.fitax.widgets.fabs;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * 首页活动悬浮按钮：左右摇摆吸引点击，图片从网络加载。
 */
public class ShakeFab extends AppCompatImageView {

    private static final long SHAKE_DURATION = 1000;

    private ObjectAnimator shakeAnimator;
    private OnFabClickListener onFabClickListener;

    public ShakeFab(Context context) {
        this(context, null);
    }

    public ShakeFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFabClickListener != null) {
                    onFabClickListener.onFabClick();
                }
            }
        });
    }

    /**
     * Starts the shake; repeatCount -1 shakes until stop is called. A running shake restarts.
     */
    public void start(int repeatCount) {
        // Stopping first keeps an old animator from writing rotation at the same time as the new
        // one.
        stop();
        // The pivot is taken from the size at the moment start is called.
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        // Each 1000 ms cycle swings with shrinking amplitude, 15, 10 and then 5 degrees, and ends
        // level at 0.
        shakeAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, -15f, 15f, -10f, 10f, -5f, 5f, 0f);
        shakeAnimator.setDuration(SHAKE_DURATION);
        // A repeat count of n runs n + 1 cycles, so 0 shakes once and 2 shakes three times.
        shakeAnimator.setRepeatCount(repeatCount < 0 ? ValueAnimator.INFINITE : repeatCount);
        shakeAnimator.start();
    }

    /**
     * Stops the shake and puts the button back upright.
     */
    public void stop() {
        if (shakeAnimator != null) {
            shakeAnimator.cancel();
            shakeAnimator = null;
        }
        // cancel leaves the rotation wherever the animation stopped, so it is reset to 0 here.
        setRotation(0f);
    }

    /**
     * Loads the button image from url; an empty url keeps the current image.
     */
    public void setImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(getContext()).load(url).fitCenter().into(this);
    }

    public void setOnFabClickListener(OnFabClickListener onFabClickListener) {
        this.onFabClickListener = onFabClickListener;
    }

    /**
     * 悬浮按钮点击回调。
     */
    public interface OnFabClickListener {
        void onFabClick();
    }
}
