/*
 * A Toolbar that extends under the status bar. Each constructor adds the status bar height to the
 * top padding. onMeasure adds the same height to an exact height, so the content keeps its full
 * size below the padding.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import net.altenex.fitax.uitls.DensityUtil;
import net.altenex.fitax.uitls.LogUitls;

public class DggToolbar extends Toolbar {
    int statusHeight;


    public DggToolbar(Context context) {
        super(context);
        init();
    }

    public DggToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    public DggToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass has applied the XML padding, so the status bar height is added on
     * top of any padding set in the layout.
     */
    void init() {
        // The status bar height is read in whole dp and converted back to px.
        statusHeight = DensityUtil.getStatusBarHeightdp(getContext());
        //适配px
        statusHeight = DensityUtil.dip2px(getContext(), statusHeight);
        //设置paddingTop;
        setPadding(getPaddingLeft(), getPaddingTop() + statusHeight, getPaddingRight(), getPaddingBottom());
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取heightMode
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        //获取heightSize
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Only exact heights are enlarged, and other modes are passed on unchanged. Example: an
        // exact 168 px with a 72 px status bar becomes 240 px, which leaves 168 px below the
        // padding.
        if (heightMode == View.MeasureSpec.EXACTLY) {
            heightSize = heightSize + statusHeight;
            LogUitls.logE("ZYC","size="+heightSize);
            //根据heightSize和mode重新封装heightMeasureSpec
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
        }
        //交给系统处理
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
