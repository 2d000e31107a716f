// Stand-in for the small-video-record library's JianXiCamera (com.mabeijianxi), which no Maven
// registry here serves. It keeps the folder the recorder writes its videos to.
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

public class JianXiCamera {

    private static String sVideoCachePath;

    public static void setVideoCachePath(String path) {
        sVideoCachePath = path;
    }

    public static String getVideoCachePath() {
        return sVideoCachePath;
    }

    /**
     * Creates the video folder. The stand-in has no encoder, so there is nothing to log and
     * isDebug / logPath are not used.
     */
    public static void initialize(boolean isDebug, String logPath) {
        if (sVideoCachePath != null) {
            new File(sVideoCachePath).mkdirs();
        }
    }
}
