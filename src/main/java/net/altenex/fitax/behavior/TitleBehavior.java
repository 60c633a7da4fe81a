/*
 * Keeps a title TextView at a fixed position inside a CoordinatorLayout and fades its text in as a
 * dependent TextView moves down. On the first change callback it caches the centred X, a 10 dp Y
 * and the theme's action bar height. Each call sets the text alpha to the dependency's Y divided
 * by that height, clamped to 0..1.
 */
package net.altenex.fitax.behavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.altenex.fitax.uitls.DensityUtil;

public class TitleBehavior extends CoordinatorLayout.Behavior<TextView> {

    private int mToolbarHeight = 0;
    private int mOriginalHeaderX = 0;
    private int mOriginalHeaderY = 0;

    public TitleBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, TextView child, View dependency) {
        //依附组件条件 dependency 为 TextView
        return dependency instanceof TextView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, TextView child, View dependency) {
        // An exact 0 means "not yet computed", so this value is recalculated only while it is 0
        // and is not refreshed later if either width changes.
        if (mOriginalHeaderX == 0) {
            //原始x坐标
            mOriginalHeaderX = (dependency.getWidth() / 2) - (child.getWidth() / 2);
        }
        if (mOriginalHeaderY == 0) {
            //原始y坐标
            mOriginalHeaderY = DensityUtil.dip2px(child.getContext(), 10);
        }

        if (mToolbarHeight == 0) {
            TypedValue tv = new TypedValue();
            // If the theme does not resolve actionBarSize, mToolbarHeight stays 0, the fraction
            // stays 0 and the text remains fully transparent.
            if (child.getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                mToolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data, child.getResources().getDisplayMetrics());
            }
        }

        float mPercent = 0;
        // mToolbarHeight is taken from the theme's action bar size.
        if (mToolbarHeight > 0) {
            mPercent = dependency.getY() / mToolbarHeight;
        }
        if (mPercent >= 1) {
            mPercent = 1;
        }
        if (mPercent <= 0) {
            mPercent = 0;
        }

        // Example: a height of 168 px and a dependency Y of 84 give 0.5, then alpha 127 after the
        // int cast, so the grey text is half opaque.
        float mAlpha = mPercent * 255;
        child.setTextColor(Color.argb((int) mAlpha, 51, 51, 51));

        child.setX(mOriginalHeaderX);
        child.setY(mOriginalHeaderY);

        return true;
    }

}
