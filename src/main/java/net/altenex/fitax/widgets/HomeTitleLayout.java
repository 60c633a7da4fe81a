/*
 * Builds a row of tappable title tabs from a list of strings and keeps exactly one tab
 * highlighted. setTitleList stores the strings, then initData adds one TextLineLayout child per
 * string with equal weight. Clicks and setCurrentPosition go through setSelectIndex, which first
 * resets every tab to the normal color, plain text and hidden line, then styles the chosen tab.
 * The fields color, normalColor and currentSelectIndex are shared by setSelectIndex and
 * changeColor, and both expect initData to have added a child for every title.
 */
package net.altenex.fitax.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.altenex.fitax.R;

public class HomeTitleLayout extends LinearLayout {
    /**
     * Child i shows list.get(i), so the list and the child views must stay the same length and
     * order.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Both color fields hold color resource ids, not ARGB values, because they go through
     * getResources().getColor and setBackgroundResource.
     */
    int color = R.color.white;
    int normalColor = R.color.white;
    private Context context;
    private OnTitleSelectListener onTitleSelectListener;
    /**
     * Read by changeColor and by the click check, so it must match the tab shown as selected.
     */
    private int currentSelectIndex = 0;

    public HomeTitleLayout(Context context) {
        super(context);
        this.context = context;
    }


    public HomeTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public HomeTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Replaces the titles but adds no views, so initData must run afterwards for the change to
     * show.
     */
    public HomeTitleLayout setTitleList(String... strings) {
        list.clear();
        list.addAll(Arrays.asList(strings));
        return this;
    }

    public HomeTitleLayout setTitleSelectListener(OnTitleSelectListener onTitleSelectListener) {
        this.onTitleSelectListener = onTitleSelectListener;
        return this;
    }

    // 设置标题选中颜色
    public void setTitleSelectColor(int color) {
        // Repaints only when the value changes, so repeated calls with the same id do no work.
        if (this.color != color) {
            this.color = color;
            changeColor();
        }
    }

    // 设置标题未选中颜色
    public void setTitleNormalColor(int color) {
        if (normalColor != color) {
            normalColor = color;
            changeColor();
        }
    }

    /**
     * Precondition: a child must exist for every list index, because getChildAt(i) is dereferenced
     * without a null check.
     */
    public void changeColor() {//设置颜色
        for (int i = 0; i < list.size(); i++) {
            View view = getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setTextColor(getResources().getColor(normalColor));//设置没选中的颜色
            View line = view.findViewById(R.id.line);
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//去除加粗
            line.setBackgroundResource(color);//设置选中线的颜色
            tvName.getPaint().setFakeBoldText(false);//去除加粗
            line.setVisibility(INVISIBLE);//去掉选中线
        }
        // Null when the stored index has no child, for example when no tabs have been added yet,
        // so the highlight is skipped.
        View childAt = getChildAt(currentSelectIndex);
        if (childAt == null) {
            return;
        }
        TextView tvName = childAt.findViewById(R.id.tv_name);
        tvName.setTextColor(getResources().getColor(color));//设置选中的颜色
        View line = childAt.findViewById(R.id.line);
        line.setBackgroundResource(color);//设置选中的颜色
        tvName.getPaint().setFakeBoldText(true);//加粗
        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
        line.setVisibility(VISIBLE);//显示选中线
    }

    public void initData() {
        // An empty list adds no tabs and selects nothing.
        if (list.isEmpty()) {
            return;
        }
        // A weight sum equal to the title count, with each child given weight 1, splits the spare
        // width evenly; with 4 titles each tab gets a quarter.
        setWeightSum(list.size());
        for (int i = 0; i < list.size(); i++) {
            TextLineLayout textLineLayout = new TextLineLayout(context);
            textLineLayout.getTvName().setText(list.get(i));
            // This initial selected color is overwritten by setSelectIndex(0) at the end of the
            // method.
            textLineLayout.getTvName().setTextColor(getResources().getColor(color));
            textLineLayout.getLine().setBackgroundResource(color);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
            textLineLayout.setLayoutParams(layoutParams);
            addView(textLineLayout, i);
            // The lambda captures this final copy of the loop index.
            final int finalI = i;
            textLineLayout.setOnClickListener(v -> {
                // The listener fires only when the selection actually changes. The restyle below
                // still runs, so tapping the current tab only repaints it.
                if (currentSelectIndex != finalI && onTitleSelectListener != null) {//不是当前位置才会回调
                    onTitleSelectListener.select(finalI);
                }
                setSelectIndex(finalI);//选中当前位置
            });
        }
        setSelectIndex(0);
    }

    /**
     * Stores the index before the null check, so an index with no child still becomes
     * currentSelectIndex even though no tab is highlighted.
     */
    private void setSelectIndex(int selectIndex) {
        currentSelectIndex = selectIndex;
        for (int i = 0; i < list.size(); i++) {
            View view = getChildAt(i);
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(list.get(i));
            tvName.setTextColor(getResources().getColor(normalColor));
            tvName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//去除加粗
            tvName.getPaint().setFakeBoldText(false);//去除加粗
            View line = view.findViewById(R.id.line);
            line.setBackgroundResource(color);
            line.setVisibility(INVISIBLE);//隐藏选中线
        }
        View childAt = getChildAt(selectIndex);
        if (childAt == null) {
            return;
        }
        TextView tvName = childAt.findViewById(R.id.tv_name);
        tvName.setText(list.get(selectIndex));
        tvName.setTextColor(getResources().getColor(color));
        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
        tvName.getPaint().setFakeBoldText(true);
        View line = childAt.findViewById(R.id.line);
        line.setBackgroundResource(color);
        line.setVisibility(VISIBLE);//显示选中线
    }

    /**
     * Unlike a tap, this always notifies the listener, even when the position is already selected.
     */
    public void setCurrentPosition(int position) {
        setSelectIndex(position);
        if (onTitleSelectListener != null) {
            onTitleSelectListener.select(position);
        }
    }

    public interface OnTitleSelectListener {
        void select(int index);
    }
}
