/*
 * Keeps a View pinned next to the right edge of a Toolbar dependency. X is the Toolbar width minus
 * the view width minus 53.5 dp, Y is 10 dp, and both are cached on the first change callback. Each
 * callback moves the view back to those cached coordinates and applies no scale or tint, so the
 * view stays put.
 */
package net.altenex.fitax.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.altenex.fitax.uitls.DensityUtil;

public class TransferCounselorNewMessageBehavior extends CoordinatorLayout.Behavior<View> {

    private int mOriginalHeaderX = 0;
    private int mOriginalHeaderY = 0;
    private int mToolbarHeight = 0;

    public TransferCounselorNewMessageBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        //依附组件条件 dependency 为 Toolbar
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Only an exact result of 0 is recalculated on the next call; any other value, a negative
        // one included, stays cached for the life of the behavior.
        if (mOriginalHeaderX == 0) {
            //原始x坐标
            mOriginalHeaderX = dependency.getWidth() - child.getWidth() - DensityUtil.dip2px(child.getContext(), 53.5f);
        }
        if (mOriginalHeaderY == 0) {
            //原始y坐标
            mOriginalHeaderY = DensityUtil.dip2px(child.getContext(), 10);
        }


        float mPercentX = 0;
        mPercentX = dependency.getY() / mOriginalHeaderX;
        if (mPercentX >= 1) {
            mPercentX = 1;
        }
        float mPercentY = DensityUtil.dip2px(child.getContext(), 32) / mOriginalHeaderY;
        //当前位移X坐标
        float mMoiveX = (mOriginalHeaderX) - (mOriginalHeaderX * mPercentX);
        if (mMoiveX <= child.getWidth()) {
            mMoiveX = child.getWidth();
        }
        float mPercent = 0;
        mPercent = dependency.getY() / mToolbarHeight;
        if (mPercent >= 1) {
            mPercent = 1;
        }
        float mAlpha = mPercent * 255;

        // The position is reapplied on every callback, so this view holds its spot even if the
        // layout pass moves it.
        child.setX(mOriginalHeaderX);
        child.setY(mOriginalHeaderY);


        // Returning true tells CoordinatorLayout that the child's view state changed during this
        // callback.
        return true;
    }
}
