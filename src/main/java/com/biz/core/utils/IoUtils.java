package com.biz.core.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * IO helpers.
 */
public class IoUtils {

    /**
     * Closes quietly; null is ignored.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
