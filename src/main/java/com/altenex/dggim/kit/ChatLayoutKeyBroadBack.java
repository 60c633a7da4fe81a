/*
 * Each of the two keyboard callbacks passes a View to the implementer.
 */
package com.altenex.dggim.kit;

import android.view.View;

/**
 * 键盘打开或关闭
 */
public interface ChatLayoutKeyBroadBack {

    void keyBroadOpen(View view);

    void keyBroadClose(View bottomView);
}
