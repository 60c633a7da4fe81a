package net.altenex.fitax.ui.fitax.common.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

import net.altenex.fitax.R;

/**
 * <p>
 * 固定{@link #mTabNum} 比如 3 也就是永远只显示3个tab 就靠滚动代替不足........
 * 重现TabLayout  传入 mode为滚动模式，则调整tabLayout mScrollableTabMinWidth，使得tab可以适配 总tab数量
 * eg. mTabNum = 3,平分全屏宽度。------ mTabNum = 6, 剩下3个tab 放不下 滑动
 * 有了mScrollableTabMinWidth 源码内部就可以自动平分了... handle{@link #initTabMinWidth}
 * 所以这里用反射完成赋值
 * 配合scrollableTabMinWidth使用
 * <p>
 *
 */

public class DggTabLayout extends TabLayout {

    /**
     * Both names are tried because the private TabLayout field may have either name in different
     * library builds.
     */
    private static final String SCROLLABLE_TAB_MIN_WIDTH = "scrollableTabMinWidth";
    private static final String M_SCROLLABLE_TAB_MIN_WIDTH = "mScrollableTabMinWidth";

    private int mTabNum = 6;

    public DggTabLayout(Context context) {
        this(context, null);
    }

    public DggTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DggTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTabMinWidth(context, attrs, defStyleAttr);
    }


    private void initTabMinWidth(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DggTabLayout, defStyleAttr, 0);
        // The dgg_tabNum attribute is read as the tab count, defaulting to 3; a value of 0 would
        // make the division below throw.
        mTabNum = typedArray.getInteger(R.styleable.DggTabLayout_dgg_tabNum, 3);
        typedArray.recycle();
        int width = getResources().getDisplayMetrics().widthPixels;
        // Screen width split by tab count, e.g. 1080 px with 3 tabs gives 360 px per tab, so extra
        // tabs scroll.
        int tabMinWidth = width / mTabNum;
        try {
            Field[] fields = TabLayout.class.getDeclaredFields();
            for (Field field : fields) {
                // Stops at the first matching field; if none matches the TabLayout minimum width
                // is left unchanged.
                if (field.getName().equals(SCROLLABLE_TAB_MIN_WIDTH) || field.getName().equals(M_SCROLLABLE_TAB_MIN_WIDTH)) {
                    field.setAccessible(true);
                    field.set(DggTabLayout.this, tabMinWidth);
                    break;
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }


}
