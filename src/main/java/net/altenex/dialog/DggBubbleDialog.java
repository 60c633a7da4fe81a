/*
 * Shows a dialog holding a RecyclerView inside a BubbleLayout, placed beside an anchor view with
 * an arrow pointing back at it. The Builder collects settings, the constructor copies them into
 * fields, and onCreate builds the view tree. onCreate then records the anchor's screen location,
 * optionally picks the side with the most free space, and maps that side to an arrow direction. A
 * global layout listener moves the window whenever the bubble's measured size changes, because the
 * bubble's size is unknown until layout. dismiss removes that listener.
 */
package net.altenex.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.altenex.dialog.adapter.DggDialogAdapter;
import net.altenex.dialog.bubble.BubbleLayout;
import net.altenex.dialog.bubble.Position;
import net.altenex.dialog.bubble.Util;

/**
 * 气泡弹框
 */
public class DggBubbleDialog extends AlertDialog {

    /**
     * Kept as a field so dismiss can remove the same listener instance that onCreate registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener;

    private BubbleLayout mBubbleLayout;
    private Context mContext;
    private View mContentView;
    private View mClickedView;
    /**
     * Filled by getLocationOnScreen in onCreate with x at index 0 and y at index 1; it stays at
     * zero when no anchor is set.
     */
    private int[] clickedViewLocation = new int[2];

    private RecyclerView recyclerView;

    /**
     * A value of 0 for width or height leaves the WRAP_CONTENT size set in onCreate unchanged.
     */
    private int mWidth;
    private int mHeight;
    private int mMargin;
    private int mOffsetX;
    private int mOffsetY;
    /**
     * Subtracted from every computed y, because anchor coordinates are screen-based while the
     * window's y is applied with top gravity.
     */
    private int mStatusBarHeight;
    /**
     * The side of the anchor the bubble sits on; onAutoPosition may overwrite the Builder's value.
     */
    private Position mPosition;

    private int bubbleColor;
    private int bubbleCorner;
    private int lookWidth;
    private int lookLength;
    private float lookOffset;

    private DggDialogAdapter adapter;

    /**
     * 自动测量出现的位置
     */
    private boolean autoCheckPosition;

    protected DggBubbleDialog(Context context, Builder builder) {
        super(context, builder.styleRes);
        mContext = context;
        // Read once at construction and reused for every reposition.
        mStatusBarHeight = Util.getStatusHeight(getContext());
        bubbleColor = builder.bubbleColor;
        bubbleCorner = builder.bubbleCorner;
        lookOffset = builder.lookOffset;
        mClickedView = builder.clickView;
        adapter = builder.adapter;
        mWidth = builder.width;
        mHeight = builder.height;
        mMargin = builder.margin;
        mOffsetX = builder.offsetX;
        mOffsetY = builder.offsetY;
        mPosition = builder.position;
        lookWidth = builder.lookWidth;
        lookLength = builder.lookLength;
        autoCheckPosition = builder.autoCheckPosition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (mBubbleLayout == null) {
            mBubbleLayout = new BubbleLayout(getContext());
        }

        mBubbleLayout.setBubbleColor(bubbleColor);
        // bubbleCorner is in dp and converted to pixels here; the same pixel value also serves as
        // the shadow radius.
        int radius = Util.dpToPx(mContext, bubbleCorner);
        mBubbleLayout.setBubbleRadius(radius);
        mBubbleLayout.setShadowX(0);
        mBubbleLayout.setShadowY(3);
        mBubbleLayout.setShadowRadius(radius);

        // Inflated without a parent, so addView below supplies its layout params.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.layout_dgg_bubble_dialog, null);

        recyclerView = mContentView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);

        if (mContentView != null) {
            mBubbleLayout.addView(mContentView);
        }

        setContentView(mBubbleLayout);

        Window window = getWindow();
        if (window == null) {
            return;
        }
        // WRAP_CONTENT makes the window fit the bubble, and zero decor padding keeps x and y
        // aligned with the bubble's own edge.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);

        if (mClickedView != null) {
            // This must run before onAutoPosition and dialogPosition, since both read
            // clickedViewLocation.
            mClickedView.getLocationOnScreen(clickedViewLocation);
        }

        // The side must be decided first, because setLook turns mPosition into the arrow
        // direction.
        onAutoPosition();
        setLook();

        // Layout passes happen often, so this repositions only when the bubble's size differs from
        // the last seen size. On the first pass the stored size is 0x0, so any nonzero size
        // triggers dialogPosition.
        mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            int lastWidth;
            int lastHeight;

            @Override
            public void onGlobalLayout() {
                if (lastWidth != mBubbleLayout.getWidth() || lastHeight != mBubbleLayout.getHeight()) {
                    dialogPosition();
                    lastWidth = mBubbleLayout.getWidth();
                    lastHeight = mBubbleLayout.getHeight();
                }
            }
        };

        mBubbleLayout.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
    }

    /**
     * 自动确定显示方位
     */
    private void onAutoPosition() {
        // Free space is measured on each side of the anchor; the largest wins.
        if (!autoCheckPosition) {
            return;
        }

        if (mClickedView == null) {
            return;
        }

        int items[] = new int[4]; // 0 "left", 1 "top",2 "right", 3"bottom",
        items[0] = clickedViewLocation[0];
        items[1] = clickedViewLocation[1];
        // For example, with a 1080px-wide screen and an anchor at x=100 that is 200px wide, the
        // space to the right is 1080-100-200 = 780.
        items[2] = Util.getScreenWH(getContext())[0] - clickedViewLocation[0] - mClickedView.getWidth();
        items[3] = Util.getScreenWH(getContext())[1] - clickedViewLocation[1] - mClickedView.getHeight();

        // Ties go to the first match in the order left, top, right, bottom. With space {100, 300,
        // 780, 1500}, max is 1500 and the bubble goes BOTTOM. If no side is positive and none
        // equals 0, mPosition keeps its Builder value.
        int max = 0;
        for (int item : items) {
            if (item > max) max = item;
        }
        if (max == items[0]) {
            mPosition = Position.LEFT;
        } else if (max == items[1]) {
            mPosition = Position.TOP;
        } else if (max == items[2]) {
            mPosition = Position.RIGHT;
        } else if (max == items[3]) {
            mPosition = Position.BOTTOM;
        }
    }

    /**
     * 设置指向
     */
    private void setLook() {
        mBubbleLayout.setLookLength(lookLength);
        mBubbleLayout.setLookWidth(lookWidth);

        // The arrow sits on the bubble's side facing the anchor, the opposite of mPosition. A
        // bubble LEFT of the anchor gets its arrow on the RIGHT.
        switch (mPosition) {
            case LEFT:
                mBubbleLayout.setLook(BubbleLayout.Look.RIGHT);
                break;
            case TOP:
                mBubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
                break;
            case RIGHT:
                mBubbleLayout.setLook(BubbleLayout.Look.LEFT);
                break;
            case BOTTOM:
                mBubbleLayout.setLook(BubbleLayout.Look.TOP);
                break;
        }

        // Called after the arrow size and direction are set, since both are applied before the
        // padding is initialised.
        mBubbleLayout.initPadding();
    }

    /**
     * 重新设置弹窗位置
     */
    private void dialogPosition() {
        // Without an anchor the window keeps its default placement.
        if (mClickedView == null) {
            return;
        }

        Window window = getWindow();
        if (window == null) {
            return;
        }

        // Top-left gravity makes attributes.x and attributes.y offsets from the top-left corner.
        window.setGravity(Gravity.TOP | Gravity.LEFT);
        WindowManager.LayoutParams attributes = window.getAttributes();

        if (mWidth != 0) {
            attributes.width = mWidth;
        }
        if (mHeight != 0) {
            attributes.height = mHeight;
        }
        if (mMargin != 0) {
            // The margin is applied on the axis across the arrow: left/right for TOP and BOTTOM,
            // top/bottom for LEFT and RIGHT.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBubbleLayout.getLayoutParams();
            if (mPosition == Position.TOP || mPosition == Position.BOTTOM) {
                layoutParams.leftMargin = layoutParams.rightMargin = mMargin;
            } else {
                layoutParams.bottomMargin = layoutParams.topMargin = mMargin;
            }
            mBubbleLayout.setLayoutParams(layoutParams);
        }

        switch (mPosition) {
            case LEFT:
            case RIGHT:
                // Centres the bubble vertically on the anchor. With anchor y=500 and height 100,
                // bubble height 300, status bar 60 and no offset: 500+0+50-150-60 = 340.
                attributes.y = clickedViewLocation[1] + mOffsetY + (mClickedView.getHeight() / 2)
                        - (mBubbleLayout.getHeight() / 2) - mStatusBarHeight;
                if (mPosition == Position.RIGHT) {
                    attributes.x = clickedViewLocation[0] + mClickedView.getWidth() + mOffsetX;
                } else {
                    // LEFT puts the bubble's right edge at the anchor's left edge.
                    attributes.x = clickedViewLocation[0] - mBubbleLayout.getWidth() + mOffsetX;
                }
                break;
            case TOP:
            case BOTTOM:
                // Centres the bubble horizontally on the anchor. With anchor x=100 and width 200,
                // bubble width 400 and no offset: 100+100-200 = 0.
                attributes.x = clickedViewLocation[0] + (mClickedView.getWidth() / 2)
                        - (mBubbleLayout.getWidth() / 2) + mOffsetX;
                if (mPosition == Position.BOTTOM) {
                    attributes.y = clickedViewLocation[1] + mClickedView.getHeight() + mOffsetY
                            - mStatusBarHeight;
                } else {
                    // TOP puts the bubble's bottom edge at the anchor's top edge.
                    attributes.y = clickedViewLocation[1] - mBubbleLayout.getHeight() + mOffsetY
                            - mStatusBarHeight;
                }
                break;

        }

        // The arrow position is reapplied on every reposition, and invalidate redraws the bubble
        // with it.
        mBubbleLayout.setLookPosition(lookOffset);
        mBubbleLayout.invalidate();

        // Pushes the new x, y and any fixed size to the window in one call.
        window.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        if (mBubbleLayout != null) {
            // Stops later layout passes from repositioning a window that is being dismissed.
            mBubbleLayout.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
        }
        super.dismiss();
    }

    /**
     * Defaults give a white bubble with 6dp corners above the anchor, a 30x40 arrow at offset 0.5,
     * and no automatic side choice.
     */
    public static class Builder {

        private Context context;

        private View clickView;

        private DggDialogAdapter adapter;

        private int styleRes = R.style.style_dgg_bubble_dialog;
        private int bubbleColor = Color.WHITE;
        private int bubbleCorner = 6; // dp
        private Position position = Position.TOP;
        private int offsetX = 0;
        private int offsetY = 0;

        private int width = 0;
        private int height = 0;
        private int margin = 0;
        /**
         * Unlike bubbleCorner, lookWidth and lookLength are passed to BubbleLayout without dp
         * conversion.
         */
        private int lookWidth = 30;
        private int lookLength = 40;
        private float lookOffset = 0.5f;

        private boolean autoCheckPosition = false;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder style(int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        public Builder autoCheckPosition(boolean autoCheckPosition) {
            this.autoCheckPosition = autoCheckPosition;
            return this;
        }

        public Builder setPosition(Position position) {
            this.position = position;
            return this;
        }

        public Builder setBubbleColor(int bubbleColor) {
            this.bubbleColor = bubbleColor;
            return this;
        }

        public Builder setLookOffset(float lookOffset) {
            this.lookOffset = lookOffset;
            return this;
        }

        public Builder setAnchorView(View clickView) {
            this.clickView = clickView;
            return this;
        }

        public Builder setLookWidth(int lookWidth) {
            this.lookWidth = lookWidth;
            return this;
        }

        public Builder setLookLength(int lookLength) {
            this.lookLength = lookLength;
            return this;
        }

        /**
         * Both offsets are added unscaled to the computed window x and y.
         */
        public Builder setOffset(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        /**
         * Also overwrites any offsets set earlier through setOffset.
         */
        public Builder setAnchorView(View clickView, int offsetX, int offsetY) {
            this.clickView = clickView;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setBubbleCorner(int bubbleCorner) {
            this.bubbleCorner = bubbleCorner;
            return this;
        }

        public Builder adapter(DggDialogAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * Only constructs the dialog; the caller still has to show it, which triggers onCreate.
         */
        public DggBubbleDialog build() {
            return new DggBubbleDialog(this.context, this);
        }

    }


}
