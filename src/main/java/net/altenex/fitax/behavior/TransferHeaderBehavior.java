/*
 * Animates a RoundImageView avatar as a Toolbar dependency moves. The avatar shrinks, slides left
 * and up, and gains a stroke once its vertical travel ends. Start offsets of 20 dp X and 48 dp Y
 * are cached on the first callback, and each call turns the Toolbar's Y into fractions that drive
 * scale, position and stroke colour.
 */
package net.altenex.fitax.behavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.widgets.RoundImageView;

public class TransferHeaderBehavior extends CoordinatorLayout.Behavior<RoundImageView> {

    private int mOriginalHeaderX = 0;
    private int mOriginalHeaderY = 0;
    private float mPercent = 0;

    public TransferHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RoundImageView child, View dependency) {
        //依附组件条件 dependency 为 Toolbar
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RoundImageView child, View dependency) {

        if (mOriginalHeaderX == 0) {
            //原始x坐标
            mOriginalHeaderX = DensityUtil.dip2px(parent.getContext(), 20);
        }
        if (mOriginalHeaderY == 0) {
            //原始y坐标
            mOriginalHeaderY = DensityUtil.dip2px(parent.getContext(), 48);
        }


        float mPercentX = 0;
        // Example: with an X offset of 40 px and a Y of 20, the fraction is 0.5 and X becomes 20
        // px. From a Y of 40 px the fraction is capped at 1 and X is 0. There is no lower clamp.
        mPercentX = dependency.getY() / mOriginalHeaderX;
        if (mPercentX >= 1) {
            mPercentX = 1;
        }
        float mPercentY = 0;
        mPercentY = dependency.getY() / mOriginalHeaderY;
        if (mPercentY >= 1) {
            mPercentY = 1;
        }
        //当前位移X坐标
        float mMoiveX = (mOriginalHeaderX) - (mOriginalHeaderX * mPercentX);
        if (mMoiveX <= child.getWidth()) {
            mMoiveX = child.getWidth();
        }
        //原始缩放1倍 logo缩小到图片容器大小 看起来logo可以隐藏到Header里面去了
        float mPercent = dependency.getY() / dependency.getHeight();
        this.mPercent = mPercent;
        if (child != null) {
            child.setScaleX(1 - (mPercent * 0.5f));
            child.setScaleY(1 - (mPercent * 0.5f));
        }
        // Y travels up to 52 dp from a 48 dp start, so when mPercentY reaches 1 the avatar ends 4
        // dp above its container's top.
        float mMoive = DensityUtil.dip2px(parent.getContext(), 52);
        child.setX((mOriginalHeaderX) - (mOriginalHeaderX * mPercentX));
        // The expression is exactly 0 only when mPercentY is 1. The isStroke checks make
        // setRoundColor run only when the stroke state actually flips, not on every callback.
        if (mOriginalHeaderY - (mOriginalHeaderY * mPercentY) == 0) {
            if (!child.isStroke()) {
                child.setRoundColor(Color.parseColor("#ffdddddd"), true);
            }
        } else if (child.isStroke()) {
            child.setRoundColor(0,false);
        }
        child.setY((mOriginalHeaderY) - (mMoive * mPercentY));
        return true;
    }


}
