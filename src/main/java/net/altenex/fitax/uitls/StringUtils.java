package net.altenex.fitax.uitls;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers: prices, phone numbers and resource strings.
 */
public class StringUtils {

    /**
     * True when the text has at least one character.
     */
    public static boolean isNoEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * A price in yuan with two decimals, rounded half up: "12.5" gives "12.50", "3" gives "3.00".
     * An empty text gives "0"; a text that is not a number is returned as it is.
     */
    public static String getMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        }
        try {
            return new BigDecimal(money.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return money;
        }
    }

    /**
     * Splits a price at its decimal point: "12.50" gives {"12", "50"}; a price without a point
     * gives one part.
     */
    public static String[] getRegexMoney(String money) {
        return (money == null ? "" : money).split("\\.");
    }

    /**
     * Hides the middle four digits of an 11-digit phone number: "13812345678" gives
     * "138****5678". Other texts are returned as they are; null gives "".
     */
    public static String mobileEncrypt(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Whether the text is a mainland mobile number (same rule as the login pages).
     */
    public static boolean isMobileNO(String phone) {
        return EfficacyUitls.isTelPhoneNumber(phone);
    }

    /**
     * The last character of the text (e.g. for a name badge); "" for an empty text.
     */
    public static String lastChar(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.substring(text.length() - 1);
    }

    /**
     * A string resource.
     */
    public static String getResString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
