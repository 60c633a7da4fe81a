/*
 * A loading dialog that shows the dialog_loading layout, cannot be cancelled by the user, and can
 * take an extra theme resource.
 */
package net.altenex.fitax.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import net.altenex.fitax.R;

public class LoadDialog extends Dialog {
    /**
     * -1 means no extra theme; only the two-argument constructor sets another value.
     */
    int themeResId = -1;

    public LoadDialog(Context context) {
        super(context);
        initView(context);
    }

    public LoadDialog(Context context, int themeResId) {
        super(context);
        this.themeResId = themeResId;
        initView(context);
    }


    private void initView(Context context) {
        // The view is inflated from the caller's context, before the theme is changed on the
        // dialog's own context.
        View view = View.inflate(context, R.layout.dialog_loading, null);

        // The theme is set on the dialog's context instead of being passed to the Dialog
        // constructor: loading_dialog is applied first, then any themeResId other than -1 is
        // applied after it.
        getContext().setTheme(R.style.loading_dialog);
        if (themeResId != -1) {
            getContext().setTheme(themeResId);
        }
        // Neither the back key nor a touch outside closes the dialog; only dismissLoadDialog or
        // dismiss does.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        setContentView(view);
    }

    public void showLoadDialog() {
        this.show();
    }

    public void dismissLoadDialog() {
        this.dismiss();
    }
}
