/*
 * Reserves the gaps in getItemOffsets and paints them in onDraw. Both classify a cell by its
 * adapter position with the same two tests, so the space reserved and the lines drawn match. A
 * view without an adapter position gets neither.
 */
package net.altenex.fitax.uitls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines between the cells of a GridLayoutManager list, drawn with one drawable: a line
 * right of every cell but the last of its row, and one below every cell but those of the last
 * row. The drawable's intrinsic width and height give the line thickness.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context, int drawableRes) {
        mDivider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // A cell's column is taken from its position alone, which holds while every cell fills one
        // span. With spanCount 3, position 5 gives (5 + 1) % 3 == 0, so it is a last column and
        // gets no right inset.
        int right = isLastColumn(position, spanCount) ? 0 : mDivider.getIntrinsicWidth();
        int bottom = isLastRow(position, spanCount, itemCount) ? 0 : mDivider.getIntrinsicHeight();
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastRow(position, spanCount, itemCount)) {
                int left = child.getLeft() - params.leftMargin;
                // Widened by the divider's width so the horizontal line also covers the corner
                // where it meets the vertical line to the right of this cell.
                int right = child.getRight() + params.rightMargin + mDivider.getIntrinsicWidth();
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
                mDivider.draw(c);
            }
            if (!isLastColumn(position, spanCount)) {
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                // Starts at the cell's outer right edge, inside the right inset that
                // getItemOffsets reserved.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + mDivider.getIntrinsicWidth(), bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Columns of the grid; 1 for other layout managers.
     */
    private static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // With 1 column every cell counts as a last column, so no vertical lines appear, and only
        // the final item is in the last row.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    private static boolean isLastColumn(int position, int spanCount) {
        return (position + 1) % spanCount == 0;
    }

    private static boolean isLastRow(int position, int spanCount, int itemCount) {
        // Rows are rounded up to count a partial last row. For 7 items in 3 columns, rows = (7 +
        // 2) / 3 = 3. Position 6 is in row 2, the last row; position 5 is in row 1 and gets a line
        // below.
        int rows = (itemCount + spanCount - 1) / spanCount;
        return position / spanCount == rows - 1;
    }
}
