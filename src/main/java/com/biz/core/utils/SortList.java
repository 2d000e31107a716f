package com.biz.core.utils;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 按元素某个无参方法的返回值排序，如 Sort(list, "getSort", "asc")。
 */
public class SortList<E> {

    /**
     * order "desc" sorts descending, anything else ascending. Values are compared as Comparable,
     * null first; a method that cannot be called leaves the order unchanged.
     */
    public void Sort(List<E> list, final String method, final String order) {
        final int sign = "desc".equalsIgnoreCase(order) ? -1 : 1;
        Collections.sort(list, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E left, E right) {
                try {
                    Method m1 = left.getClass().getMethod(method);
                    Method m2 = right.getClass().getMethod(method);
                    Comparable<Object> v1 = (Comparable<Object>) m1.invoke(left);
                    Object v2 = m2.invoke(right);
                    int result;
                    if (v1 == null || v2 == null) {
                        result = v1 == v2 ? 0 : (v1 == null ? -1 : 1);
                    } else {
                        result = v1.compareTo(v2);
                    }
                    return sign * result;
                } catch (Exception e) {
                    return 0;
                }
            }
        });
    }
}
