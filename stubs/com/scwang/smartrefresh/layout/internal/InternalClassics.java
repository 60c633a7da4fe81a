/*
 * Stand-in for SmartRefreshLayout 1.x: the look shared by ClassicsHeader and ClassicsFooter, an
 * arrow or a progress icon left of a title, centred.
 */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Arrow (shown while pulling), progress icon (shown while running) and title texts; the setters
 * return the subclass so calls can be chained.
 *
 * @param <T> the subclass
 */
@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<T>> extends InternalAbstract {

    /** How long the finished text stays, returned from onFinish. */
    protected static final int FINISH_DURATION = 500;

    protected final ImageView mArrowView;
    protected final ImageView mProgressView;
    protected final TextView mTitleText;
    /** Column holding the title and, in the header, the last-update line. */
    protected final LinearLayout mTextColumn;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int iconSize = dp2px(20);
        int iconMargin = dp2px(20);

        // Both icons start with no image here, unlike the library, whose classic header and footer
        // draw a default arrow and progress spinner.
        mArrowView = new ImageView(context);
        mProgressView = new ImageView(context);
        mProgressView.setVisibility(View.GONE);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleText.setGravity(Gravity.CENTER);

        mTextColumn = new LinearLayout(context);
        mTextColumn.setOrientation(LinearLayout.VERTICAL);
        mTextColumn.setGravity(Gravity.CENTER_HORIZONTAL);
        mTextColumn.addView(mTitleText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout centre = new LinearLayout(context);
        centre.setOrientation(LinearLayout.HORIZONTAL);
        centre.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        arrowParams.rightMargin = iconMargin;
        centre.addView(mArrowView, arrowParams);
        LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        progressParams.rightMargin = iconMargin;
        centre.addView(mProgressView, progressParams);
        centre.addView(mTextColumn, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LayoutParams centreParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        centreParams.addRule(CENTER_IN_PARENT);
        addView(centre, centreParams);
    }

    /**
     * Sets the icon shown while the refresh or load runs.
     */
    public T setProgressDrawable(Drawable drawable) {
        mProgressView.setImageDrawable(drawable);
        return (T) this;
    }

    /**
     * Sets the icon shown while pulling.
     */
    public T setArrowResource(@DrawableRes int resId) {
        mArrowView.setImageResource(resId);
        return (T) this;
    }

    /**
     * Sets the width and height of both icons, in dp.
     */
    public T setDrawableSize(float dp) {
        int size = dp2px(dp);
        for (View icon : new View[]{mArrowView, mProgressView}) {
            ViewGroup.LayoutParams params = icon.getLayoutParams();
            params.width = size;
            params.height = size;
            icon.setLayoutParams(params);
        }
        return (T) this;
    }

    /**
     * Sets the gap between the icons and the text, in dp.
     */
    public T setDrawableMarginRight(float dp) {
        int margin = dp2px(dp);
        for (View icon : new View[]{mArrowView, mProgressView}) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) icon.getLayoutParams();
            params.rightMargin = margin;
            icon.setLayoutParams(params);
        }
        return (T) this;
    }

    /**
     * Sets the title's text size, in sp; zero leaves only the icons to be seen.
     */
    public T setTextSizeTitle(float size) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return (T) this;
    }

    /**
     * Swaps the arrow for the progress icon and sets it turning.
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height,
            int maxDragHeight) {
        showProgress();
    }

    /**
     * Stops the progress icon and puts the arrow back.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        hideProgress();
        return FINISH_DURATION;
    }

    protected void showProgress() {
        if (mProgressView.getVisibility() != View.VISIBLE) {
            mArrowView.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
            Drawable drawable = mProgressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                // A long but finite turn, so that a host that runs all pending frames ends.
                mProgressView.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    protected void hideProgress() {
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        } else {
            mProgressView.animate().cancel();
            mProgressView.setRotation(0);
        }
        mProgressView.setVisibility(View.GONE);
    }

    protected int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
