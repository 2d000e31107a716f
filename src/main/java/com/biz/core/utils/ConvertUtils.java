/*
 * Turns strings into Integer or into a primitive or valueOf-capable type, reading the prefixes 0x,
 * 0 and b, in any case, as hexadecimal, octal and binary. to() looks up each primitive's wrapper
 * in the static map and calls its static valueOf by reflection through commons-lang3 MethodUtils.
 * Unparseable numbers give null rather than an exception.
 */
package com.biz.core.utils;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.reflect.MethodUtils;

public class ConvertUtils {

    /**
     * Covers the eight primitive classes; void has no entry.
     */
    private static final Map<Class<?>, Class<?>> wrapperTypes = new HashMap<Class<?>, Class<?>>();

    static {
        wrapperTypes.put(boolean.class, Boolean.class);
        wrapperTypes.put(byte.class, Byte.class);
        wrapperTypes.put(short.class, Short.class);
        wrapperTypes.put(char.class, Character.class);
        wrapperTypes.put(int.class, Integer.class);
        wrapperTypes.put(long.class, Long.class);
        wrapperTypes.put(float.class, Float.class);
        wrapperTypes.put(double.class, Double.class);
    }

    /**
     * 例子："1231"、"0x222"、"01212"、"b010101010"
     * 
     * 首先根据string前缀判断进制， 如果是0x则为16进制，如果是0则为8进制，如果是b则为2进制，其他情况转换为10进制
     * 
     * @param string
     * @return 无法解析时返回null
     */
    public static Integer toInteger(String string) {
        // Needs a non-null string; lowering case lets "0X1F" parse as 31. Examples: "0x222" gives
        // 546, "01212" gives 650, "b0101" gives 5, "0" gives 0, and "-7" falls through to decimal.
        string = string.toLowerCase();

        Integer v = null;
        try {
            if (string.startsWith("0x")) {
                // 16进制的数值数据
                v = Integer.parseInt(string.substring(2), 16);
            } else if (string.startsWith("0")) {
                // 8进制的数值数据
                if (string.length() > 1) {
                    v = Integer.parseInt(string.substring(1), 8);
                } else {
                    v = 0;
                }
            } else if (string.startsWith("b")) {
                // 二进制的数值数据
                v = Integer.parseInt(string.substring(1), 2);
            } else {
                v = Integer.parseInt(string);
            }
        } catch (NumberFormatException e) {
            // not a parseable int
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    public static <T> T to(Class<T> clz, String string) {
        Object o = null;
        if (clz.isPrimitive()) {
            try {
                Class<?> numberClz = Number.class;
                Class<?> wrapperClz = wrapperTypes.get(clz);
                // Numeric wrappers use valueOf with a radix; Float and Double have no
                // valueOf(String, int), so a 0x or b prefix on them ends in NoSuchMethodException
                // and null.
                if (numberClz.isAssignableFrom(wrapperClz)) {
                    // 是Number的子类
                    // Byte、Short、Integer、Long、Float、Double
                    string = string.toLowerCase();
                    if (string.startsWith("0x")) {
                        // 16进制的数值数据
                        o = MethodUtils.invokeStaticMethod(wrapperClz, "valueOf", string.substring(2), 16);
                    } else if (string.startsWith("0") && string.length() > 1 && wrapperClz != Float.class
                            && wrapperClz != Double.class) {
                        // 8进制的数值数据
                        o = MethodUtils.invokeStaticMethod(wrapperClz, "valueOf", string.substring(1), 8);
                    } else if (string.startsWith("b")) {
                        // 二进制的数值数据
                        o = MethodUtils.invokeStaticMethod(wrapperClz, "valueOf", string.substring(1), 2);
                    } else {
                        // E.g. to(int.class, "42") gives 42, and to(double.class, "0.5") lands
                        // here because the octal branch skips Float and Double.
                        o = MethodUtils.invokeStaticMethod(wrapperClz, "valueOf", string);
                    }
                } else {
                    // Only boolean and char reach here; an empty string for char throws
                    // StringIndexOutOfBoundsException, which is not caught.
                    if (char.class == clz) {
                        // 字符
                        o = string.charAt(0);
                    } else {
                        Object wrapper = MethodUtils.invokeStaticMethod(wrapperClz, "valueOf", string);
                        // Boolean.valueOf and then booleanValue, so any text except "true" in any
                        // case gives false.
                        o = MethodUtils.invokeExactMethod(wrapper, clz.getName() + "Value", (Object[]) null);
                    }
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                o = null;
            }
        } else {
            try {
                // Works for classes with a static valueOf taking the string, such as Integer or an
                // enum; a NumberFormatException inside it arrives as InvocationTargetException.
                o = MethodUtils.invokeStaticMethod(clz, "valueOf", string);
            } catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
                // 无法通过valueOf转换时，String类型直接返回原字符串
                o = clz.isAssignableFrom(String.class) ? string : null;
            }
        }
        return (T) o;
    }

}
