package com.altenex.wallet.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * Input filter of an amount field: digits and one decimal point, at most
 * {@link #setDecimalLength(int)} decimals and a value not above {@link #setMaxValue(double)}.
 * A typed point at the start becomes "0."; a second leading zero ("00") is refused. An edit that
 * would break a rule is refused as a whole (the text stays as it was); deletions are always taken.
 */
public class MoneyInputFilter implements InputFilter {

    private int decimalLength = 2;
    private double maxValue = Double.MAX_VALUE;

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String insert = source.subSequence(start, end).toString();
        if (insert.isEmpty()) {
            // deletion
            return null;
        }
        // This applies only when the point replaces the whole text, as in an empty field or a full
        // selection. A point typed before existing digits is refused below.
        if (".".equals(insert) && dstart == 0 && dest.length() == dend) {
            insert = "0.";
        }
        String result = dest.subSequence(0, dstart) + insert + dest.subSequence(dend, dest.length());
        // The rules are checked on the text as it would read after the edit: "12", "0.5" and "05"
        // pass, while "1.2.3" and "00" fail.
        if (!result.matches("\\d*(\\.\\d*)?") || result.startsWith(".") || result.startsWith("00")) {
            return "";
        }
        int point = result.indexOf('.');
        // With decimalLength 2, "1.23" passes and "1.234" is refused because it has three digits
        // after the point.
        if (point >= 0 && result.length() - point - 1 > decimalLength) {
            return "";
        }
        // A trailing point is cut, so "12." is compared as 12.
        String number = result.endsWith(".") ? result.substring(0, result.length() - 1) : result;
        if (!number.isEmpty() && new BigDecimal(number).compareTo(BigDecimal.valueOf(maxValue)) > 0) {
            return "";
        }
        // null keeps the typed text. Only the "." to "0." rewrite returns a replacement.
        return insert.equals(source.subSequence(start, end).toString()) ? null : insert;
    }
}
