/*
 * Configures a one-entry password dialog. Chained setters store the title and notice text, getType
 * reports TYPE_SINGE, and the listener receives the full password.
 */
package com.altenex.wallet.utils;

import com.altenex.wallet.dialog.BankPasswordDialogFragment;

public class SingleConfig  implements PassWordConfig{
    private OnSinglePasswordListener onSinglePasswordLisenter;
    private String title;
    private String noticeTitle;

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public SingleConfig setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
        return this;
    }

    @Override
    public String getType() {
        return TYPE_SINGE;
    }

    public OnSinglePasswordListener getOnSinglePasswordLisenter() {
        return onSinglePasswordLisenter;
    }

    public String getTitle() {
        return title;
    }

    public SingleConfig setTitle(String title){
        this.title = title;
        return this;
    }

    public SingleConfig setSinglePasswordListener(OnSinglePasswordListener onSinglePasswordLisenter) {
        this.onSinglePasswordLisenter = onSinglePasswordLisenter;
        return this;
    }

    public interface OnSinglePasswordListener {

        /**
         * The entered password is passed along with the BankPasswordDialogFragment that collected
         * it, so the handler can act on that dialog.
         */
        void onPasswordFull(String pwd, BankPasswordDialogFragment dialog);
    }
}
