package net.altenex.fitax.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import net.altenex.fitax.R;

/**
 * 只显示加载图标的下拉刷新头：无标题、无上次刷新时间，下拉时显示图标，刷新时图标转动。
 */
public class DggRefreshHeader extends ClassicsHeader {

    public DggRefreshHeader(Context context) {
        this(context, null);
    }

    public DggRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLastUpdateText(null);
        setEnableLastTime(false);
        setTextSizeTitle(0);
        setDrawableSize(20);
        setDrawableMarginRight(0);
        setArrowResource(R.mipmap.icon_loading);
        setProgressDrawable(ContextCompat.getDrawable(context, R.mipmap.icon_loading));
    }
}
