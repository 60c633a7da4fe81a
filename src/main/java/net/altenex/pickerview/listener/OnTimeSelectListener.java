/*
 * Callback after a time is chosen, delivering the chosen Date and a View.
 */
package net.altenex.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择后回调
 */

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
