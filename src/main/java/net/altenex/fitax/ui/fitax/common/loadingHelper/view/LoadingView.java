/*
 * Draws a small white loading mark whose fixed design dimensions are scaled down to a 40dp width.
 * setStatus picks the phase. In SHOWING, progress between 15 and 40 grows a curved four-sided
 * outline along its length. In INFINITE the full outline is drawn with two animated vector
 * drawables on top, and HIDING or no status draws nothing. Status and progress are shared between
 * the setters and onDraw, and each change goes through postInvalidate so onDraw picks it up.
 */
package net.altenex.fitax.ui.fitax.common.loadingHelper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.util.AttributeSet;
import android.view.View;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.util.ScreenSizeUtil;

/**
 * 加载动画视图
 */

public class LoadingView extends View {

    /**
     * Rotating icon and ring drawables, drawn only in INFINITE, with bounds set in init.
     */
    private AnimatedVectorDrawable drawable, drawableCircle2;

    /**
     * Drawing phases of this view, separate from the loading-helper Status enum of the same name.
     */
    public enum Status {
        SHOWING, INFINITE, HIDING
    }

    private final Context mContext;
    private Paint mPaint;
    private Paint mPaintBg;
    private float mWidth;
    private float mHeight;
    private int mPaintStrokeColor;
    private float mPaintStrokeWidth;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private Rect drawableRect, drawableRect2;

    /**
     * Shrinks the design size of 163 by 125, with stroke 12, by one factor so the drawing keeps
     * its proportions; scale must be set here before onDraw uses it.
     */
    private void init() {
        float width = ScreenSizeUtil.Dp2Px(getContext(), 163.0f);//原始宽度
        float mHeightOrigin = ScreenSizeUtil.Dp2Px(getContext(), 125.0f);//原始高度
        float strokeWidtH = ScreenSizeUtil.Dp2Px(getContext(), 12.0f);

        mWidth = ScreenSizeUtil.Dp2Px(getContext(), 40.0f);//动画最终显示的宽度
        // scale is Dp2Px(40) divided by Dp2Px(163), so multiplying back gives mWidth the 40dp size
        // again while height and stroke shrink by the same factor.
        scale = mWidth / width;
        mWidth = width * scale;
        mHeight = mHeightOrigin * scale;
        mPaintStrokeWidth = strokeWidtH * scale;
        mPaintStrokeColor = Color.parseColor("#FFFFFF");

        drawable = (AnimatedVectorDrawable) getContext().getDrawable(R.drawable.ic_loading_white_anim1);
        // Square of side mHeight at the origin for the rotating icon; drawRotation shifts it
        // sideways.
        drawableRect = new Rect(0, 0, (int) mHeight, (int) mHeight);
        drawable.setBounds(drawableRect);
        drawableCircle2 = (AnimatedVectorDrawable) getContext().getDrawable(R.drawable.ic_loading_white_anim2);
        // Full-width band centred on mHeight/2, reaching 37.415dp times scale above and below it.
        drawableRect2 = new Rect(0, (int) ((mHeight / 2.0f) - ScreenSizeUtil.Dp2Px(getContext
                (), 37.415f) * scale), (int) mWidth, (int) ((mHeight / 2.0f) + ScreenSizeUtil.Dp2Px(getContext
                (), 37.415f) * scale));
        drawableCircle2.setBounds(drawableRect2);

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mPaintStrokeColor);
        mPaint.setStrokeWidth(mPaintStrokeWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.MITER);
        mPaint.setStrokeCap(Paint.Cap.BUTT);

        mPaintBg = new Paint();
        mPaint.setAntiAlias(true);
        mPaintBg.setColor(Color.WHITE);
        mPaintBg.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent constraints are ignored and the size is exactly the scaled one, plus one pixel to
        // cover truncation in the int cast.
        int w = MeasureSpec.makeMeasureSpec((int) mWidth + 1, MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec((int) mHeight + 1, MeasureSpec.EXACTLY);
        super.onMeasure(w, h);
    }

    private float scale;

    @Override
    protected void onDraw(Canvas canvas) {
        // A null status, as before the first setStatus, or HIDING matches neither branch and draws
        // nothing.
        if (status == Status.SHOWING) {
            drawPathTrim(canvas);
        } else if (status == Status.INFINITE) {
            drawPathTrim(canvas);
            drawRotation(canvas);
        }
    }

    private void drawRotation(Canvas canvas) {
        // 旋转的图标
        canvas.save();
        // Moves the icon left of centre by 62dp times scale; save and restore keep this shift away
        // from the ring drawn next.
        canvas.translate(mWidth / 2.0f - ScreenSizeUtil.Dp2Px(getContext(), 62.0f) * scale, 0);
        drawable.draw(canvas);
        drawable.start();
        canvas.restore();

        // 圆环
        canvas.save();
        canvas.translate(0, 0);
        drawableCircle2.draw(canvas);
        drawableCircle2.start();
        canvas.restore();
    }

    private void drawPathTrim(Canvas canvas) {
        // Below 15 the outline has not begun; setStatus resets non-INFINITE phases to 0, which
        // keeps it hidden until progress is raised.
        if (progress < 15) return;

        if (status != Status.HIDING) {
            canvas.save();
            canvas.drawCircle(0, 0, 0, mPaintBg);
            canvas.restore();
        }
        canvas.save();

        // Design anchor subtracted from each point, so the path starts at the local origin, which
        // is the top vertex.
        float aX = 81.609f;
        float aY = 39.62f;

        Path path = new Path();//保存最终路径
        // Four cubic segments run from top to right, bottom, left and back to top, each point
        // converted with Dp2Px and scaled like the rest of the drawing.
        path.cubicTo(
                scale * ScreenSizeUtil.Dp2Px(getContext(), (86.752f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (49.022f - aY)),
                scale * ScreenSizeUtil.Dp2Px(getContext(), (94.482f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (56.753f - aY)),
                scale * ScreenSizeUtil.Dp2Px(getContext(), (103.885f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (61.895f - aY)));

        path.cubicTo(
                scale * ScreenSizeUtil.Dp2Px(getContext(), (94.482f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (67.038f - aY)),
                scale * ScreenSizeUtil.Dp2Px(getContext(), (86.752f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (74.768f - aY)),
                scale * ScreenSizeUtil.Dp2Px(getContext(), (81.609f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (84.171f - aY)));

        path.cubicTo(
                scale * ScreenSizeUtil.Dp2Px(getContext(), (76.467f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (74.768f - aY)),
                scale * ScreenSizeUtil.Dp2Px(getContext(), (68.736f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (67.038f - aY)),
                scale * ScreenSizeUtil.Dp2Px(getContext(), (59.334f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (61.895f - aY)));

        path.cubicTo(
                scale * ScreenSizeUtil.Dp2Px(getContext(), (68.736f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (56.753f - aY)),
                scale * ScreenSizeUtil.Dp2Px(getContext(), (76.467f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (49.022f - aY)),
                scale * ScreenSizeUtil.Dp2Px(getContext(), (81.609f - aX)), scale * ScreenSizeUtil.Dp2Px
                        (getContext(), (39.62f - aY)));
        path.close();

        PathMeasure pathMeasure = new PathMeasure(path, true);
        // Centres the shape horizontally and places the top vertex one sixth of the outline length
        // above the vertical centre.
        canvas.translate(mWidth / 2.0f, mHeight / 2.0f - pathMeasure.getLength() / 6.0f);
        //关键，计算当前的路径
        PathMeasure pm = new PathMeasure(path, true);
        Path dst = new Path();
        // Maps progress 15 to 40 onto zero to the full length: progress 20 gives 5/25, a fifth of
        // the outline, and progress 100 gives 3.4 lengths, which PathMeasure clamps to the whole
        // outline.
        float end = pm.getLength() * (progress - 15) / 25f;

        // An end of 0 would equal the start and yield no segment, so progress 15 uses a tiny 0.01
        // stop.
        pm.getSegment(0, 0 == end ? 0.01f : end, dst, true);

        // With the whole length taken, closing joins the last point to the first so the stroke has
        // no gap at the top vertex.
        if (progress >= 40) {
            dst.close();
        }

        canvas.drawPath(dst, mPaint);
        canvas.restore();
    }


    /**
     * Under 15 nothing is drawn, from 15 to 40 a partial outline, and from 40 up the full closed
     * outline.
     */
    private int progress;
    /**
     * Null until setStatus is first called.
     */
    private Status status;

    /**
     * Tints only the rotating icon; the stroke paint and ring drawable keep their colours.
     */
    public void setProgressColor(int color) {
        if (drawable != null) {
            drawable.setTint(color);
        }
    }

    public void setDrawable(AnimatedVectorDrawable drawable) {
        this.drawable = drawable;
        postInvalidate();
    }

    public void setStatus(Status status) {
        // A repeated INFINITE call returns early, so a running loop is not reset or redrawn.
        if (this.status == Status.INFINITE && status == Status.INFINITE) {
            return;
        }
        this.status = status;

        // INFINITE forces progress 100 for the full outline, and every other status resets it to
        // 0, which hides the outline.
        if (status == Status.INFINITE) {
            setProgress(100);
        } else {
            setProgress(0);
        }
    }

    /**
     * postInvalidate rather than invalidate lets this be called off the UI thread.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void hide() {
        setStatus(Status.HIDING);
    }

    public void start() {
        setStatus(Status.INFINITE);
    }

    /**
     * False during INFINITE; only the SHOWING phase counts.
     */
    public boolean isShowing() {
        return this.status == Status.SHOWING;
    }

    public float getScale() {
        return scale;
    }
}
