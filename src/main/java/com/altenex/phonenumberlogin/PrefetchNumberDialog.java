/*
 * Full-screen AlertDialog that login shows while it detects the operator and prefetches the
 * number.
 */
package com.altenex.phonenumberlogin;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public class PrefetchNumberDialog extends AlertDialog {


    public PrefetchNumberDialog(Context context) {
        super(context,R.style.StyleDggDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_prefetch_number_dialog);
        // Touches outside the window do not close it.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // The window fills the screen and the decor padding is cleared, so the layout reaches the
        // edges.
        window.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
    }

}
