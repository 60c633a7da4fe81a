package net.altenex.fitax.ui.fragments.newHome;

import android.view.MotionEvent;
import android.view.View;

import net.altenex.fitax.widgets.banner.AdvListBean;

/**
 * Lets a home fragment pass touch, scroll, item clicks and banner events up to its host.
 */
public interface OnFragmentHandleCallBack {

    /**
     * The boolean result is the consumed flag of the touch handling.
     */
    boolean onTouch(View v, MotionEvent event);

    /**
     * Receives the scroll offset and the index of the reporting tab.
     */
    void onScroll(int scrollY, int tabPosition);

    void clickItem(String url);

    void onBannerSelect(int position, AdvListBean bean);

    void onBannerChange(int position, AdvListBean bean);

}
