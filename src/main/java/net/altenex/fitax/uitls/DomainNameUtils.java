/*
 * Keeps a system code per key in a static map and uses it to pick between two base URLs, one pair
 * for login and one for electronic requests. A stored code containing "-market" selects the MACK
 * variant, and a missing key or any other code selects the default. For example, after
 * changDomainName("a", "x-market"), getDomainName("a") returns BASE_URL_MACK.
 */
package net.altenex.fitax.uitls;

import java.util.HashMap;
import java.util.Map;

import net.altenex.fitax.net.ConstantUrl;

public class DomainNameUtils {
    private static Map<String, String> changDomainName = new HashMap<>();

    public static String getDomainName(String key) {
        if (changDomainName.get(key) == null) {
            return ConstantUrl.BASE_URL_LOGIN;
        } else {
            return changDomainName.get(key).contains("-market") ? ConstantUrl.BASE_URL_MACK : ConstantUrl.BASE_URL_LOGIN;
        }

    }

    public static String getDomainElEName(String key) {

        if (changDomainName.get(key) == null) {
            return ConstantUrl.BASE_URL_ELECTRONIC;
        } else {
            return changDomainName.get(key).contains("-market") ? ConstantUrl.BASE_URL_ELECTRONIC_MACK :
                    ConstantUrl.BASE_URL_ELECTRONIC;
        }

    }

    public static void changDomainName(String key, String sysCode) {
        // A later call with the same key replaces the earlier code.
        changDomainName.put(key, sysCode);
    }
}
