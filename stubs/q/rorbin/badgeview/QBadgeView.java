/*
 * Stand-in for q.rorbin.badgeview: QBadgeView, the view that draws a Badge bubble (a rounded
 * background with its text) over the target view it is bound to.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

/**
 * Badge drawn on a transparent view that covers its target.
 */
public class QBadgeView extends View implements Badge {

    private String mBadgeText;
    private int mBadgeBackgroundColor = 0xffe84e40;
    private int mStrokeColor = Color.TRANSPARENT;
    private float mStrokeWidth;
    private boolean mShowShadow = true;
    private float mBadgePadding;
    private int mBadgeGravity = Gravity.END | Gravity.TOP;
    private float mGravityOffsetX;
    private float mGravityOffsetY;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();
    private final RectF mBadgeRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(sp2px(11));
        mBadgePadding = dp2px(5);
        mGravityOffsetX = dp2px(1);
        mGravityOffsetY = dp2px(1);
    }

    @Override
    public Badge setBadgeText(String badgeText) {
        mBadgeText = badgeText;
        invalidate();
        return this;
    }

    public String getBadgeText() {
        return mBadgeText;
    }

    /**
     * The animate argument is ignored in this stub, so the text is always cleared at once, unlike
     * the library, where true plays a hide animation on the badge before it is cleared.
     */
    @Override
    public void hide(boolean animate) {
        setBadgeText(null);
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        mShowShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        mBadgeBackgroundColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        mStrokeColor = color;
        mStrokeWidth = isDpValue ? dp2px(width) : width;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue ? sp2px(size) : size);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        mBadgePadding = isDpValue ? dp2px(padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        mBadgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mGravityOffsetX = isDpValue ? dp2px(offsetX) : offsetX;
        mGravityOffsetY = isDpValue ? dp2px(offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = targetView.getParent();
        if (!(targetParent instanceof ViewGroup)) {
            throw new IllegalStateException("targetView must have a parent");
        }
        if (targetParent instanceof BadgeContainer) {
            ((BadgeContainer) targetParent).addView(this);
        } else {
            ViewGroup targetContainer = (ViewGroup) targetParent;
            int index = targetContainer.indexOfChild(targetView);
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            targetContainer.removeView(targetView);
            BadgeContainer badgeContainer = new BadgeContainer(getContext());
            if (targetContainer instanceof RelativeLayout) {
                // Siblings placed relative to the target find the container under its id.
                badgeContainer.setId(targetView.getId());
            }
            targetContainer.addView(badgeContainer, index, targetParams);
            badgeContainer.addView(targetView);
            badgeContainer.addView(this);
        }
        return this;
    }

    /**
     * Draws the bubble: a circle for one character, a pill for more; positioned by gravity and
     * offsets within the target's bounds.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mBadgeText)) {
            return;
        }
        mTextPaint.getTextBounds(mBadgeText, 0, mBadgeText.length(), mTextBounds);
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = textHeight + mBadgePadding;
        float width = mBadgeText.length() == 1
                ? height : Math.max(height, mTextBounds.width() + mBadgePadding * 2);

        float centerX;
        float centerY;
        int horizontal = Gravity.getAbsoluteGravity(mBadgeGravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mBadgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (horizontal == Gravity.LEFT) {
            centerX = mGravityOffsetX + width / 2;
        } else if (horizontal == Gravity.RIGHT) {
            centerX = getWidth() - mGravityOffsetX - width / 2;
        } else {
            centerX = getWidth() / 2f;
        }
        if (vertical == Gravity.TOP) {
            centerY = mGravityOffsetY + height / 2;
        } else if (vertical == Gravity.BOTTOM) {
            centerY = getHeight() - mGravityOffsetY - height / 2;
        } else {
            centerY = getHeight() / 2f;
        }

        mBadgeRect.set(centerX - width / 2, centerY - height / 2, centerX + width / 2,
                centerY + height / 2);
        float radius = height / 2;
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(mBadgeBackgroundColor);
        if (mShowShadow) {
            mBackgroundPaint.setShadowLayer(dp2px(2), dp2px(1), dp2px(1), 0x33000000);
        } else {
            mBackgroundPaint.clearShadowLayer();
        }
        canvas.drawRoundRect(mBadgeRect, radius, radius, mBackgroundPaint);
        if (mStrokeWidth > 0 && mStrokeColor != Color.TRANSPARENT) {
            mBackgroundPaint.clearShadowLayer();
            mBackgroundPaint.setStyle(Paint.Style.STROKE);
            mBackgroundPaint.setStrokeWidth(mStrokeWidth);
            mBackgroundPaint.setColor(mStrokeColor);
            canvas.drawRoundRect(mBadgeRect, radius, radius, mBackgroundPaint);
        }
        canvas.drawText(mBadgeText, centerX, centerY - (metrics.ascent + metrics.descent) / 2,
                mTextPaint);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics());
    }

    /**
     * Takes the target's place: as large as the target, with the badge view covering it.
     */
    private static class BadgeContainer extends ViewGroup {

        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View targetView = null;
            View badgeView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof Badge) {
                    badgeView = child;
                } else {
                    targetView = child;
                }
            }
            if (targetView == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            targetView.measure(widthMeasureSpec, heightMeasureSpec);
            int width = targetView.getMeasuredWidth();
            int height = targetView.getMeasuredHeight();
            if (badgeView != null) {
                badgeView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }
}
