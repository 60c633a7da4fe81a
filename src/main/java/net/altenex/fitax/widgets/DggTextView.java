/*
 * A TextView that trims its measured height to about the height of the visible glyphs, and scrolls
 * its content so the glyphs stay centred in the smaller box. onMeasure computes the trimmed height
 * and caches it for the current text. onDraw then applies a scroll offset derived from the two
 * cached heights.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class DggTextView extends TextView {
    public DggTextView(Context context) {
        super(context);
    }

    public DggTextView(Context context, AttributeSet attrs) {
        // Only this constructor adds vertical centring and drops the font padding; the other two
        // constructors leave those settings as they are.
        super(context, attrs);
        setGravity(getGravity() | Gravity.CENTER_VERTICAL);
        setIncludeFontPadding(false);
    }

    public DggTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Cached heights, where zero means not yet computed. They are reset only when the text
     * changes, so a new size or text size with the same text keeps the old values.
     */
    private int retHeight=0,originHeight=0;
    private String lastText=null;
    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        if (fontMetrics!=null){
            // Scrolling by half the removed height centres the original content. Example: an
            // origin height of 60 and a trimmed height of 48 give a scroll of 6.
            if (getScrollY()!=((originHeight-retHeight)/2))
                setScrollY(((originHeight-retHeight)/2));
        }
        super.onDraw(canvas);

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        if (lastText!=null&&!lastText.equals(getText().toString())){
            originHeight=0;
            retHeight=0;
        }
        lastText=getText().toString();
        if (fontMetrics != null) {
            // The sum of the extra space the font reserves above the ascent and below the descent.
            int topBottomGap = (int) Math.abs(fontMetrics.top - fontMetrics.ascent) + (int) Math.abs(fontMetrics.bottom - fontMetrics.descent);
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (originHeight==0)originHeight= height;
            if (retHeight==0){
                // Text made only of digits, dots and pipes also loses the distance between the
                // centre line and the baseline. Text containing g, y, p or j keeps its descender
                // space. All other text loses a tenth of the text size, for example 4 px for a 40
                // px size.
                if (getText().toString().matches("^[0-9|.]+$")) {
                        retHeight = height - topBottomGap - (int) descToBaselineDistance(getPaint());

                }else if (getText().toString().contains("g")||getText().toString().contains("y")||getText().toString().contains("p")||getText().toString().contains("j")){
                    retHeight = height - topBottomGap-0;
                } else {
                    retHeight = height - topBottomGap - (int) (getTextSize() * 0.1);
                }
            }

            setMeasuredDimension(width,retHeight );
        }
    }



    private float getBaseline(Paint p) {
        Paint.FontMetrics fontMetrics = p.getFontMetrics();
        return Math.abs((fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent);
    }

    private float destToMidDistance(Paint paint) {
        Paint.FontMetrics fr = paint.getFontMetrics();
        return Math.abs((fr.descent - fr.ascent) / 2);
    }

    /**
     * Example: an ascent of -30 and a descent of 10 give a half height of 20 and a getBaseline
     * value of 10, so the distance is |20 - 10| = 10.
     */
    private float descToBaselineDistance(Paint paint) {
        return Math.abs(destToMidDistance(paint) - getBaseline(paint));
    }
}
