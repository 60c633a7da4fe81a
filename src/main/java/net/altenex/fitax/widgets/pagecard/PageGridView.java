/*
 * Paged icon grid: setData copies the items, buildPages cuts them into pages of pageSize and
 * builds every page's rows and cells up front, and GridPagerAdapter hands those stored page views
 * to a ViewPager that grows to its tallest page. A row of dots below follows the selected page and
 * shows only when there is more than one page. Column, page-size and row settings take effect when
 * the pages are next built by initViews or setData. A cell click reports the item's index in the
 * whole list, not its index on the page.
 */
package net.altenex.fitax.widgets.pagecard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页宫格：数据按每页 pageSize 个分页，每页 lineNumber 行、numColumns 列，左右滑动翻页，
 * 多于一页时下方显示圆点指示器。
 * <p>
 * Call setNumColumns, setPageSize and setLineNumber, then initViews, then setData. Clicks report
 * the item's position in the whole list.
 */
public class PageGridView extends LinearLayout {

    private static final int COLOR_DOT_SELECTED = Color.parseColor("#FF6600");
    private static final int COLOR_DOT_NORMAL = Color.parseColor("#DDDDDD");
    private static final int COLOR_LABEL_DEFAULT = Color.parseColor("#FF6600");

    /**
     * The defaults of 4 columns and 8 items per page give 2 rows when lineNumber is left at 0.
     */
    private int numColumns = 4;
    private int pageSize = 8;
    private int lineNumber;
    private ViewPager viewPager;
    private LinearLayout indicator;
    /**
     * One view per page, built by buildPages. The adapter adds and removes these same instances,
     * so paging back and forth never rebuilds a page.
     */
    private final List<View> pages = new ArrayList<>();
    private final List<MyIconModel> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PageGridView(Context context) {
        this(context, null);
    }

    public PageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Clamped to at least 1 because rows() divides by numColumns.
     */
    public void setNumColumns(int numColumns) {
        this.numColumns = Math.max(1, numColumns);
    }

    public void setPageSize(int pageSize) {
        // Clamped to at least 1 because buildPages divides by pageSize.
        this.pageSize = Math.max(1, pageSize);
    }

    /**
     * Rows per page; when never set, pageSize / numColumns rounded up.
     */
    public void setLineNumber(int lineNumber) {
        // Not clamped; 0 or a negative value makes rows() derive the count instead.
        this.lineNumber = lineNumber;
    }

    /**
     * (Re)builds the pager and the indicator; data set before is laid out again with the current
     * sizes.
     */
    public void initViews(Context context) {
        // Clears any earlier pager and indicator, so calling this again replaces them instead of
        // stacking a second grid.
        removeAllViews();
        viewPager = new WrapHeightViewPager(context);
        viewPager.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A settled page change recolours the dots, so the highlighted dot follows the visible
        // page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
        indicator = new LinearLayout(context);
        indicator.setOrientation(HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.topMargin = dp(6);
        indicatorParams.bottomMargin = dp(6);
        indicator.setLayoutParams(indicatorParams);
        addView(viewPager);
        addView(indicator);
        // Pages are built from whatever data is held now; with no data there are zero pages and
        // the indicator is hidden.
        buildPages();
    }

    /**
     * Shows the list; initViews must have run once.
     */
    public void setData(List<MyIconModel> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // The first setData builds the views itself when initViews has not run yet; later calls
        // only rebuild the pages.
        if (viewPager == null) {
            initViews(getContext());
        } else {
            buildPages();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int rows() {
        // Ceiling division: pageSize 8 with numColumns 3 gives (8 + 2) / 3 = 3 rows.
        return lineNumber > 0 ? lineNumber : (pageSize + numColumns - 1) / numColumns;
    }

    private void buildPages() {
        pages.clear();
        // Ceiling division: 17 items at pageSize 8 give (17 + 7) / 8 = 3 pages; 0 items give 0
        // pages.
        int pageCount = (data.size() + pageSize - 1) / pageSize;
        for (int page = 0; page < pageCount; page++) {
            pages.add(createPage(page));
        }
        // A fresh adapter is set so the pager picks up the new page list and its count.
        viewPager.setAdapter(new GridPagerAdapter());
        indicator.removeAllViews();
        indicator.setVisibility(pageCount > 1 ? VISIBLE : GONE);
        // The pageCount > 1 test stops dots from being added for a single page, which matches the
        // hidden indicator.
        for (int i = 0; pageCount > 1 && i < pageCount; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            dot.setLayoutParams(params);
            indicator.addView(dot);
        }
        // The first dot is marked to match the newly set adapter.
        selectDot(0);
    }

    /**
     * Each dot gets its own oval drawable in the selected or normal colour. A position with no
     * matching dot leaves every dot in the normal colour.
     */
    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == position ? COLOR_DOT_SELECTED : COLOR_DOT_NORMAL);
            indicator.getChildAt(i).setBackground(drawable);
        }
    }

    /**
     * One page: rows() rows of numColumns equal cells; cells past the end of the data stay blank
     * so every page has the same height.
     */
    private View createPage(int page) {
        LinearLayout pageLayout = new LinearLayout(getContext());
        pageLayout.setOrientation(VERTICAL);
        int start = page * pageSize;
        // With 12 items and pageSize 8, page 1 covers start 8 to end 12, so that page holds four
        // real cells.
        int end = Math.min(start + pageSize, data.size());
        int rows = rows();
        for (int row = 0; row < rows; row++) {
            LinearLayout rowLayout = new LinearLayout(getContext());
            rowLayout.setOrientation(HORIZONTAL);
            for (int column = 0; column < numColumns; column++) {
                // The index is counted across the whole list. For example, page 1, row 1, column 2
                // with numColumns 4 gives 8 + 4 + 2 = 14, which is past end 12 in the case above
                // and so becomes a blank cell.
                int position = start + row * numColumns + column;
                View cell = position < end ? createCell(position) : new View(getContext());
                // Zero width with weight 1 gives every cell, blank ones included, an equal share
                // of the row, so the columns line up from row to row.
                rowLayout.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            pageLayout.addView(rowLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return pageLayout;
    }

    private View createCell(final int position) {
        MyIconModel model = data.get(position);
        FrameLayout cell = new FrameLayout(getContext());
        // Vertical padding only; the horizontal space comes from the equal column weights.
        cell.setPadding(0, dp(8), 0, dp(8));

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(getContext());
        // Few wide columns hold ad pictures; many narrow ones hold menu icons.
        boolean wide = numColumns <= 2;
        icon.setScaleType(wide ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        LayoutParams iconParams = wide
                ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(90))
                : new LayoutParams(dp(40), dp(40));
        // Wide pictures get a small side margin so that neighbouring images do not touch.
        if (wide) {
            iconParams.leftMargin = dp(5);
            iconParams.rightMargin = dp(5);
        }
        content.addView(icon, iconParams);
        // getIconId holds the image URL passed to Glide.
        Glide.with(getContext()).load(model.getIconId()).into(icon);

        // The name view is left out when the name is empty, so a picture-only cell has no gap
        // under the image.
        if (!TextUtils.isEmpty(model.getName())) {
            TextView name = new TextView(getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            name.setTextColor(Color.parseColor("#333333"));
            name.setSingleLine(true);
            name.setEllipsize(TextUtils.TruncateAt.END);
            name.setGravity(Gravity.CENTER);
            name.setText(model.getName());
            LayoutParams nameParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            nameParams.topMargin = dp(6);
            content.addView(name, nameParams);
        }
        cell.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        MyIconModel.LableMessage lable = model.getLableMessage();
        // The label is added last, so the FrameLayout draws it over the content at the top end
        // corner; a label with no title is skipped.
        if (lable != null && !TextUtils.isEmpty(lable.getTitle())) {
            cell.addView(createLabel(lable), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after setData still receives
                // clicks.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        return cell;
    }

    private TextView createLabel(MyIconModel.LableMessage lable) {
        // The label falls back to the highlight colour when lable.getColor() cannot be parsed.
        int color = COLOR_LABEL_DEFAULT;
        try {
            color = Color.parseColor(lable.getColor());
        } catch (RuntimeException ignored) {
            // A missing or malformed colour keeps the default.
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(dp(7));
        TextView label = new TextView(getContext());
        label.setBackground(background);
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        label.setSingleLine(true);
        label.setPadding(dp(4), 0, dp(4), 0);
        label.setText(lable.getTitle());
        return label;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 6 dp at density 2.75 is 16.5, and + 0.5 truncates to 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class GridPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The key object returned by instantiateItem is the page view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = pages.get(position);
            // The page stays in pages after destroyItem removes it, so the same view is added
            // again when the user returns to it.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * ViewPager as tall as its tallest page, so the grid can sit in a wrap_content layout.
     */
    private static class WrapHeightViewPager extends ViewPager {
        WrapHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The pager adds its pages while it measures: measure once so that they are there.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Each page is measured with unlimited height, so it reports its natural height,
                // not the pager's current height.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            // A second pass fixes the pager to the tallest page; with no pages the height is 0.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    /**
     * 宫格点击回调，position 为在整个数据列表中的下标。
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
