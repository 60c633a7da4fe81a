/*
 * Callback handed a View so a caller can set up a custom layout.
 */
package net.altenex.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
