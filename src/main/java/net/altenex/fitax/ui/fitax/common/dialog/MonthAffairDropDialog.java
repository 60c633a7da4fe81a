/*
 * A drop-down year and month picker on a PopupWindow, with two lists that read the same data. The
 * flags in that data are the only selection state. getShownYearPos scans for the shown year, and
 * the month adapter reads that year's months on every bind and count. Each change goes through
 * showYear or setSelected, which rewrite the flags and then call refresh, so both lists redraw and
 * the year row scrolls to the shown year.
 */
package net.altenex.fitax.ui.fitax.common.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.altenex.fitax.R;
import net.altenex.fitax.ui.fitax.finance.affair.vb.Months;
import net.altenex.fitax.ui.fitax.finance.affair.vb.YearMonth;
import net.altenex.fitax.ui.fitax.util.ScreenSizeUtil;

/**
 * 月份筛选：上面一行年份，下面是所选年份的月份。
 * Tapping a year only shows its months; tapping a selectable month marks it as the chosen month,
 * reports it with its year and closes the drop-down. The flags of the given list are kept up to
 * date: YearMonth.isSelected for the year whose months are shown, Months.isSelect for the chosen
 * month.
 */
public class MonthAffairDropDialog extends PopupWindow {

    /**
     * 每行月份数
     */
    private static final int MONTH_SPAN = 4;

    /**
     * Used by both adapters to look up their colours.
     */
    private Context mContext;

    private OnMonthSelectedListener callback;

    private List<YearMonth> data;

    private RecyclerView yearRecycler;
    private YearAdapter yearAdapter;
    private MonthAdapter monthAdapter;

    public MonthAffairDropDialog(Context context, List<YearMonth> data) {
        super(context);
        init(context, data);
    }

    private void init(Context context, List<YearMonth> data) {
        mContext = context;
        // The caller's list itself is kept, not a copy, so the flags written here are visible to
        // the caller; a null list becomes an empty one.
        this.data = data == null ? new ArrayList<YearMonth>() : data;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_month_affair_drop_down, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        update();
        // Even an empty drawable is set, because on older platform versions a PopupWindow closes
        // on a tap outside only when it has a background.
        setBackgroundDrawable(new BitmapDrawable());
        initView(context, contentView);
    }

    private void initView(final Context context, View contentView) {
        yearRecycler = contentView.findViewById(R.id.recycler_year);
        yearRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        yearRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each year gets a 20dp gap on its left and 10dp above and below.
                outRect.left = ScreenSizeUtil.Dp2Px(context, 20);
                outRect.top = ScreenSizeUtil.Dp2Px(context, 10);
                outRect.bottom = ScreenSizeUtil.Dp2Px(context, 10);
            }
        });
        yearAdapter = new YearAdapter();
        yearRecycler.setAdapter(yearAdapter);

        RecyclerView monthRecycler = contentView.findViewById(R.id.recycler_month);
        monthRecycler.setLayoutManager(new GridLayoutManager(context, MONTH_SPAN));
        monthRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every side of a month cell gets 6dp, so neighbouring cells end up 12dp apart.
                int space = ScreenSizeUtil.Dp2Px(context, 6);
                outRect.set(space, space, space, space);
            }
        });
        monthAdapter = new MonthAdapter();
        monthRecycler.setAdapter(monthAdapter);

        // Tapping the shadow closes the drop-down without choosing anything.
        View shadow = contentView.findViewById(R.id.shadow);
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        callback = listener;
    }

    /**
     * 选中某年某月（如 "2020"、"03"），并展示该年的月份；不触发回调。
     * A year that is not in the list leaves no year shown and no month chosen.
     */
    public void setSelected(String year, String month) {
        // Every year is rewritten, and months in years that do not match all lose isSelect.
        // Example: ("2020", "03") shows 2020, marks its "03" month and clears all others.
        for (YearMonth yearMonth : data) {
            boolean isYear = yearMonth.year != null && yearMonth.year.equals(year);
            yearMonth.isSelected = isYear;
            // A year without months is still marked, but it has no months to clear.
            if (yearMonth.months == null) continue;
            for (Months m : yearMonth.months) {
                m.isSelect = isYear && m.month != null && m.month.equals(month);
            }
        }
        refresh();
    }

    /**
     * Shows the months of the year at the position, keeping the chosen month.
     */
    private void showYear(int position) {
        // Only the shown-year flag moves; Months.isSelect is untouched, so a month chosen in
        // another year stays chosen there.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).isSelected = i == position;
        }
        refresh();
    }

    private void refresh() {
        yearAdapter.notifyDataSetChanged();
        monthAdapter.notifyDataSetChanged();
        // With no year shown there is no position to scroll to, so the row stays where it is.
        int pos = getShownYearPos();
        if (pos >= 0) {
            yearRecycler.scrollToPosition(pos);
        }
    }

    private int getShownYearPos() {
        // The first flagged year wins; -1 means none is flagged.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected) return i;
        }
        return -1;
    }

    /**
     * Months of the year shown, or an empty list when no year is shown.
     */
    private List<Months> getShownMonths() {
        int pos = getShownYearPos();
        // A new empty list, so the month grid shows no cells.
        if (pos < 0 || data.get(pos).months == null) {
            return new ArrayList<>();
        }
        // The year's own list, so flags written by setSelected are what the cells show.
        return data.get(pos).months;
    }

    public interface OnMonthSelectedListener {
        /**
         * @param year  四位年份，如 "2020"
         * @param month 两位月份，如 "03"
         */
        void onSelected(String year, String month);
    }

    class YearAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_affair_drop_year, parent, false);
            return new MyHolder(content);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            YearMonth yearMonth = data.get(position);
            MyHolder h = (MyHolder) holder;
            h.tv.setText(yearMonth.year + "年");
            h.tv.setTextColor(mContext.getResources().getColor(yearMonth.isSelected ? R.color.blue_008BED : R.color.grey_666666));
            h.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because a refresh may have moved the
                    // item since it was bound; NO_POSITION means the item is leaving the list.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION) showYear(pos);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    class MonthAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View content = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_month_affair_drop_month, parent, false);
            return new MyHolder(content);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // Each bind looks up the shown year again, so position indexes that year's months as
            // they are now.
            final Months months = getShownMonths().get(position);
            MyHolder h = (MyHolder) holder;
            h.tv.setText(months.month + "月");
            // A month that cannot be chosen stays grey on white even when it is flagged as chosen.
            if (!months.canSelect) {
                h.tv.setTextColor(mContext.getResources().getColor(R.color.grey_CCCCCC));
                h.tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else if (months.isSelect) {
                h.tv.setTextColor(mContext.getResources().getColor(R.color.black_2A2A2A));
                h.tv.setBackgroundColor(mContext.getResources().getColor(R.color.blue_ECF7FF));
            } else {
                h.tv.setTextColor(mContext.getResources().getColor(R.color.grey_666666));
                h.tv.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            h.tv.setEnabled(months.canSelect);
            h.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int yearPos = getShownYearPos();
                    // canSelect is checked again in case the view still gets the click, and a
                    // missing shown year also stops it.
                    if (!months.canSelect || yearPos < 0) return;
                    String year = data.get(yearPos).year;
                    // The flags are rewritten before the callback, so the list already names the
                    // new month when the listener reads it; the popup closes last.
                    setSelected(year, months.month);
                    if (callback != null) callback.onSelected(year, months.month);
                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shown year, so it changes whenever showYear or setSelected
            // moves that flag.
            return getShownMonths().size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {
        public TextView tv;

        public MyHolder(View itemView) {
            super(itemView);
            // Both item layouts use the tv id, so one holder type serves years and months.
            tv = itemView.findViewById(R.id.tv);
        }
    }
}
