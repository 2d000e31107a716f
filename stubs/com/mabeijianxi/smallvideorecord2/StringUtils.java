// Stand-in for the small-video-record library's StringUtils (com.mabeijianxi), which no Maven
// registry here serves.
package com.mabeijianxi.smallvideorecord2;

public class StringUtils {

    /**
     * Joins the elements with the separator between them; null gives "".
     */
    public static String join(Iterable<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        if (items != null) {
            for (Object item : items) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(item);
            }
        }
        return sb.toString();
    }
}
