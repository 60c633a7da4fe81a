/*
 * TextWatcher with empty defaults for beforeTextChanged and afterTextChanged. That leaves
 * onTextChanged as its one abstract method, so a lambda can implement it.
 */
package net.altenex.fitax.widgets.editListener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 关心 onTextChanged 的 TextWatcher；beforeTextChanged 和 afterTextChanged 默认不处理。
 */
public interface TextOnTextChanged extends TextWatcher {

    @Override
    default void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    default void afterTextChanged(Editable s) {
    }
}
