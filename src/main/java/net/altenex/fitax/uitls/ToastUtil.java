/*
 * Shows toasts in three ways: a custom centered layout that reuses one static Toast, a
 * picture-and-text layout in a fresh Toast, and success, notice and error toasts that hand an icon
 * and text to DggToastUtils.
 */
package net.altenex.fitax.uitls;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import net.altenex.dggutil.DggToastUtils;
import net.altenex.fitax.R;

/**
 * Toast 工具类
 */
public class ToastUtil {

    /**
     * Shared by every showToast call; it is created with the first caller's context and then kept
     * for the life of the process.
     */
    private static Toast toast;

    private ToastUtil() {
    }

    /**
     * Builds a new Toast on each call, so it does not touch the shared instance.
     */
    public static void picAndText(Context context, String info, int imageId) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_toast_pic_text, null);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(view);
        toast.show();
    }

    /**
     * 显示自定义 Toast
     *
     * @param context
     * @param info
     */
    public static void showToast(Context context, String info) {
        // Empty text or a null context shows nothing.
        if (TextUtils.isEmpty(info) || context == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        if (inflater == null) {
            return;
        }
        View view = inflater.inflate(R.layout.layout_toast, null);
        TextView tvMsg = view.findViewById(R.id.tv_deal_message);
        // A fresh view is inflated on every call and set on the existing Toast, so the new text
        // replaces the last one while the gravity stays as set at creation.
        if (toast != null) {
            tvMsg.setText(info);
            toast.setView(view);
        } else {
            toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(view);
            tvMsg.setText(info);
        }
        toast.show();
    }

    /**
     * 普通对勾toast
     */
    public static void showSucToast(String info) {
        DggToastUtils.showShort(R.mipmap.img_toast_chenggong, info);

    }

    /**
     * 感叹号Toast
     */
    public static void showNoticeToast(String info) {
        DggToastUtils.showShort(R.mipmap.img_toast_tishi, info);
    }

    /**
     * 错误toast
     */
    public static void showErrorToast(String info) {
        DggToastUtils.showShort(R.mipmap.img_toast_shibai, info);
    }
}
