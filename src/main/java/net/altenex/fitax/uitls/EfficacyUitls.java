package net.altenex.fitax.uitls;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks of user input before it is sent.
 */
public class EfficacyUitls {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern TEL_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Whether the text is a mainland mobile number (spaces around it are ignored).
     */
    public static boolean isTelPhoneNumber(String phone) {
        // Only the trimmed text is checked; the argument keeps its spaces.
        return !TextUtils.isEmpty(phone) && TEL_PHONE.matcher(phone.trim()).matches();
    }
}
