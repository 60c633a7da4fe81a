package net.altenex.fitax.uitls;

/**
 * Small string helpers for texts shown in views and for request parameters.
 */
public class StringUtil {

    /**
     * Joins the parts as text, e.g. buildString("确定 (", 5, "S)") gives "确定 (5S)". A null part
     * adds "null", as string concatenation does.
     */
    public static String buildString(Object... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (Object part : parts) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    /**
     * True for null, empty, only-whitespace text and the text "null".
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty() || "null".equals(text.trim());
    }

    /**
     * The text, or "" instead of null, so views never show "null".
     */
    public static String preventNull(String text) {
        return text == null ? "" : text;
    }
}
