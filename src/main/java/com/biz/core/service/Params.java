/*
 * Collects an object's non-null field values into a name-to-value map. It does this by calling,
 * through reflection, the public getter get<Field> for each field declared by the object's own
 * class. The map is kept in the public params field as well as returned, and is rebuilt on every
 * call.
 */
package com.biz.core.service;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class Params {
    private Class cl = null;
    public HashMap<String, Object> params = null;
    public String temp = null;

    public Params() {

    }

    // 把一个字符串的第一个字母大写
    public static String change(String splitString) {
        String s = null;
        if (splitString != null) {
            StringBuffer sb = new StringBuffer(splitString);
            sb.setCharAt(0, Character.toUpperCase(sb.charAt(0)));// 把第一个字母大写
            s = sb.toString();
        }

        return s;
    }

    public HashMap<String, Object> getParams(Object obj) {
        params = new HashMap<String, Object>();
        try {
            cl = Class.forName(obj.getClass().getName());
            Field[] f = cl.getDeclaredFields(); // 获得属性
            for (Field field : f) {
                field.setAccessible(true); // 设置些属性是可以访问的
                String fdname = field.getName();
                // Every declared field needs a public no-argument getter named this way; if any is
                // missing, the exception is printed and the whole call returns null, dropping
                // values already collected.
                Method metd = cl.getMethod(("get" + change(fdname)));
                Object o = metd.invoke(obj, new Object[] {});
                if (o != null) {
                    params.put(fdname, o);
                }
            }
            return params;

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return null;
    }
}
