package com.altenex.wallet.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.regex.Pattern;

/**
 * Text helpers of the wallet: amounts in yuan (kept as strings, computed with BigDecimal) and the
 * ID card number check.
 */
public class StringUtils {

    /**
     * 15 digits (first generation), or 17 digits and a check character (second generation).
     */
    private static final Pattern ID_CARD_15 = Pattern.compile("^[1-9]\\d{7}(0\\d|1[0-2])([0-2]\\d|3[01])\\d{3}$");
    /**
     * The birth part allows years 1800 to 2099, months 00 to 12 and days 00 to 31.
     */
    private static final Pattern ID_CARD_18 = Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0\\d|1[0-2])([0-2]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * The weighted sum mod 11 indexes this string: a sum of 13 gives 13 % 11 = 2, so the check
     * character must be 'X'.
     */
    private static final String ID_CARD_CHECKS = "10X98765432";

    /**
     * True when the text has at least one character.
     */
    public static boolean isNoEmpty(String text) {
        // TextUtils.isEmpty treats null as empty, so null gives false.
        return !TextUtils.isEmpty(text);
    }

    /**
     * An amount in yuan with two decimals, cut (not rounded) after the second: "12" gives "12.00",
     * "12.5" gives "12.50", "0.129" gives "0.12". An empty text or one that is no number gives
     * "0.00".
     */
    public static String getMoneyForYuan(String money) {
        return toYuan(toDecimal(money));
    }

    /**
     * money minus sub, in yuan with two decimals: ("100", "0.5") gives "99.50". An empty text or
     * one that is no number counts as 0.
     */
    public static String getMoneySub(String money, String sub) {
        return toYuan(toDecimal(money).subtract(toDecimal(sub)));
    }

    /**
     * True when input is more than money, i.e. money minus input is below 0 (an amount over the
     * balance). An empty text or one that is no number counts as 0.
     */
    public static boolean companyMoneySub(String money, String input) {
        // ("100", "100.01") gives true, while equal amounts give false.
        return toDecimal(money).subtract(toDecimal(input)).signum() < 0;
    }

    /**
     * True when both amounts are the same number ("12" and "12.00" are).
     */
    public static boolean companyMoneyEqe(String money, String input) {
        return toDecimal(money).compareTo(toDecimal(input)) == 0;
    }

    /**
     * Checks the form of a mainland ID card number: 15 digits with a plausible birth month and
     * day, or 18 characters whose last one is the check character of the first 17 (ISO 7064
     * mod 11-2; 'x' counts as 'X').
     */
    public static boolean isIDCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return false;
        }
        if (idCard.length() == 15) {
            return ID_CARD_15.matcher(idCard).matches();
        }
        if (idCard.length() != 18 || !ID_CARD_18.matcher(idCard).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // This is safe because the pattern allows only digits in the first 17 places.
            sum += (idCard.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        return Character.toUpperCase(idCard.charAt(17)) == ID_CARD_CHECKS.charAt(sum % 11);
    }

    private static BigDecimal toDecimal(String money) {
        if (TextUtils.isEmpty(money)) {
            // null and "" count as 0, so the amount helpers never throw on bad text.
            return BigDecimal.ZERO;
        }
        try {
            // Surrounding spaces are trimmed, so " 12.5 " parses as 12.5.
            return new BigDecimal(money.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String toYuan(BigDecimal money) {
        // DOWN cuts toward zero for negatives as well: -0.129 gives "-0.12".
        return money.setScale(2, RoundingMode.DOWN).toPlainString();
    }
}
