/*
 * Contract for a status view exposing an int tag, its View, and setters for message and button
 * text.
 */
package com.altenex.switchlayout.view;

import android.view.View;

public interface IStatusView {

    void setTag(int tag);

    int getTag();

    View getView();

    void setMessage(String message);

    void setButtonText(String text);


    /**
     * 页面销毁调用
     */
    void destroy();


    /**
     * 开启动画
     */
    void startAnimation();


    /**
     * 关闭动画
     */
    void stopAnimation();

}
