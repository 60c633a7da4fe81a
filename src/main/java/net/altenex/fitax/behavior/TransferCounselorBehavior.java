/*
 * Pins an ImageView near the right edge of a Toolbar dependency and tints it toward black as the
 * Toolbar's Y grows. On the first change callback it caches X as the Toolbar width minus the icon
 * width minus 56 dp, Y as 10 dp, and the Toolbar height. Each later call recomputes only the tint,
 * using the current Y divided by the cached height, clamped to 0..1.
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

public class TransferCounselorBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private int mOriginalHeaderX = 0;
    private int mOriginalHeaderY = 0;
    private int mToolbarHeight = 0;

    public TransferCounselorBehavior(Context context, AttributeSet attrs) {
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
            mOriginalHeaderX = dependency.getWidth() - child.getWidth() - DensityUtil.dip2px(child.getContext(), 56);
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
        // mToolbarHeight is taken from the toolbar while it is still 0.
        if (mToolbarHeight == 0) {
            // The height is captured once, so a later height change of the Toolbar is ignored; a
            // first reading of 0 is retried on the next call.
            mToolbarHeight = dependency.getHeight();
        }
        mPercent = dependency.getY() / mToolbarHeight;
        if (mPercent >= 1) {
            mPercent = 1;
        }
        if (mPercent <= 0) {
            mPercent = 0;
        }
        // Example: Y 72 over a height of 144 gives 0.5 and alpha 127, a half-opaque black filter.
        float mAlpha = mPercent * 255;

        // ImageView.setColorFilter with a plain colour uses SRC_ATOP, so only the icon's opaque
        // pixels are tinted, and alpha 0 leaves them unchanged.
        child.setColorFilter(Color.argb((int) mAlpha, 0, 0, 0));

        child.setX(mOriginalHeaderX);
        child.setY(mOriginalHeaderY);


        return true;
    }
}
