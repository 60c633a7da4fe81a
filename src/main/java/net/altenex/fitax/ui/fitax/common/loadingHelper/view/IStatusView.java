/*
 * Contract for status views: expose the Android View, hold an integer tag, take message, image and
 * button text, and handle animation and teardown.
 */
package net.altenex.fitax.ui.fitax.common.loadingHelper.view;

import android.view.View;

/**
 * IStatusView  是一个状态view的接口
 */

public interface IStatusView {

    View getView();

    void setTag(int tag);

    int getTag();

    void setMessage(String message);

    void setImage(int imageRes);

    void setButtonText(String text);

    void startAnimation();

    void stopAnimation();

    void destroy();
}
