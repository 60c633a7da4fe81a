/*
 * Draws a rounded horizontal bar inside the view's padding. A grey track spans the full inner
 * width, and an orange bar over it covers progress percent of that width. setProgress only stores
 * the value and asks for a redraw, and onDraw does all the measuring and clamping.
 */
package net.altenex.fitax.ui.fitax.common.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角横条进度：灰色底条上画出 progress% 的彩色进度，超过 100 按满格画。
 */
public class SimpleLineProgress extends View {

    private static final int MAX = 100;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public SimpleLineProgress(Context context) {
        this(context, null);
    }

    public SimpleLineProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.parseColor("#EEEEEE"));
        progressPaint.setColor(Color.parseColor("#FF6600"));
    }

    /**
     * @param progress percent; values outside 0..100 are drawn as 0 or full
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        // Half the inner height, so both ends of each bar are round caps.
        float radius = (bottom - top) / 2f;
        rect.set(left, top, left + width, bottom);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
        // Clamping happens at draw time, so the stored value may lie outside 0..100. For example,
        // 150 draws a full bar and -5 draws only the track.
        int shown = Math.max(0, Math.min(progress, MAX));
        if (shown > 0) {
            // On a 200 px inner width, progress 30 gives 200 * 30 / 100 = 60 px. The math is in
            // float because width is a float.
            rect.set(left, top, left + width * shown / MAX, bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
