package com.altenex.library.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Gateway signing for {@link com.altenex.library.interceptor.HeaderInterceptor}: each method returns
 * the headers a request must carry, which are the common headers plus a nonce and a signature.
 * <p>
 * The signature "X-Req-Sign" is the lower-case hex SHA-256 of
 * {@code <canonical content> + "\n" + <X-Req-Date header> + "\n" + <X-Req-Nonce>}, where the
 * canonical content of a GET is its query parameters sorted by name and joined as
 * {@code a=1&b=2} (values as decoded by the caller), and that of a POST is its body text.
 * With no common headers the result is empty, and the request goes out unsigned.
 */
public class AttestationUtils {

    private static final String HEADER_DATE = "X-Req-Date";
    private static final String HEADER_NONCE = "X-Req-Nonce";
    private static final String HEADER_SIGN = "X-Req-Sign";

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Headers for a GET (or any request signed by its URL).
     *
     * @param url     the decoded request URL
     * @param headers the common headers
     */
    public static Map<String, String> doGetByGateway(String url, Map<String, String> headers) {
        return sign(canonicalQuery(url), headers);
    }

    /**
     * Headers for a POST with a text body.
     *
     * @param headers the common headers
     * @param body    the body text, e.g. JSON
     */
    public static Map<String, String> doPostJsonByGateway(Map<String, String> headers, String body) {
        return sign(body == null ? "" : body, headers);
    }

    private static Map<String, String> sign(String content, Map<String, String> headers) {
        // A new map, so the caller's common headers are left unchanged.
        Map<String, String> result = new HashMap<>();
        if (headers == null || headers.isEmpty()) {
            return result;
        }
        result.putAll(headers);
        // The date comes from the common headers, so X-Req-Date must be among them. When it is
        // missing, "" is signed in its place.
        String date = headers.get(HEADER_DATE);
        // A random UUID without dashes: 32 hex characters, new for every request.
        String nonce = UUID.randomUUID().toString().replace("-", "");
        result.put(HEADER_NONCE, nonce);
        // For example, "?b=2&a=1" with date D and nonce N signs "a=1&b=2\nD\nN".
        result.put(HEADER_SIGN, sha256(content + "\n" + (date == null ? "" : date) + "\n" + nonce));
        return result;
    }

    /**
     * The query of the URL, parameters sorted by name; "" when there is none.
     */
    private static String canonicalQuery(String url) {
        if (url == null) {
            return "";
        }
        int start = url.indexOf('?');
        // A URL ending in "?" counts as having no query.
        if (start < 0 || start == url.length() - 1) {
            return "";
        }
        // A "#fragment" is not part of the signed query.
        int end = url.indexOf('#', start);
        String query = end < 0 ? url.substring(start + 1) : url.substring(start + 1, end);
        // TreeMap sorts by String order (UTF-16 code units), so "B" comes before "a". With a
        // repeated name, the last value wins.
        TreeMap<String, String> params = new TreeMap<>();
        for (String pair : query.split("&")) {
            // Skips the empty pieces from "&&" or a trailing "&".
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                // A bare name such as "flag" is signed as "flag=".
                params.put(pair, "");
            } else {
                // The split is at the first '=', so "t=a=b" keeps the value "a=b".
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(UTF8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask makes negative bytes print as two hex digits, so the 32 bytes give 64
                // characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has SHA-256.
            throw new IllegalStateException(e);
        }
    }
}
