/*
 * Formats a distance string as kilometres with two decimals.
 */
package com.biz.core.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class FloatUtils {

    /**
     * 获取距离
     * @param deviation
     * @return
     */
    public static String getDistance(String deviation) {
        String dd;
        if (!TextUtils.isEmpty(deviation)) {
            // Non-numeric text throws NumberFormatException to the caller; e.g. "12.3456" gives
            // "12.35km", and values below 0.01, negatives included, give "0.00km".
            float distance = Float.parseFloat(deviation);
            DecimalFormat fnum = new DecimalFormat("##0.00");
            if (distance >= 0.01f) {
                dd = fnum.format(distance) + "km";
            } else {
                dd = "0.00km";
            }
        } else {
            dd = "0.00km";
        }
        return dd;
    }

}
