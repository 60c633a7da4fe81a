/*
 * Joins a string array into one string with a separator between elements; join always uses a
 * comma.
 */
package app.gateway.check;

public class ArrayJoiner {

    public static String join(String[] parts) {
        return joinWithSeparator(parts, ",");
    }

    public static String joinWithSeparator(String[] parts, String sep) {
        if (parts == null || parts.length < 1)
            return "";
        if (sep == null)
            sep = ",";
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int last = parts.length - 1;
        for (; i < parts.length; i++) {
            sb.append(parts[i]);
            // No separator follows the last element, so {"a","b"} gives "a,b".
            if (i < last)
                sb.append(sep);
        }
        return sb.toString();
    }
}
