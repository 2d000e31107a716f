package com.biz.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写。用户名、密码和令牌存在 "biz_user" 文件中。
 */
public class PreferenceHelper {

    private static final String FILE_USER = "biz_user";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_PWD = "user_pwd";
    private static final String KEY_TOKEN = "token";

    private static SharedPreferences sp(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void write(Context context, String fileName, String key, String value) {
        sp(context, fileName).edit().putString(key, value).apply();
    }

    public static void write(Context context, String fileName, String key, boolean value) {
        sp(context, fileName).edit().putBoolean(key, value).apply();
    }

    public static String readString(Context context, String fileName, String key, String defValue) {
        return sp(context, fileName).getString(key, defValue);
    }

    public static boolean readBoolean(Context context, String fileName, String key, boolean defValue) {
        return sp(context, fileName).getBoolean(key, defValue);
    }

    public static void remove(Context context, String fileName, String key) {
        sp(context, fileName).edit().remove(key).apply();
    }

    public static void writeUserName(Context context, String userName) {
        write(context, FILE_USER, KEY_USER_NAME, userName);
    }

    public static String readUserName(Context context, String defValue) {
        return readString(context, FILE_USER, KEY_USER_NAME, defValue);
    }

    public static void writeUserPwd(Context context, String pwd) {
        write(context, FILE_USER, KEY_USER_PWD, pwd);
    }

    public static String readUserPwd(Context context, String defValue) {
        return readString(context, FILE_USER, KEY_USER_PWD, defValue);
    }

    public static void writeToken(Context context, String token) {
        write(context, FILE_USER, KEY_TOKEN, token);
    }

    public static String readToken(Context context, String defValue) {
        return readString(context, FILE_USER, KEY_TOKEN, defValue);
    }
}
