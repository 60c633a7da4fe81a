package com.altenex.dggim.kit;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘与输入框工具.
 */
public class KeyBroadManager {

    /**
     * Closes the soft keyboard of the window that view belongs to.
     */
    public static void hideKeyboard(View view) {
        // A null view does nothing.
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Deletes what stands before the cursor, like the keyboard's delete key: an emoji (an image
     * span over its whole tag, e.g. "[微笑]") goes as a whole, otherwise one character (both
     * halves of a surrogate pair). A selection is deleted as it is.
     */
    public static void deleteChar(EditText editText) {
        Editable text = editText.getText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        // Text without a selection counts as having the cursor at its end.
        if (start < 0 || end < 0) {
            start = end = text.length();
        }
        // A selection can run backwards (start > end), hence min/max.
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
            return;
        }
        if (end == 0) {
            return;
        }
        int from = end - 1;
        // Only image spans that end exactly at the cursor count; the emoji is then removed from
        // its span start, so no part of the tag remains.
        ImageSpan[] spans = text.getSpans(end - 1, end, ImageSpan.class);
        for (ImageSpan span : spans) {
            if (text.getSpanEnd(span) == end) {
                from = Math.min(from, text.getSpanStart(span));
            }
        }
        // Steps back over a surrogate pair only when no span matched, so a single character is
        // never split.
        if (from == end - 1 && from > 0
                && Character.isLowSurrogate(text.charAt(from))
                && Character.isHighSurrogate(text.charAt(from - 1))) {
            from--;
        }
        text.delete(from, end);
    }
}
