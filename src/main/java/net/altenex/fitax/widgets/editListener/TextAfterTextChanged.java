/*
 * TextWatcher with empty defaults for beforeTextChanged and onTextChanged. That leaves
 * afterTextChanged as its one abstract method, so a lambda can implement it.
 */
package net.altenex.fitax.widgets.editListener;

import android.text.TextWatcher;

/**
 * 只关心 afterTextChanged 的 TextWatcher，可写成 lambda。
 */
public interface TextAfterTextChanged extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
