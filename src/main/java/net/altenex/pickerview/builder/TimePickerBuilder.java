package net.altenex.pickerview.builder;

import android.content.Context;

import net.altenex.pickerview.configure.PickerOptions;
import net.altenex.pickerview.listener.CustomListener;
import net.altenex.pickerview.listener.OnTimeSelectListener;
import net.altenex.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Collects the settings of a {@link TimePickerView}; the six-value setters are in the order
 * year, month, day, hours, minutes, seconds.
 */
public class TimePickerBuilder {

    private final Context context;
    /**
     * build() passes this same object to the view without a copy, so every picker built from this
     * builder shares it.
     */
    private final PickerOptions options = new PickerOptions();

    /**
     * @param context  the activity the picker is shown over
     * @param listener gets the chosen date when the picker's returnData is called
     */
    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        options.timeSelectListener = listener;
    }

    /**
     * Rows shown on each wheel (an even count is shown as the next odd one).
     */
    public TimePickerBuilder setItemVisibleCount(int count) {
        options.itemsVisibleCount = count;
        return this;
    }

    /**
     * Date the wheels start on; now when unset.
     */
    public TimePickerBuilder setDate(Calendar date) {
        // The view copies the time and moves it into the range, so later changes to this Calendar
        // do not reach a built picker.
        options.date = date;
        return this;
    }

    /**
     * Wheel text size in sp.
     */
    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        options.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * First and last selectable date.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        // Either bound may be null; the view fills a missing one with its own default. Both times
        // are copied when the view is built.
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /**
     * Layout shown above the wheels; listener gets its view once inflated, to wire its buttons.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener listener) {
        options.layoutRes = res;
        options.customListener = listener;
        return this;
    }

    /**
     * Which wheels are shown, six values.
     */
    public TimePickerBuilder setType(boolean[] type) {
        // Needs at least six entries. The view reads indexes 0 to 5 in its constructor, so a
        // shorter array throws there.
        options.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours,
                                      String mins, String seconds) {
        // Always six entries, in wheel order.
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * Row height as a multiple of the text height.
     */
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        options.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /**
     * Horizontal text shift of each wheel, in px.
     */
    public TimePickerBuilder setTextXOffset(int xoffsetYear, int xoffsetMonth, int xoffsetDay,
                                           int xoffsetHours, int xoffsetMinutes, int xoffsetSeconds) {
        options.textXOffsets = new int[]{xoffsetYear, xoffsetMonth, xoffsetDay, xoffsetHours,
                xoffsetMinutes, xoffsetSeconds};
        return this;
    }

    /**
     * True draws each label once beside the middle row, false after every value.
     */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        options.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        options.dividerColor = dividerColor;
        return this;
    }

    /**
     * Each call builds a new picker with its own views. All of them share the options.
     */
    public TimePickerView build() {
        return new TimePickerView(options, context);
    }
}
