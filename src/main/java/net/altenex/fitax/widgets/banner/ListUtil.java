/*
 * Static helpers that wrap List calls so that a null list or a bad index gives null or false, with
 * the stack trace printed, instead of an exception.
 */
package net.altenex.fitax.widgets.banner;

import java.util.List;

/**
 * List工具类，解决容器为空或下标越界的情况。
 */
public final class ListUtil {

    private ListUtil() {
    }


    /**
     * 如果列表中不包含某个元素，则加入；
     * 如果有，则不会加入。
     */
    public static <T> boolean addUniquely(List<T> list, T t) {
        // A null list or a null element returns false; contains compares with equals, so an
        // element equal to one already present is not added.
        if (list != null) {
            if (t != null && !list.contains(t)) {
                return list.add(t);
            }
        }
        return false;
    }

    /**
     * 根据下标获取元素。如果列表为空或者下标越界，则返回null。
     * 不抛出任何异常。
     */
    public static <T> T getSafely(List<T> list, int position) {
        T t = null;
        // Any Exception is caught, including the one thrown for a null list. A null result can
        // also mean the stored element itself is null.
        try {
            t = list.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 根据位置移除某个元素。如果列表为空或者下标越界，则不会移除任何元素，返回null。
     * 不抛出任何异常。
     */
    public static <T> T removeSafely(List<T> list, int position) {
        // With a List<Integer>, removeSafely(list, 3) resolves to this index overload, because an
        // int argument matches without boxing.
        T t = null;
        try {
            t = list.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 移除某个元素。如果列表为空，则不会移除任何元素，返回false。
     * 不抛出任何异常。
     */
    public static <T> boolean removeSafely(List<T> list, T t) {
        boolean result = false;
        try {
            // Removes only the first element equal to t.
            result = list.remove(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 检查List是否为空。
     * 为null或没有元素都返回true.
     */
    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
