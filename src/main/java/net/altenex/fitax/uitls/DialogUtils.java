/*
 * Builds the app's dialogs: a loading dialog, yes-or-no and single-button alerts, a single-button
 * alert with a picture, and a download progress dialog. The loading and progress builders return
 * their dialogs unshown. Every AlertDialog builder shows its dialog itself, then swaps in an
 * inflated layout and wires its buttons. Those builders return null for a null context, and they
 * catch and log any exception during setup, so the caller may get back a dialog that is showing
 * but only partly filled. Button taps call the listener where one is given and dismiss the dialog.
 */
package net.altenex.fitax.uitls;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import net.altenex.fitax.R;

public class DialogUtils {

    /**
     * Log tag for the caught setup exceptions; it holds the class's full name.
     */
    private static final String TAG = DialogUtils.class.getName();
    /**
     * Divider between the two buttons of the most recent yes-or-no dialog; each showYesOrNo call
     * overwrites it and may hide it.
     */
    private static View viewLine;
    private static AlertDialog dialog;


    /**
     * 没有数据的loading加载
     *
     * @param context
     */
    public static Dialog showLoadingDialog(Context context) {
        // The inflated view is the dialog's content view; the dialog is created but not shown,
        // and the caller must show it.
        View view = View.inflate(context, R.layout.dialog_loading, null);
        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setContentView(view);
        // Unlike the alert builders, this dialog closes on a back press or a touch outside its
        // window.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public static AlertDialog showYesOrNo(Context context, String title, String content, OnSelectSureOrCancel listener) {
        // Supplies the default sure and cancel labels and delegates to the full overload.
        return showYesOrNo(context, title, content, "确定", "取消", listener);
    }

    /**
     * Both buttons call the listener without a null check, so a non-null listener is needed for
     * the taps to work; onSure or onCancel runs before the dialog is dismissed.
     */
    public static AlertDialog showYesOrNo(Context context, String title, String content, String sure, String cancel, OnSelectSureOrCancel listener) {
        if (context == null) {
            return null;
        }
        View view = View.inflate(context, R.layout.dialog_yes_or_no, null);
        // This also writes the shared static field, but click handlers dismiss through the local
        // reference of their own call.
        AlertDialog dialog = DialogUtils.dialog = new AlertDialog.Builder(context).create();
        try {
            // The transparent window background leaves only the inflated layout visible, without
            // the default dialog frame behind it.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Not cancelable: back presses and outside touches are ignored, so only the buttons
            // close it.
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // show comes before setContentView because an AlertDialog installs its default content
            // when it is first shown, which would replace a view set earlier.
            dialog.show();

            dialog.setContentView(view);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvDesc = view.findViewById(R.id.tv_desc);
            TextView tvSure = view.findViewById(R.id.tv_sure);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            TextView view1 = view.findViewById(R.id.tv_line);
            viewLine = view.findViewById(R.id.view);

            // An empty or null title hides the title row; the text is still set below.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
            }

            tvTitle.setText(title);
            tvDesc.setText(content);
            // An empty label hides its button together with the divider, so one remaining button
            // shows no separator; with both labels empty only the text is left.
            if (TextUtils.isEmpty(sure)) {
                tvSure.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(cancel)) {
                tvCancel.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }
            tvSure.setText(sure);
            tvCancel.setText(cancel);

            tvSure.setOnClickListener((v) -> {
                listener.onSure();
                dialog.dismiss();
            });

            tvCancel.setOnClickListener((v) -> {
                listener.onCancel();
                dialog.dismiss();
            });

        } catch (Exception e) {
            // Logs only the exception message; the dialog created above is still returned.
            LogUitls.logE(TAG, e.getMessage());
        }
        return dialog;
    }

    public static AlertDialog showSure(Context context, String content, String sure) {
        // Passes a null listener, so tapping the button only dismisses the dialog.
        return showSure(context, content, sure, null);
    }

    /**
     * A single-button alert; only onSure is ever called, never onCancel.
     */
    public static AlertDialog showSure(Context context, String content, String sure, OnSelectSureOrCancel listener) {
        if (context == null) {
            return null;
        }
        View view = View.inflate(context, R.layout.dialog_sure, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            // A freshly created dialog is not showing yet, so this always calls show.
            if (!dialog.isShowing()) {
                dialog.show();
            }

            dialog.setContentView(view);

            TextView tvDesc = view.findViewById(R.id.tv_desc);
            TextView tvSure = view.findViewById(R.id.tv_sure);

            tvDesc.setText(content);
            tvSure.setText(sure);

            // The listener is optional here and runs before dismissal.
            tvSure.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onSure();
                }
                dialog.dismiss();
            });

        } catch (Exception e) {
            // The logged message is empty, so only the tag records that setup failed.
            LogUitls.logE(TAG, "");
        }

        return dialog;
    }

    /**
     * Same as showSure with an image above the text; resId must be a drawable resource id, because
     * it goes to setImageResource.
     */
    public static AlertDialog showSureAndPic(Context context, String content, String sure, int resId, OnSelectSureOrCancel listener) {
        if (context == null) {
            return null;
        }
        View view = View.inflate(context, R.layout.dialog_sure_pic, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            TextView tvDesc = view.findViewById(R.id.tv_desc);
            TextView tvSure = view.findViewById(R.id.tv_sure);
            ImageView imPic = view.findViewById(R.id.im_pic);

            tvDesc.setText(content);
            tvSure.setText(sure);
            imPic.setImageResource(resId);

            // Here the dialog is dismissed before onSure runs, the reverse of showSure, so it is
            // already closing when the listener runs.
            tvSure.setOnClickListener((v) -> {
                dialog.dismiss();

                if (listener != null) {
                    listener.onSure();
                }
            });

        } catch (Exception e) {
            LogUitls.logE(TAG, "");
        }
        return dialog;
    }

    /**
     * 确定按钮使用指定的文字颜色
     *
     * @param context
     * @param content
     * @param sure
     * @param resId
     * @param listener
     * @param color
     * @return
     */
    public static AlertDialog showSureAndPic(Context context, String content, String sure, int resId, OnSelectSureOrCancel listener, int color) {
        if (context == null) {
            return null;
        }
        View view = View.inflate(context, R.layout.dialog_sure_pic, null);
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        try {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.show();
            dialog.setContentView(view);

            TextView tvDesc = view.findViewById(R.id.tv_desc);
            TextView tvSure = view.findViewById(R.id.tv_sure);
            ImageView imPic = view.findViewById(R.id.im_pic);

            tvDesc.setText(content);
            tvSure.setText(sure);
            // color goes straight to setTextColor, so it must be a resolved ARGB color value,
            // not a resource id.
            tvSure.setTextColor(color);
            imPic.setImageResource(resId);

            // As in the five-argument overload, dismissal happens before the optional onSure call.
            tvSure.setOnClickListener((v) -> {
                dialog.dismiss();

                if (listener != null) {
                    listener.onSure();
                }
            });

        } catch (Exception e) {
            LogUitls.logE(TAG, "");
        }
        return dialog;
    }


    public static ProgressDialog downloadProgress(Context context) {
        // Returned unshown; the caller shows it and updates its progress.
        ProgressDialog mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage("正在下载...");
        mProgressDialog.setIndeterminate(false);

        // With max 100 and a horizontal bar, progress values act as percentages: setProgress(45)
        // fills 45 of 100.
        mProgressDialog.setMax(100);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable, so the caller has to dismiss it when the download ends or fails.
        mProgressDialog.setCancelable(false);
        return mProgressDialog;
    }

    /**
     * 取消或确定
     */
    public interface OnSelectSureOrCancel {
        void onSure();

        /**
         * Only showYesOrNo calls this, from its cancel button.
         */
        void onCancel();
    }

}
