/*
 * Shows a drawable through three matrices: baseMatrix fits it centred into the padded area,
 * suppMatrix holds the user's zoom and pan, and drawMatrix is base followed by supp and is what
 * the view draws. Pinch and double-tap gestures change suppMatrix and clamp the zoom between
 * minScale and maxScale. applyMatrix then pulls the image back inside the view's edges. A new
 * drawable or a change of view size rebuilds the fit and clears the zoom.
 */
package com.altenex.album.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that shows its image fitted and centred, and lets the user zoom it with two
 * fingers (between the minimum and maximum scale), move it around when zoomed, and double-tap
 * to switch between the fitted size and double that size.
 */
public class PhotoView extends AppCompatImageView {

    private static final float DEFAULT_MIN_SCALE = 1.0f;
    private static final float DEFAULT_MAX_SCALE = 3.0f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];

    private float minScale = DEFAULT_MIN_SCALE;
    private float maxScale = DEFAULT_MAX_SCALE;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The image matrix is only honoured with the MATRIX scale type.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = getScale();
                float factor = detector.getScaleFactor();
                // The new scale is clamped first and only the ratio is applied: at 2.5 with factor
                // 1.5, 3.75 clamps to 3.0, so the step is 1.2.
                float target = Math.max(minScale, Math.min(maxScale, current * factor));
                float applied = target / current;
                suppMatrix.postScale(applied, applied, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // During a pinch, finger movement is left to the scale detector so the image is
                // not also panned.
                if (scaleDetector.isInProgress()) {
                    return false;
                }
                // The detector reports distance as old position minus new, so the image is moved
                // by the negated amount to follow the finger.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x it zooms to 2x (no more than maxScale), otherwise back to 1x (no less
                // than minScale); from 1.0 the step is 2.0, from 3.0 it is about 0.33, around the
                // tap point.
                float target = getScale() < 2.0f ? Math.min(2.0f, maxScale) : Math.max(1.0f, minScale);
                float applied = target / getScale();
                suppMatrix.postScale(applied, applied, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * Largest zoom, as a multiple of the fitted size.
     */
    public void setMaximumScale(float maximumScale) {
        this.maxScale = maximumScale;
        // Out-of-range zoom is not clamped but reset to the fitted size: lowering the maximum to 2
        // while at 2.5 returns to 1x.
        if (getScale() > maxScale) {
            resetZoom();
        }
    }

    /**
     * Smallest zoom, as a multiple of the fitted size.
     */
    public void setMinimumScale(float minimumScale) {
        this.minScale = minimumScale;
        if (getScale() < minScale) {
            resetZoom();
        }
    }

    /**
     * Current zoom relative to the fitted size.
     */
    public float getScale() {
        suppMatrix.getValues(matrixValues);
        // The length of the first column gives the scale; suppMatrix here only receives scales and
        // translations, so this equals its x scale.
        return (float) Math.sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X]
                + matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y]);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image gets a new fit, and any zoom from the previous one is dropped.
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of position or size refits, since it resets the user's zoom as well.
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without an image there is nothing to zoom or pan, so the default handling applies.
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        // The gesture detector is called first, so the || cannot skip it when the scale detector
        // has already handled the event.
        handled = gestureDetector.onTouchEvent(event) || handled;
        if (getParent() != null) {
            // While zoomed in, a pager around the view must not take the drag.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1.0f);
        }
        return handled || super.onTouchEvent(event);
    }

    private void resetZoom() {
        suppMatrix.reset();
        applyMatrix();
    }

    /**
     * Matrix that fits the drawable into the view, centred (FIT_CENTER).
     */
    private void updateBaseMatrix() {
        // Runs from the super constructor (setImageDrawable) before the fields are set.
        if (baseMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        // suppMatrix is reset too, since zoom and pan were relative to the old fit.
        suppMatrix.reset();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // An unmeasured view (size 0) or a drawable without an intrinsic size leaves baseMatrix as
        // identity; the next setFrame with a real size fits it then.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the image from being moved past its edges (centred along an axis where it is smaller
     * than the view), then shows it.
     */
    private void applyMatrix() {
        // This method is reached from updateBaseMatrix during the super constructor as well,
        // before this field exists.
        if (suppMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        if (drawable != null) {
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Mapping the drawable's own bounds through drawMatrix gives where it lands on screen.
            drawMatrix.mapRect(displayRect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = edgeShift(displayRect.left, displayRect.right, viewWidth);
            float dy = edgeShift(displayRect.top, displayRect.bottom, viewHeight);
            if (dx != 0 || dy != 0) {
                // The correction goes into suppMatrix, so later gestures start from the corrected
                // position rather than the pulled-out one.
                suppMatrix.postTranslate(dx, dy);
                drawMatrix.set(baseMatrix);
                drawMatrix.postConcat(suppMatrix);
            }
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * Shift that keeps one axis in view: with viewSize 1000, an image from 100 to 700 moves by 100
     * to centre at 200 to 800; one from 50 to 2050 moves by -50; one from -1200 to 800 moves by
     * 200.
     */
    private static float edgeShift(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        } else if (start > 0) {
            return -start;
        } else if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
