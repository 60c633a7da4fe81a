package net.altenex.fitax.dgghelper;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Builds styled text: colour, bold and click ranges over one string. Ranges are character
 * indexes, start inclusive and end exclusive, as in Spannable.
 */
public class RichTextHelper {

    private final SpannableStringBuilder spanString;

    /**
     * Takes the builder's instance itself, not a copy of its text and spans.
     */
    private RichTextHelper(Builder builder) {
        this.spanString = builder.spanString;
    }

    /**
     * The styled text, ready for TextView.setText.
     */
    public SpannableStringBuilder getSpanString() {
        return spanString;
    }

    /**
     * A click range. The text keeps the colour given by setForegroundSpan and is not underlined;
     * the TextView needs LinkMovementMethod for taps to arrive.
     */
    public static abstract class RTClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the link colour is never applied and the colour set by
            // setForegroundSpan stays.
            ds.setUnderlineText(false);
        }
    }

    public static class Builder {

        private final SpannableStringBuilder spanString;

        /**
         * @param content the whole text; null is taken as empty
         */
        public Builder(CharSequence content) {
            // With null taken as empty, the only valid range is (0, 0). Anything larger makes
            // setSpan throw IndexOutOfBoundsException.
            this.spanString = new SpannableStringBuilder(content == null ? "" : content);
        }

        /**
         * Colours the range [start, end).
         */
        public Builder setForegroundSpan(int start, int end, int color) {
            // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge is not coloured. For
            // example, (0, 2) on "Hello" colours "He".
            spanString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Makes the range [start, end) bold; several bold ranges can be added.
         */
        public Builder addBoldSpan(int start, int end) {
            // A new StyleSpan is made per call, so earlier bold ranges stay.
            spanString.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Makes the range [start, end) clickable.
         */
        public Builder setClickSpan(int start, int end, RTClickableSpan clickableSpan) {
            // Setting the same span object again moves it to the new range, so pass a new span for
            // each range.
            spanString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * The built helper shares the builder's text, so later builder calls still change it.
         */
        public RichTextHelper build() {
            return new RichTextHelper(this);
        }
    }
}
