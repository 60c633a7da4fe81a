package net.altenex.fitax.uitls;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Input rules for names: only letters, digits and Chinese characters, no spaces, symbols or
 * emoji.
 */
public class InputFilterUtils {

    private static final Pattern ALLOWED_CHAR = Pattern.compile("[a-zA-Z0-9\\u4e00-\\u9fa5]");
    private static final Pattern ALLOWED_TEXT = Pattern.compile("^[a-zA-Z0-9\\u4e00-\\u9fa5]+$");

    /**
     * Adds a filter to the field (keeping its other filters, e.g. a length limit) that drops
     * spaces and special characters as they are typed or pasted.
     */
    public static void setEditTextInhibitInputSpaChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (ALLOWED_CHAR.matcher(String.valueOf(c)).matches()) {
                        kept.append(c);
                    } else {
                        changed = true;
                    }
                }
                // null keeps the input as it is
                return changed ? kept.toString() : null;
            }
        };
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = filter;
        editText.setFilters(filters);
    }

    /**
     * Whether the text has only letters, digits and Chinese characters (no special characters).
     */
    public static boolean isChart(String text) {
        return !TextUtils.isEmpty(text) && ALLOWED_TEXT.matcher(text).matches();
    }
}
