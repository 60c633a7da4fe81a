package net.altenex.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.altenex.pickerview.configure.PickerOptions;
import net.altenex.pickerview.listener.OnDismissListener;
import net.altenex.pickerview.wheelview.adapter.NumericWheelAdapter;
import net.altenex.pickerview.wheelview.listener.OnItemSelectedListener;
import net.altenex.pickerview.wheelview.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器: a panel at the bottom of the activity, over a dimmed screen, holding the caller's
 * layout (its title bar and buttons) above one wheel per shown field (year, month, day, hours,
 * minutes, seconds). The wheels stay inside the range given to the builder: the months of the
 * first and last year and the days of the first and last month are cut to it, and moving the
 * year or month wheel rebuilds the wheels after it.
 */
public class TimePickerView {

    /**
     * Indexes into wheels and into the six-element option arrays.
     */
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;
    private static final int HOURS = 3;
    private static final int MINUTES = 4;
    private static final int SECONDS = 5;

    /**
     * Default range when the builder gives none.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final PickerOptions options;
    private final Context context;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final WheelView[] wheels = new WheelView[6];

    private final Calendar startDate;
    private final Calendar endDate;

    private OnDismissListener onDismissListener;
    private boolean showing;

    public TimePickerView(PickerOptions options, Context context) {
        this.options = options;
        this.context = context;

        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // The caller's Calendars are never kept, only their times. A missing bound takes the
        // default year's first or last second.
        if (options.startDate != null && options.endDate != null) {
            startDate.setTimeInMillis(options.startDate.getTimeInMillis());
            endDate.setTimeInMillis(options.endDate.getTimeInMillis());
        } else if (options.startDate != null) {
            startDate.setTimeInMillis(options.startDate.getTimeInMillis());
            endDate.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        } else if (options.endDate != null) {
            startDate.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
            endDate.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            startDate.set(DEFAULT_START_YEAR, Calendar.JANUARY, 1, 0, 0, 0);
            endDate.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31, 23, 59, 59);
        }

        // Dimmed full-screen layer; a tap outside the panel closes the picker.
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.parseColor("#60000000"));
        rootView.setClickable(true);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        // Taps on the panel itself must not reach the dimmed layer.
        contentContainer.setClickable(true);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // 0 means no custom layout. The listener is only called when a layout was inflated.
        if (options.layoutRes != 0) {
            View customView = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(customView);
            if (options.customListener != null) {
                // Called before any wheel exists. getTime and returnData must not run from inside
                // customLayout, since the wheels array is still empty.
                options.customListener.customLayout(customView);
            }
        }

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        contentContainer.addView(wheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // All six wheels are built even when hidden, because setDate and getTime read every one of
        // them.
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setTextSize(options.textSizeContent);
            wheel.setItemsVisibleCount(options.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setLabel(options.labels[i]);
            wheel.isCenterLabel(options.isCenterLabel);
            wheel.setTextXOffset(options.textXOffsets[i]);
            wheels[i] = wheel;
            // Hidden fields keep their wheel, so their value still comes from the start date.
            if (options.type[i]) {
                // Width 0 with weight 1, so the shown wheels share the row equally.
                wheelRow.addView(wheel, new LinearLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }

        // Month first, then day, because the day range depends on the month the rebuilt wheel
        // selects.
        wheels[YEAR].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateMonthWheel();
                updateDayWheel();
            }
        });
        wheels[MONTH].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDayWheel();
            }
        });

        // Last, because it fills every wheel and they must all exist.
        setDate(options.date);
    }

    /**
     * Puts the wheels on the given date (now when null), moved into the range first.
     */
    private void setDate(Calendar date) {
        Calendar selected = Calendar.getInstance();
        if (date != null) {
            selected.setTimeInMillis(date.getTimeInMillis());
        }
        // Example: range 2020-03-15 to 2025-12-31 and a wanted date in 2019 starts on 2020-03-15.
        if (selected.before(startDate)) {
            selected.setTimeInMillis(startDate.getTimeInMillis());
        } else if (selected.after(endDate)) {
            selected.setTimeInMillis(endDate.getTimeInMillis());
        }

        int startYear = startDate.get(Calendar.YEAR);
        wheels[YEAR].setAdapter(new NumericWheelAdapter(startYear, endDate.get(Calendar.YEAR)));
        // Index is the offset from the first year. Example: start 2000 and year 2024 give 24.
        wheels[YEAR].setCurrentItem(selected.get(Calendar.YEAR) - startYear);
        // Order matters. The month adapter must exist before a month is picked, and the day range
        // needs that month.
        updateMonthWheel();
        // Calendar.MONTH counts from 0, while the wheel shows 1 to 12.
        selectValue(wheels[MONTH], selected.get(Calendar.MONTH) + 1);
        updateDayWheel();
        selectValue(wheels[DAY], selected.get(Calendar.DAY_OF_MONTH));

        // These ranges start at 0, so the index equals the value.
        wheels[HOURS].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[HOURS].setCurrentItem(selected.get(Calendar.HOUR_OF_DAY));
        wheels[MINUTES].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[MINUTES].setCurrentItem(selected.get(Calendar.MINUTE));
        wheels[SECONDS].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[SECONDS].setCurrentItem(selected.get(Calendar.SECOND));
    }

    private static int selectedValue(WheelView wheel) {
        // Returns the value, not the index. The adapter items run from min to max, the inverse of
        // selectValue.
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    /**
     * Selects value on the wheel, or the nearest end of its range when the value is outside it.
     */
    private static void selectValue(WheelView wheel, int value) {
        NumericWheelAdapter adapter = (NumericWheelAdapter) wheel.getAdapter();
        // Index is value - min. Example: min 5 and value 7 give index 2.
        wheel.setCurrentItem(value - adapter.getMinValue());
    }

    /**
     * Months of the selected year: cut to the range in its first and last year.
     */
    private void updateMonthWheel() {
        int year = selectedValue(wheels[YEAR]);
        // Keeps the chosen month when the year changes. It is null on the first build, and then
        // min is used.
        Integer previous = wheels[MONTH].getAdapter() == null ? null : selectedValue(wheels[MONTH]);
        // Example: start 2020-03-15 limits the months of 2020 to 3..12.
        int min = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int max = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        wheels[MONTH].setAdapter(new NumericWheelAdapter(min, max));
        selectValue(wheels[MONTH], previous == null ? min : previous);
    }

    /**
     * Days of the selected month: as many as the month has, cut to the range in its first and
     * last month.
     */
    private void updateDayWheel() {
        int year = selectedValue(wheels[YEAR]);
        int month = selectedValue(wheels[MONTH]);
        Integer previous = wheels[DAY].getAdapter() == null ? null : selectedValue(wheels[DAY]);

        Calendar monthStart = Calendar.getInstance();
        monthStart.clear();
        // Set to day 1 so a leftover later day cannot roll the date into the next month.
        monthStart.set(year, month - 1, 1);
        int min = 1;
        // Length of the month. Example: February 2023 gives 28 and February 2024 gives 29.
        int max = monthStart.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1) {
            min = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1) {
            // Math.min keeps the month's own length as the cap.
            max = Math.min(max, endDate.get(Calendar.DAY_OF_MONTH));
        }
        wheels[DAY].setAdapter(new NumericWheelAdapter(min, max));
        selectValue(wheels[DAY], previous == null ? min : previous);
    }

    /**
     * The date the wheels show now.
     */
    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the milliseconds, which getInstance would otherwise carry from now.
        calendar.clear();
        // Month back to Calendar's 0-based count.
        calendar.set(selectedValue(wheels[YEAR]), selectedValue(wheels[MONTH]) - 1,
                selectedValue(wheels[DAY]), selectedValue(wheels[HOURS]),
                selectedValue(wheels[MINUTES]), selectedValue(wheels[SECONDS]));
        return calendar.getTime();
    }

    /**
     * Hands the date on the wheels to the builder's OnTimeSelectListener, with the picker's panel
     * as the view. The picker stays open; callers dismiss it themselves.
     */
    public void returnData() {
        if (options.timeSelectListener != null) {
            // getTime is read at this call, so the listener gets whatever the wheels show right
            // now.
            options.timeSelectListener.onTimeSelect(getTime(), contentContainer);
        }
    }

    /**
     * Adds the picker over the activity's content; a picker already shown stays as it is.
     */
    public void show() {
        // Guards against adding rootView a second time. addView throws for a view that already has
        // a parent.
        if (showing) {
            return;
        }
        if (!(context instanceof Activity)) {
            throw new IllegalStateException("TimePickerView needs an Activity context");
        }
        // android.R.id.content holds the activity's layout. Added last, the picker is drawn over
        // it.
        ViewGroup decorContent = ((Activity) context).findViewById(android.R.id.content);
        decorContent.addView(rootView);
        showing = true;
    }

    /**
     * Removes the picker and tells the dismiss listener, with this picker as the argument.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        // getParent is null if rootView was already detached some other way.
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Cleared before the listener runs, so the listener may call show() again.
        showing = false;
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public TimePickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }
}
