package com.biz.core.utils;

import java.util.HashMap;

/**
 * Map helpers.
 */
public class Maps {

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }
}
