/*
 * Draws one short rounded line per pager page and paints the current page's line again in the
 * highlight colour. setViewPager records the pager and count and registers pageChangeCallback,
 * whose onPageScrolled stores the page and its fractional offset and then redraws. onMeasure sizes
 * the view to fit every line, and onDraw centres the row and slides the highlight by the offset.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2 的线条指示器：每页一段短线，当前页高亮，翻页时高亮段随滑动移动。
 * A count of 0 draws nothing.
 */
public class ViewPagerIndicator extends View {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * These sizes are converted from dp in the constructor: at density 2, lines are 28 px wide and
     * 4 px tall, with 8 px between them.
     */
    private final float lineWidth;
    private final float lineHeight;
    private final float lineSpace;
    private ViewPager2 viewPager;
    private int count;
    private int position;
    private float positionOffset;

    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int pos, float offset, int offsetPixels) {
            position = pos;
            // The offset runs from 0 toward 1 while the pager moves from pos to pos + 1, so the
            // highlight glides between two lines during a swipe.
            positionOffset = offset;
            invalidate();
        }
    };

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineWidth = 14 * density;
        lineHeight = 2 * density;
        lineSpace = 4 * density;
        normalPaint.setColor(Color.parseColor("#DDDDDD"));
        selectedPaint.setColor(Color.parseColor("#FF6600"));
    }

    /**
     * Follows the pager with one line per page of its adapter.
     */
    public void setViewPager(ViewPager2 viewPager) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        setViewPager(viewPager, adapter == null ? 0 : adapter.getItemCount());
    }

    /**
     * Follows the pager with count lines; 0 hides the lines.
     */
    public void setViewPager(ViewPager2 viewPager, int count) {
        // The callback is removed from the old pager so that it no longer moves this highlight
        // after switching.
        if (this.viewPager != null) {
            this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        this.viewPager = viewPager;
        this.count = count;
        // Starts at the pager's current page with no offset, so the highlight is right before any
        // scroll happens.
        this.position = viewPager.getCurrentItem();
        this.positionOffset = 0;
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Layout is requested because the measured width depends on count.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example at density 2 with count 3: 3 * 28 + 2 * 8 = 100 px, plus horizontal padding,
        // which resolveSize then fits to the parent's spec.
        int wanted = count <= 0 ? 0 : (int) (count * lineWidth + (count - 1) * lineSpace) + getPaddingLeft() + getPaddingRight();
        int height = (int) lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float total = count * lineWidth + (count - 1) * lineSpace;
        // Centres the row. If the view is narrower than the row, start is negative and the outer
        // lines are cut off at both ends.
        float start = (getWidth() - total) / 2f;
        float top = (getHeight() - lineHeight) / 2f;
        for (int i = 0; i < count; i++) {
            float left = start + i * (lineWidth + lineSpace);
            rect.set(left, top, left + lineWidth, top + lineHeight);
            canvas.drawRoundRect(rect, lineHeight / 2, lineHeight / 2, normalPaint);
        }
        // Math.min keeps the highlight on the last line when the pager has more pages than count.
        // Example at density 2: position 1 with offset 0.5 puts the highlight at start + 1.5 * 36
        // = start + 54.
        float selectedLeft = start + Math.min(position + positionOffset, count - 1) * (lineWidth + lineSpace);
        rect.set(selectedLeft, top, selectedLeft + lineWidth, top + lineHeight);
        canvas.drawRoundRect(rect, lineHeight / 2, lineHeight / 2, selectedPaint);
    }
}
