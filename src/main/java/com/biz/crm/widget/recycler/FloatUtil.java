package com.biz.crm.widget.recycler;

public class FloatUtil {
    private static final float EPSILON = 1e-8F;

    /**
     * 实例化
     */
    public FloatUtil() {
    }

    /**
     * 比较两个float型数字，相差不大于0.00000001f(1e-8F)时，返回true，否则返回false
     *
     * @param float1 The first float.
     * @param float2 The second float.
     * @return True if the difference between the two float values is less
     * than or equal to {@link #EPSILON}
     */
    public static boolean compareFloats(final float float1, final float float2) {
        // The bound is inclusive, so values exactly 1e-8 apart count as equal, while NaN never
        // does.
        return Math.abs(float1 - float2) <= EPSILON;
    }
}
