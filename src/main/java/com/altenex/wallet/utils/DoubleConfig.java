/*
 * Configures a two-entry password dialog. Fluent setters store the title and two notice texts, and
 * return this so calls can be chained. getType reports TYPE_DOUBLE, and the listener holds the
 * callback for a finished password.
 */
package com.altenex.wallet.utils;

import com.altenex.wallet.dialog.BankPasswordDialogFragment;

public class DoubleConfig implements PassWordConfig {
    private OnDoublePasswordListener onDoublePasswordListener;
    private String title;
    private String noticeTitle;
    private String noticeDouble;

    public String getTitle() {
        return title;
    }

    public DoubleConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public DoubleConfig setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
        return this;
    }

    public String getNoticeDouble() {
        return noticeDouble;
    }

    public DoubleConfig setNoticeDouble(String noticeDouble) {
        this.noticeDouble = noticeDouble;
        return this;
    }

    public OnDoublePasswordListener getOnDoublePasswordListener() {
        return onDoublePasswordListener;
    }

    @Override
    public String getType() {
        // Callers that hold only a PassWordConfig check this value to tell this class apart from
        // SingleConfig.
        return TYPE_DOUBLE;
    }

    public DoubleConfig setDoublePasswordListener(OnDoublePasswordListener onDoublePasswordListener) {
        this.onDoublePasswordListener = onDoublePasswordListener;
        return this;
    }

    /**
     * The listener receives the completed password together with the BankPasswordDialogFragment
     * that collected it, so the handler can act on that dialog.
     */
    public interface OnDoublePasswordListener{
        void onPasswordFull(String password, BankPasswordDialogFragment fragment);
    }
}
