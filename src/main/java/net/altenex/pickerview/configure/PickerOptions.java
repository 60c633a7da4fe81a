package net.altenex.pickerview.configure;

import android.graphics.Color;

import net.altenex.pickerview.listener.CustomListener;
import net.altenex.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings collected by the builder and read by the picker view. The six-element arrays are in
 * the order year, month, day, hours, minutes, seconds.
 */
public class PickerOptions {

    public OnTimeSelectListener timeSelectListener;

    /**
     * Which of the six wheels are shown.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};

    /**
     * Null means now when the view is built.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    /**
     * 0 means no custom layout above the wheels.
     */
    public int layoutRes;
    public CustomListener customListener;

    /**
     * Indexed 0 to 5 by the view, so a replacement array needs six entries.
     */
    public String[] labels = new String[]{"", "", "", "", "", ""};
    /**
     * 0 means no shift.
     */
    public int[] textXOffsets = new int[6];
    public boolean isCenterLabel = true;

    /**
     * Rows shown on each wheel.
     */
    public int itemsVisibleCount = 7;
    /**
     * Wheel text size in sp.
     */
    public int textSizeContent = 18;
    /**
     * Row height as a multiple of the text height.
     */
    public float lineSpacingMultiplier = 1.6f;
    public int dividerColor = Color.parseColor("#d5d5d5");
    /**
     * Colour of the middle row. The builder has no setter for it.
     */
    public int textColorCenter = Color.parseColor("#2a2a2a");
    public int textColorOut = Color.parseColor("#a8a8a8");
}
