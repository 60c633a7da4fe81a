package net.altenex.fitax.ui.fitax.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Text helpers of the fitax requests.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * The transport form of a request body: the UTF-8 bytes in Base64, on one line. The fitax
     * service reads the "data" value of EncodeInterceptor's wrapper back the same way. A null text
     * gives "".
     */
    public static String getEnDecodeStr(String content) {
        if (content == null) return "";
        // NO_WRAP keeps the output on one line; the default flag would insert line breaks into the
        // body.
        return Base64.encodeToString(content.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
