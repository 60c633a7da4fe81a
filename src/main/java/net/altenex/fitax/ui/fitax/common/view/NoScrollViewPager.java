package net.altenex.fitax.ui.fitax.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 切换页面时不带滚动动画的 ViewPager。
 * A page chosen in code (setCurrentItem) shows at once, without the slide between the pages in
 * between; swiping by hand still pages as usual.
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the one-argument call loses the animation; setCurrentItem(item, true) still slides.
     */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
