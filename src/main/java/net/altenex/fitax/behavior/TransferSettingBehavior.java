/*
 * Pins an ImageView 15 dp from the right edge of a Toolbar dependency and tints it toward black as
 * the Toolbar's Y grows. The X and Y offsets and the Toolbar height are cached on the first change
 * callback. Each later call recomputes only the tint alpha from the current Y divided by that
 * height, clamped to 0..1.
 */
package net.altenex.fitax.behavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.altenex.fitax.uitls.DensityUtil;

public class TransferSettingBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private int mOriginalHeaderX = 0;
    private int mOriginalHeaderY = 0;
    private int mToolbarHeight = 0;

    public TransferSettingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageView child, View dependency) {
        //依附组件条件 dependency 为 Toolbar
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageView child, View dependency) {
        if (mOriginalHeaderX == 0) {
            //原始x坐标
            mOriginalHeaderX = dependency.getWidth() - child.getWidth() - DensityUtil.dip2px(child.getContext(), 15);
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
        // mToolbarHeight is taken from the Toolbar once it has a height.
        if (mToolbarHeight == 0) {
            mToolbarHeight = dependency.getHeight();
        }
        // A negative Y clamps to 0, which gives a fully transparent filter. A Y at or past the
        // height gives an opaque black tint.
        mPercent = dependency.getY() / mToolbarHeight;
        if (mPercent >= 1) {
            mPercent = 1;
        }
        if (mPercent <= 0) {
            mPercent = 0;
        }
        float mAlpha = mPercent * 255;

        child.setColorFilter(Color.argb((int) mAlpha, 0, 0, 0));

        child.setX(mOriginalHeaderX);
        child.setY(mOriginalHeaderY);


        return true;
    }
}
