/*
 * Fixes an ImageView at 56 dp from the left and 10 dp down, and stretches it vertically with the
 * Toolbar dependency's Y. The offsets and the Toolbar height are cached on the first callback.
 * Each call sets scaleY to the Toolbar's Y divided by that height, clamped to 0..1, so the icon is
 * flat at rest and full height once the Toolbar has moved by its own height.
 */
package net.altenex.fitax.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.altenex.fitax.uitls.DensityUtil;

public class TransferScanBehavior extends CoordinatorLayout.Behavior<ImageView> {

    private int mOriginalHeaderX = 0;
    private int mOriginalHeaderY = 0;
    private int mToolbarHeight = 0;

    public TransferScanBehavior(Context context, AttributeSet attrs) {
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
            mOriginalHeaderX = DensityUtil.dip2px(child.getContext(), 56);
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
        // The height is read once; a reading of 0 is retried on later calls until the Toolbar has
        // been measured.
        if (mToolbarHeight == 0) {
            mToolbarHeight = dependency.getHeight();
        }
        // mToolbarHeight stays 0 until the Toolbar is laid out. When the Toolbar Y is 0, 0/0 gives
        // NaN, which the check below turns into 0.
        mPercent = dependency.getY() / mToolbarHeight;
        if (mPercent >= 1) {
            mPercent = 1;
        }
        if (mPercent <= 0) {
            mPercent = 0;
        }
        float mAlpha = mPercent * 255;
        if (Float.isNaN(mPercent)) {
            mPercent = 0;
        }
        // Example: a height of 112 and a Y of 28 give a scaleY of 0.25. Scaling happens about the
        // view's pivot, which by default is its centre, so the icon grows from the middle.
        child.setScaleY(mPercent);
        child.setX(mOriginalHeaderX);
        child.setY(mOriginalHeaderY);
        return true;
    }
}
