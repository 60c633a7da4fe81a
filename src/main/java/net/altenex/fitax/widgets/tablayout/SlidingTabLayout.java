/*
 * Builds a tab strip that follows a ViewPager. setViewPager registers a page-change listener and
 * creates one TextView per adapter page, each with a click handler that moves the pager. Scroll
 * callbacks keep currentTab and currentPositionOffset up to date. scrollToCurrentTab uses them to
 * centre the tab, and onDraw uses them to slide the indicator between the current and the next
 * tab. updateTabStyles recolours and re-bolds the titles whenever the selection or a style setting
 * changes. Until setViewPager is called the strip has no tabs and onDraw draws nothing.
 */
package net.altenex.fitax.widgets.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与 ViewPager 联动的横向滑动标签栏：标题取自适配器的 getPageTitle，当前标签下方画指示线，
 * 翻页时指示线跟随移动。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /** setTextBold: never bold. */
    public static final int TEXT_BOLD_NONE = 0;
    /** setTextBold: only the selected tab is bold. */
    public static final int TEXT_BOLD_WHEN_SELECT = 1;
    /** setTextBold: every tab is bold. */
    public static final int TEXT_BOLD_BOTH = 2;

    /**
     * Child index equals page position, and the styling and indicator code cast every child to
     * TextView.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    /**
     * Leftmost visible page while a swipe is under way, not necessarily the selected one.
     */
    private int currentTab;
    /**
     * Fraction from 0 to 1 of the way from currentTab towards the next tab.
     */
    private float currentPositionOffset;
    private int textSelectColor = Color.parseColor("#FF6600");
    private int textUnselectColor = Color.parseColor("#666666");
    private int indicatorHeight;
    private boolean indicatorWidthEqualTitle;
    private int textBold = TEXT_BOLD_NONE;

    /**
     * Moves the indicator with the pager's scroll and restyles the titles on a page change.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // When swiping back from page 3 to page 2, position is 2 and the offset runs from 1
            // down to 0.
            currentTab = position;
            currentPositionOffset = positionOffset;
            // No animation here because this runs on every frame of the swipe.
            scrollToCurrentTab(false);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            // Colours and bold change only when a page is selected, not while dragging.
            updateTabStyles();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this line the indicator would never be
        // painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Wrapping the content width lets the row grow wider than the view so it can scroll.
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        indicatorPaint.setColor(textSelectColor);
    }

    /**
     * Builds one tab per page of the pager's adapter and follows the pager from then on.
     */
    public void setViewPager(ViewPager vp) {
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        if (viewPager != null) {
            // Otherwise the old pager would keep moving this strip's indicator.
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(pageChangeListener);
        currentTab = vp.getCurrentItem();
        currentPositionOffset = 0;
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // Rebuilds the tabs from scratch, so a second setViewPager call leaves no stale tabs.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(20), 0, dp(20), 0);
            tab.setText(title == null ? "" : title);
            // Final copy of the page index for the click listener to capture.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips a redundant setCurrentItem when that page is already shown.
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    /**
     * Selects the tab and moves the pager to that page.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        this.currentPositionOffset = 0;
        // Leaves the pager alone when it is already on that page.
        if (viewPager != null && viewPager.getCurrentItem() != currentTab) {
            viewPager.setCurrentItem(currentTab);
        }
        updateTabStyles();
        // Animated here because this is a single jump, unlike the per-frame scrolling done during
        // a swipe.
        scrollToCurrentTab(true);
        invalidate();
    }

    /**
     * Colour of the selected tab's title and of the indicator.
     */
    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        indicatorPaint.setColor(textSelectColor);
        updateTabStyles();
        invalidate();
    }

    /**
     * true: the indicator is as wide as the title text; false: as wide as the whole tab.
     */
    public void setIndicatorWidthEqualTitle(boolean indicatorWidthEqualTitle) {
        this.indicatorWidthEqualTitle = indicatorWidthEqualTitle;
        // Only the drawn indicator depends on this setting, so no restyle is needed.
        invalidate();
    }

    /**
     * TEXT_BOLD_NONE, TEXT_BOLD_WHEN_SELECT or TEXT_BOLD_BOTH.
     */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            // TEXT_BOLD_BOTH makes every tab bold and TEXT_BOLD_WHEN_SELECT only the selected tab;
            // NONE or any other value leaves all tabs plain.
            boolean bold = textBold == TEXT_BOLD_BOTH || (textBold == TEXT_BOLD_WHEN_SELECT && selected);
            tab.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * Scrolls so the current tab sits in the middle where possible.
     */
    private void scrollToCurrentTab(boolean smooth) {
        View tab = tabsContainer.getChildAt(currentTab);
        // getChildAt gives null when there are no tabs or the index is past the last tab.
        if (tab == null) {
            return;
        }
        int offset = (int) (currentPositionOffset * tab.getWidth());
        // Tab left 300, width 100, offset 0.5, view width 400: 300 + 50 − 150 = 200, which puts
        // the point the indicator has reached (content x 400) at the view's middle.
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        if (smooth) {
            // The scroll is clamped at 0 so that tabs near the start never ask for a negative
            // scroll; HorizontalScrollView clamps the far end itself.
            smoothScrollTo(Math.max(0, target), 0);
        } else {
            scrollTo(Math.max(0, target), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = indicatorLeft(currentTab);
        float right = indicatorRight(currentTab);
        View next = tabsContainer.getChildAt(currentTab + 1);
        // Current tab spans 0–100 and the next 100–220 at offset 0.25: left = 0 + 100 × 0.25 = 25
        // and right = 100 + 120 × 0.25 = 130.
        if (next != null && currentPositionOffset > 0) {
            left += (indicatorLeft(currentTab + 1) - left) * currentPositionOffset;
            right += (indicatorRight(currentTab + 1) - right) * currentPositionOffset;
        }
        // The canvas is already shifted by the scroll, so tab coordinates are used as they are and
        // the indicator moves with the tabs.
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    private float indicatorLeft(int index) {
        TextView tab = (TextView) tabsContainer.getChildAt(index);
        // With a 120 px tab and 60 px of text, the indicator is inset (120 − 60) / 2 = 30 px on
        // each side; indicatorRight takes the same inset from the right edge.
        return tab.getLeft() + (indicatorWidthEqualTitle ? (tab.getWidth() - titleWidth(tab)) / 2f : 0);
    }

    private float indicatorRight(int index) {
        TextView tab = (TextView) tabsContainer.getChildAt(index);
        return tab.getRight() - (indicatorWidthEqualTitle ? (tab.getWidth() - titleWidth(tab)) / 2f : 0);
    }

    private static float titleWidth(TextView tab) {
        // Uses the tab's own paint, so its text size and bold typeface count towards the width.
        return tab.getPaint().measureText(tab.getText().toString());
    }

    private int dp(float value) {
        // Adding 0.5 rounds to the nearest pixel: 2 dp at density 2.75 gives 5.5 + 0.5, which is
        // 6.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
