package com.biz.core.utils;

/**
 * 密码规则校验
 */
public class PwdCheckUtil {

    /**
     * True when the password holds at least one letter and one digit and nothing but letters and
     * digits.
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]+$");
    }
}
