package net.altenex.dialog.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 气泡布局: a FrameLayout drawn as a rounded card with a triangular arrow (the "look") on one
 * side. The arrow sits at a fraction of that side's length (lookPosition, 0.5 is the middle) and
 * can cast a shadow. initPadding keeps the children clear of the arrow and the shadow.
 */
public class BubbleLayout extends FrameLayout {

    /**
     * Side of the bubble that carries the arrow.
     */
    public enum Look {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    private Look look = Look.BOTTOM;
    private int bubbleColor = Color.WHITE;
    private int bubbleRadius;
    private int lookWidth;
    private int lookLength;
    private float lookPosition = 0.5f;
    private int shadowColor = Color.parseColor("#33000000");
    /**
     * Shadow radius and offsets are px; a radius of 0 draws no shadow.
     */
    private int shadowRadius;
    private int shadowX;
    private int shadowY;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw unless told otherwise; the shadow layer needs software drawing.
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        bubbleRadius = Util.dpToPx(context, 4);
        lookWidth = Util.dpToPx(context, 8);
        lookLength = Util.dpToPx(context, 4);
        paint.setStyle(Paint.Style.FILL);
        // Only setLook runs this again. After changing the shadow values or the arrow length, call
        // initPadding so the padding matches what onDraw uses.
        initPadding();
    }

    /**
     * Padding on every side equal to the shadow's reach, plus the arrow length on the arrow side.
     */
    public void initPadding() {
        // Example: shadowRadius 4, shadowX 2, shadowY -3, look BOTTOM, lookLength 8 give padding
        // left 4, top 7, right 6, bottom 12.
        int shadow = shadowRadius;
        int left = shadow + Math.max(0, -shadowX);
        int top = shadow + Math.max(0, -shadowY);
        int right = shadow + Math.max(0, shadowX);
        int bottom = shadow + Math.max(0, shadowY);
        switch (look) {
            case LEFT:
                left += lookLength;
                break;
            case TOP:
                top += lookLength;
                break;
            case RIGHT:
                right += lookLength;
                break;
            case BOTTOM:
                bottom += lookLength;
                break;
        }
        setPadding(left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on every draw, so size and setter changes need no extra step.
        buildPath();
        paint.setColor(bubbleColor);
        // The paint is reused, so its shadow layer is cleared when the radius is 0.
        if (shadowRadius > 0) {
            paint.setShadowLayer(shadowRadius, shadowX, shadowY, shadowColor);
        } else {
            paint.clearShadowLayer();
        }
        canvas.drawPath(path, paint);
        // Children are drawn after this, over the bubble.
        super.onDraw(canvas);
    }

    /**
     * Body rectangle inside the shadow space and beside the arrow, then the arrow triangle on the
     * look side. The arrow's centre is kept between the rounded corners.
     */
    private void buildPath() {
        int shadow = shadowRadius;
        // Same insets as initPadding, so the body lines up with the padded area.
        float left = shadow + Math.max(0, -shadowX);
        float top = shadow + Math.max(0, -shadowY);
        float right = getWidth() - shadow - Math.max(0, shadowX);
        float bottom = getHeight() - shadow - Math.max(0, shadowY);
        switch (look) {
            case LEFT:
                left += lookLength;
                break;
            case TOP:
                top += lookLength;
                break;
            case RIGHT:
                right -= lookLength;
                break;
            case BOTTOM:
                bottom -= lookLength;
                break;
        }
        path.reset();
        // A view too small for the body gives an empty path, and nothing is drawn.
        if (right <= left || bottom <= top) {
            return;
        }
        rect.set(left, top, right, bottom);
        path.addRoundRect(rect, bubbleRadius, bubbleRadius, Path.Direction.CW);

        float half = lookWidth / 2f;
        Path arrow = new Path();
        if (look == Look.TOP || look == Look.BOTTOM) {
            float min = left + bubbleRadius + half;
            float max = right - bubbleRadius - half;
            // Example: body from 0 to 100, radius 4, lookWidth 8: centre range is 8..92. Position
            // 0.5 gives 50; 0.02 gives 2, held at 8.
            float center = clamp(left + (right - left) * lookPosition, min, max);
            float base = look == Look.TOP ? top : bottom;
            float tip = look == Look.TOP ? top - lookLength : bottom + lookLength;
            arrow.moveTo(center - half, base);
            arrow.lineTo(center, tip);
            arrow.lineTo(center + half, base);
        } else {
            float min = top + bubbleRadius + half;
            float max = bottom - bubbleRadius - half;
            float center = clamp(top + (bottom - top) * lookPosition, min, max);
            float base = look == Look.LEFT ? left : right;
            float tip = look == Look.LEFT ? left - lookLength : right + lookLength;
            arrow.moveTo(base, center - half);
            arrow.lineTo(tip, center);
            arrow.lineTo(base, center + half);
        }
        arrow.close();
        // Merged into one outline, so the shadow is drawn once around body and arrow together.
        path.op(arrow, Path.Op.UNION);
    }

    private static float clamp(float value, float min, float max) {
        // A side too short for the arrow between the corners centres it instead.
        if (min > max) {
            return (min + max) / 2f;
        }
        return Math.max(min, Math.min(max, value));
    }

    public void setLook(Look look) {
        this.look = look;
        initPadding();
        invalidate();
    }

    public void setBubbleColor(int bubbleColor) {
        this.bubbleColor = bubbleColor;
        invalidate();
    }

    /**
     * Fill colour from a colour string such as "#FF5A4C"; an empty value keeps the current one.
     */
    public void setBordBackground(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        // Color.parseColor throws IllegalArgumentException for a string it does not know.
        setBubbleColor(Color.parseColor(color.trim()));
    }

    /**
     * Corner radius in px.
     */
    public void setBubbleRadius(int bubbleRadius) {
        this.bubbleRadius = bubbleRadius;
        invalidate();
    }

    /**
     * Arrow base width in px.
     */
    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
        invalidate();
    }

    /**
     * Arrow length (from base to tip) in px.
     */
    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        invalidate();
    }

    /**
     * Arrow place along its side as a fraction of the side's length, 0 to 1.
     */
    public void setLookPosition(float lookPosition) {
        // Values outside 0 to 1 are held between the corners by clamp when drawn.
        this.lookPosition = lookPosition;
        invalidate();
    }

    public void setShadowRadius(int shadowRadius) {
        this.shadowRadius = shadowRadius;
        invalidate();
    }

    public void setShadowX(int shadowX) {
        this.shadowX = shadowX;
        invalidate();
    }

    public void setShadowY(int shadowY) {
        this.shadowY = shadowY;
        invalidate();
    }
}
