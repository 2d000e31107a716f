/*
 * Passes the source path, maxSize and output path to OpenCVUtil.disposeImage, returning 1 when it
 * returns true and -1 when it returns false.
 */
package com.image.compress;

import com.biz.core.utils.OpenCVUtil;

public class JpegCompress {

    public static int compress(String sourceImagePath, int maxSize, int quality,String path) {
        return OpenCVUtil.disposeImage(sourceImagePath, maxSize, path) ? 1 : -1;
    }

}
