/*
 * Draws the items of an adapter as a vertical wheel and tracks which row sits between the two
 * divider lines. All motion lives in one float, scrollY. Touch drags change it directly, and
 * during flings and the short glide onto a row the OverScroller drives it, with computeScroll
 * copying the scroller's position back each frame. settle commits every selection that a gesture
 * makes: it either starts a glide to the nearest row or, once within 2 px, snaps there, updates
 * selectedIndex and calls the listener. itemHeight comes from the centre paint's font metrics, so
 * text size and spacing changes rescale scrolling, measuring and drawing.
 */
package net.altenex.pickerview.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import net.altenex.pickerview.wheelview.adapter.WheelAdapter;
import net.altenex.pickerview.wheelview.interfaces.IPickerViewData;
import net.altenex.pickerview.wheelview.listener.OnItemSelectedListener;

/**
 * 滚轮: a vertical list drawn as a wheel. The row under the two divider lines is the selected
 * one; a drag or fling always comes to rest on a row, and then the listener gets its index.
 */
public class WheelView extends View {

    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Drives both the fling and the glide onto a row; computeScroll reads its position back into
     * scrollY.
     */
    private final OverScroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel, so each gesture
     * measures its own velocity.
     */
    private VelocityTracker velocityTracker;
    /**
     * Y of the previous touch event, so each move scrolls by the change since the last one.
     */
    private float lastTouchY;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Scroll distance in px from the first row; the selected row is scrollY / itemHeight.
     */
    private float scrollY;
    /**
     * Index last committed by setCurrentItem or settle; it lags behind scrollY while a drag or
     * glide is under way.
     */
    private int selectedIndex;

    private String label;
    private boolean isCenterLabel = true;
    private int textXOffset;
    private float lineSpacingMultiplier = 1.6f;
    private int itemsVisibleCount = 7;
    /**
     * Row height in px: the centre paint's text height times lineSpacingMultiplier, e.g. 50 px of
     * text at 1.6 gives 80.
     */
    private float itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        paintOuterText.setColor(Color.parseColor("#a8a8a8"));
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setColor(Color.parseColor("#2a2a2a"));
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(Color.parseColor("#d5d5d5"));
        paintDivider.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Re-clamps the earlier index to the new adapter's rows, e.g. index 10 with 5 rows becomes
        // 4, and realigns scrollY to it.
        setCurrentItem(selectedIndex);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Moves to the row at index at once, clamped to the rows there are; the listener is not told.
     */
    public void setCurrentItem(int index) {
        // Stops any fling or glide first, or computeScroll would keep moving scrollY away from the
        // new row.
        scroller.forceFinished(true);
        selectedIndex = clampIndex(index);
        scrollY = selectedIndex * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedIndex;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
        paintOuterText.setTextSize(px);
        paintCenterText.setTextSize(px);
        remeasureItemHeight();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        // Values below 1 are raised to 1, so a row is never shorter than its text.
        this.lineSpacingMultiplier = Math.max(1.0f, lineSpacingMultiplier);
        remeasureItemHeight();
    }

    /**
     * Rows shown; an even count is raised by one so the selected row stays in the middle.
     */
    public void setItemsVisibleCount(int count) {
        // For example 0 becomes 1 and 6 becomes 7.
        int visible = Math.max(1, count);
        if (visible % 2 == 0) {
            visible += 1;
        }
        itemsVisibleCount = visible;
        requestLayout();
    }

    /**
     * Unit drawn after the value, once beside the middle row or after every row.
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        invalidate();
    }

    /**
     * Horizontal shift of the text in px.
     */
    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        paintDivider.setColor(dividerColor);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        paintCenterText.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        paintOuterText.setColor(color);
        invalidate();
    }

    private void remeasureItemHeight() {
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        itemHeight = (metrics.descent - metrics.ascent) * lineSpacingMultiplier;
        // Keeps the selected row centred under the new height; a partial drag offset is not
        // carried over.
        scrollY = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampIndex(int index) {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        // Pins the index into 0..count-1, e.g. -3 gives 0 and 99 with 10 rows gives 9; with no
        // rows the result is 0.
        return Math.max(0, Math.min(count - 1, index));
    }

    private float maxScroll() {
        // The scroll that puts the last row in the middle; 0 for an empty or one-row adapter.
        return Math.max(0, (itemCount() - 1) * itemHeight);
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        String text = item instanceof IPickerViewData
                ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        // With the label not centred, it becomes part of every row's text.
        if (!isCenterLabel && label != null) {
            text = text + label;
        }
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits itemsVisibleCount rows, e.g. 7 rows of 80 px give 560 px; resolveSize then
        // lets an exact or smaller parent limit win.
        int height = (int) Math.ceil(itemHeight * itemsVisibleCount);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // With no width given by the parent, twice the width of "0000" in the centre paint is
            // used.
            width = (int) Math.ceil(paintCenterText.measureText("0000") * 2);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        // The dividers bound the row centred vertically, and they are drawn even when there are no
        // items.
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);

        int count = itemCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        // Moves the baseline so the glyph box is centred on the row centre instead of resting on
        // it.
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        float x = getWidth() / 2f + textXOffset;
        // Only rows that can reach the view are drawn, plus one spare on each side: with centerY
        // 280, itemHeight 80 and scrollY 240 this gives -2..8, clipped to 0..count-1.
        int first = (int) Math.floor((scrollY - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((scrollY + centerY) / itemHeight) + 1;
        for (int i = Math.max(0, first); i <= Math.min(count - 1, last); i++) {
            // Row i sits i*itemHeight below the first row, shifted up by scrollY; in the example,
            // row 3 lands on centerY 280.
            float rowCenter = centerY + i * itemHeight - scrollY;
            // The row whose centre lies within half a row of the middle takes the centre colour,
            // so the highlight moves as a drag passes each half-row point.
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2f ? paintCenterText : paintOuterText;
            canvas.drawText(itemText(i), x, rowCenter + baselineShift, paint);
        }
        if (isCenterLabel && label != null && label.length() > 0) {
            // The label follows the row nearest the middle by rounding, the same rule settle uses.
            String centerText = itemText(clampIndex(Math.round(scrollY / itemHeight)));
            // Both texts are centre-aligned, so adding half of each width puts the label's left
            // edge at the value's right edge.
            float labelX = x + paintCenterText.measureText(centerText) / 2f
                    + paintCenterText.measureText(label) / 2f;
            canvas.drawText(label, labelX, centerY + baselineShift, paintCenterText);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows there is nothing to scroll, and returning false lets the gesture go
        // elsewhere.
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling or glide where it is.
                scroller.forceFinished(true);
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive dy and a larger scrollY, bringing later rows
                // to the middle; the sum is clamped to 0..maxScroll.
                float dy = lastTouchY - event.getY();
                lastTouchY = event.getY();
                scrollY = Math.max(0, Math.min(maxScroll(), scrollY + dy));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in px per second, capped at the system maximum.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // The velocity is negated because an upward finger speed is negative but must
                // raise scrollY; below the minimum fling speed the wheel goes straight to settle.
                if (Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, (int) scrollY, 0, (int) -velocity, 0, 0, 0, (int) maxScroll());
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Clamped like a drag, so a fling cannot leave 0..maxScroll.
            scrollY = Math.max(0, Math.min(maxScroll(), scroller.getCurrY()));
            if (scroller.isFinished()) {
                // A finished fling or glide goes to settle, which may start one more glide; the
                // chain ends once scrollY is within 2 px of a row.
                settle();
            } else {
                postInvalidateOnAnimation();
            }
            invalidate();
        }
    }

    /**
     * Glides to the nearest row, or, when already on it, selects it and tells the listener.
     */
    private void settle() {
        // Nearest row by rounding, e.g. scrollY 250 with 80 px rows gives row 3 at 240.
        int index = clampIndex(Math.round(scrollY / itemHeight));
        float target = index * itemHeight;
        // A gap of 2 px or more, like the 10 px above, is covered by a 200 ms glide, and settle
        // runs again when it ends; smaller gaps are snapped.
        if (Math.abs(target - scrollY) >= 2f) {
            scroller.startScroll(0, Math.round(scrollY), 0, Math.round(target) - Math.round(scrollY), 200);
            postInvalidateOnAnimation();
            return;
        }
        scrollY = target;
        invalidate();
        // The listener hears only of a changed index, and only once the wheel is at rest.
        if (index != selectedIndex) {
            selectedIndex = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }
}
