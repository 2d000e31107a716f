// Stand-in for the small-video-record library's FileUtils (com.mabeijianxi), which no Maven
// registry here serves.
package com.mabeijianxi.smallvideorecord2;

import java.io.File;

public class FileUtils {

    /**
     * Size in bytes of the file at the path; 0 when it does not exist or the path is empty.
     */
    public static long getFileSize(String path) {
        if (path == null || path.isEmpty()) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }
}
