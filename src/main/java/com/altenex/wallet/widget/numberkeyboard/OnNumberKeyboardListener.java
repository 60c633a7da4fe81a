package com.altenex.wallet.widget.numberkeyboard;

/**
 * Receives the keys pressed on an {@link XNumberKeyboardView}.
 */
public interface OnNumberKeyboardListener {

    /**
     * @param keyCode the digit's character code ('0' to '9'), or
     *                {@link XNumberKeyboardView#KEYCODE_DELETE} for the delete key
     * @param insert  the digit as text; "" for the delete key
     */
    void onNumberKey(int keyCode, String insert);
}
