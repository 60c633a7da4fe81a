package net.altenex.fitax.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 应用的经典上拉加载尾：箭头/进度图标加标题，无更多数据时显示“没有更多数据了”。
 */
public class DggClassicsFooter extends ClassicsFooter {

    public DggClassicsFooter(Context context) {
        super(context);
    }

    public DggClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
