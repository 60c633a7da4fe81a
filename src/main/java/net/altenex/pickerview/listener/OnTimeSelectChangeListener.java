/*
 * Reports each change of the time wheel selection as the resulting Date.
 */
package net.altenex.pickerview.listener;

import java.util.Date;

/**
 * 时间滚轮选择器监听器
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);
}
