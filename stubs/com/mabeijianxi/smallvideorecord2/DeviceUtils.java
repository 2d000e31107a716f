// Stand-in for the small-video-record library's DeviceUtils (com.mabeijianxi), which no Maven
// registry here serves.
package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

public class DeviceUtils {

    /**
     * Whether the device is made by ZTE.
     */
    public static boolean isZte() {
        return "zte".equalsIgnoreCase(Build.MANUFACTURER) || "zte".equalsIgnoreCase(Build.BRAND);
    }
}
