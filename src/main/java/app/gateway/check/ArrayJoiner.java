package app.gateway.check;

public class ArrayJoiner {

    public static String join(String[] a) {
        return joinWithSeparator(a, ",");
    }

    public static String joinWithSeparator(String[] a, String sep) {
        if (a == null || a.length < 1)
            return "";
        if (sep == null)
            sep = ",";
        StringBuilder sb = new StringBuilder();
        int i = 0;
        int m = a.length - 1;
        for (; i < a.length; i++) {
            sb.append(a[i]);
            if (i < m)
                sb.append(sep);
        }
        return sb.toString();
    }
}
