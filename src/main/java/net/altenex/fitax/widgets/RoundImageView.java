/*
 * An ImageView that draws a rounded-rectangle outline over its image after the normal draw. The
 * outline starts transparent and takes its color from setRoundColor.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import net.altenex.fitax.ui.fitax.util.ScreenSizeUtil;

public class RoundImageView extends ImageView {

    private boolean isStroke = false;
    private Paint paint = new Paint();
    private RectF rec;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The paint is stroke only, 1 dp wide and transparent, so nothing is visible until a color
        // is set.
        this.paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.TRANSPARENT);
        paint.setStrokeWidth(ScreenSizeUtil.Dp2Px(context, 1));
        paint.setAntiAlias(true);
        rec = new RectF();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A 1 px inset keeps the stroke from being cut off at the view's edges.
        rec.set(1, 1, getWidth() - 1, getHeight() - 1);
        // Both corner radii are a fixed 52 dp.
        canvas.drawRoundRect(rec, ScreenSizeUtil.Dp2Px(getContext(), 52), ScreenSizeUtil.Dp2Px(getContext(), 52), paint);
    }

    public boolean isStroke() {
        return isStroke;
    }

    /**
     * isStroke is stored and returned by isStroke(), but onDraw does not read it. Only the color
     * changes the drawing.
     */
    public void setRoundColor(int color, boolean isStroke) {
        this.isStroke = isStroke;
        this.paint.setColor(color);
        invalidate();
    }
}
