/*
 * Wraps a platform Dialog as a loading indicator. The constructor inflates dialog_loading, applies
 * the loading_dialog theme and blocks cancelling, so the caller must call dismissLoadDialog to
 * close it.
 */
package com.altenex.wallet.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.altenex.wallet.R;

public class LoadDialog extends Dialog {

    public LoadDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View contentView = View.inflate(context, R.layout.dialog_loading, null);
        getContext().setTheme(R.style.loading_dialog);
        // Neither the back key nor a tap outside closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(dialogInterface -> {
        });
        setContentView(contentView);
    }

    public void showLoadDialog() {
        show();
    }

    public void dismissLoadDialog() {
        dismiss();
    }
}
