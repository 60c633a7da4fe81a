/*
 * Draws one filled dot per page of the attached ViewPager's adapter, with the current page's dot
 * in the darker grey, and passes page selections on to an optional listener. setViewPager moves
 * the single page-change listener from the old pager to the new one. It then asks for a new
 * layout, because the measured width depends on the page count. Measuring and drawing both read
 * that count through getCount, which gives 0 when there is no pager or no adapter.
 */
package com.altenex.dggim.kit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 圆点指示器：表情面板下方一行圆点，一页一个，当前页的圆点高亮；翻页时通知监听者.
 */
public class CircleIndicator extends View {

    private static final int COLOR_NORMAL = Color.parseColor("#D8D8D8");
    private static final int COLOR_SELECTED = Color.parseColor("#8A8A8A");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 圆点半径与间距（像素）.
     */
    private final float radius;
    private final float spacing;

    private ViewPager viewPager;
    private OnCircleIndicatorListener listener;

    /**
     * The listener is kept in a field so that setViewPager can remove the same instance it added.
     * On each selection it redraws, so the highlight moves, and then reports the new position.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
            if (listener != null) {
                listener.onSlidingCircle(position);
            }
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are given in dp and turned into pixels; at density 2 the radius is 6 px and the
        // gap between dots is 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Shows one dot per page of the pager's current adapter and follows its page changes; a pager
     * set before is let go.
     */
    public void setViewPager(ViewPager pager) {
        // The view detaches from the old pager first; otherwise that pager would keep redrawing
        // this view and calling the listener.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
        // A new pager may have a different page count and so a different width, which makes a
        // plain redraw insufficient.
        requestLayout();
        invalidate();
    }

    public void setOnCircleIndicatorListener(OnCircleIndicatorListener listener) {
        this.listener = listener;
    }

    private int getCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // The width holds count dots of diameter 2r plus count-1 gaps. With 3 pages, r 6 and
        // spacing 16 that is 36 + 32 = 68 px plus padding; Math.max keeps an empty pager from
        // getting a negative gap.
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most size from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count <= 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        float total = count * 2 * radius + (count - 1) * spacing;
        // The row of dots is centred in the space inside the padding.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? COLOR_SELECTED : COLOR_NORMAL);
            // Dot i is centred at left + r + i·(2r + spacing), so with r 6 and spacing 16 the
            // second dot's centre sits 28 px right of left.
            canvas.drawCircle(left + radius + i * (2 * radius + spacing), cy, radius, paint);
        }
    }

    public interface OnCircleIndicatorListener {

        /**
         * @param position 当前页
         */
        void onSlidingCircle(int position);
    }
}
