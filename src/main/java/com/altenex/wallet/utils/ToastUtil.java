/*
 * Shows short toasts through DggToastUtils, pairing each message with a success, notice or failure
 * icon. The private constructor allows only static use.
 */
package com.altenex.wallet.utils;

import com.altenex.wallet.R;

import net.altenex.dggutil.DggToastUtils;

public class ToastUtil {
    private ToastUtil() {
    }

    /**
     * 成功
     */
    public static void showSucToast(String toast) {
        DggToastUtils.showShort(R.mipmap.img_toast_chenggong, toast);
    }

    /**
     * 提示
     */
    public static void showNoticeToast(String toast) {
        DggToastUtils.showShort(R.mipmap.img_toast_tishi, toast);
    }

    /**
     * 错误
     */
    public static void showErrorToast(String toast) {
        DggToastUtils.showShort(R.mipmap.img_toast_shibai, toast);
    }
}
