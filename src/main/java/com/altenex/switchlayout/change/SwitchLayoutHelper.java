/*
 * Contract to switch to an IStatusView, query the current one, and clear views.
 */
package com.altenex.switchlayout.change;

import com.altenex.switchlayout.view.IStatusView;

public interface SwitchLayoutHelper {

    void switchLayout(IStatusView view);

    IStatusView getCurrentStatusView();


    void removeAllViews();

}
