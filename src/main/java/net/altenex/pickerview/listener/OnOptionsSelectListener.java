/*
 * Click callback delivering the three selected option indices together with a View.
 */
package net.altenex.pickerview.listener;

import android.view.View;

/**
 * 选择器点击监听
 */

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
