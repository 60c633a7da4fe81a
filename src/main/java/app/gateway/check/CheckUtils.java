/*
 * Static checks on string and file arrays that return true as soon as any element fails, and also
 * when the array is null or empty.
 */
package app.gateway.check;

import java.io.File;

public class CheckUtils {

    //===============Check==================//

    /**
     * 检查数组中的每一个字符串是否为空字符串，只要有一个为空的字符串
     * 就返回true；数组为空时也返回true。
     *
     * @param array  给定的字符串数组
     * @return 返回存在空字符串的结果。
     */
    public static boolean hasEmptyString(String[] array) {
        if (array == null || array.length < 1)
            return true;
        for (String str : array) {
            if (isEmpty(str))
                return true;
        }
        return false;
    }

    public static boolean hasInvalidFile(File[] array) {
        if (array == null || array.length < 1)
            return true;
        for (File file : array) {
            // A file fails when it is null, does not exist, or is a directory, so only existing
            // non-directory paths pass.
            if (file == null
                    || !file.exists()
                    || file.isDirectory())
                return true;
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() < 1 ;
    }
}
