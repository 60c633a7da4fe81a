package net.altenex.fitax.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 应用的经典下拉刷新头：箭头/进度图标加标题，DggSmartRefreshLayout 用它做默认刷新头。
 */
public class ClassicsHeader extends com.scwang.smartrefresh.layout.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
