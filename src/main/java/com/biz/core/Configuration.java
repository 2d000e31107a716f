/*
 * Process-wide key/value settings held in one static Properties object shared by every caller.
 * config loads a properties stream into it, adding to or replacing the keys already there, and the
 * typed getters read from it with fallbacks, while set changes it at run time. keysLike walks the
 * keys lazily and yields only those with a given prefix, which Log4JConfiguration uses to find
 * per-logger levels.
 */
package com.biz.core;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class Configuration {

    private static String TAG = "configuration";
    /**
     * Starts empty, so every getter returns its default until config loads a stream or set stores
     * a value.
     */
    private static Properties props = new Properties();


    public final static String yesread = "yes";
    public final static String noread = "no";

    public static final String KEY_PHONEIF_YD = "phoneif.yidong";
    public static final String KEY_PHONEIF_LT = "phoneif.liantong";
    public static final String KEY_PHONEIF_DX = "phoneif.dianxin";
    public static final String KEY_POLICY = "phoneif.policy";
    public static final String KEY_LOG4J_ROOTLEVEL = "log4j.rootLevel";
    public static final String KEY_LOG_ROOTLEVEL = "log.rootLevel";
    public static final String KEY_LOG_LOGCAT = "log.logcat";
    public static final String KEY_LOG_LOG4J = "log.log4j";

    public static final String KEY_HEART_BEAT_INTERVAL = "command.hbInterval";
    public static final String KEY_HEART_BEAT_LOST_RETRY = "command.hbLostRetry";
    public static final int DEFAULT_HEART_BEAT_LOST_RETRY = 3;

    public static final String LOG_LEVEL_KEY_PREFIX = "log.level.";

    public static final String LOG4J_LEVEL_KEY_PREFIX = "log.level.";

    /**
     * 默认的日志级别
     */
    public static final String DEFAULT_LOG_LEVEL = "DEBUG";

    public static void config(InputStream configStream) {

        Log.i(TAG, "Configuration Refreshing");

        try {

            if (configStream != null) {
                // load adds or overwrites keys; keys from an earlier call that are absent from
                // this stream stay.
                props.load(configStream);

                // The properties are written back to a buffer only so the whole set can be logged.
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                props.store(baos, null);
                Log.i(TAG, baos.toString("UTF-8"));
            } else {
                Log.i(TAG, "No valid configStream, default configuration used.");
            }

            // Configuration refreshed
            Log.i(TAG, "Configuration Refreshed");

        } catch (IOException ioEx) {
            Log.w(TAG, ioEx);
        }
    }

    /**
     * Returns a lazy view over the current keys; it looks ahead one key at a time and parks the
     * match in nextValidKey, so repeated hasMoreElements calls do not skip keys. Once no key with
     * the prefix remains, nextElement returns null instead of throwing.
     */
    public static Enumeration<String> keysLike(final String pattern) {
        final Enumeration<Object> keys = props.keys();

        return new Enumeration<String>() {
            private String nextValidKey = null;

            @Override
            public boolean hasMoreElements() {
                if (nextValidKey == null) {
                    do {
                        // true if keys has more element and the key start with
                        // pattern. Or false
                        if (!keys.hasMoreElements()) {
                            return false;
                        }

                        String key = (String) keys.nextElement();
                        if (key.startsWith(pattern)) {
                            nextValidKey = key;
                            return true;
                        }
                    } while (true);
                }

                return true;
            }

            @Override
            public String nextElement() {
                if (nextValidKey == null) {
                    hasMoreElements();
                }

                String key = nextValidKey;
                // Clearing the slot makes the next hasMoreElements call scan forward again.
                nextValidKey = null;
                return key;
            }
        };
    }

    public static String get(String propertyName, String defaultValue) {
        return props.getProperty(propertyName, defaultValue);
    }

    public static String get(String propertyName) {
        return props.getProperty(propertyName);
    }

    /**
     * A null value removes the key, so later get calls fall back to their defaults.
     */
    public static void set(String propertyName, Object value) {
        if (value == null) {
            props.remove(propertyName);
        } else {
            props.setProperty(propertyName, value.toString());
        }
    }

    public static boolean getBoolean(String propertyName) {
        String v = get(propertyName);
        // Case-insensitive: "TRUE" gives true, while "yes", "1" or a missing key give false.
        return (v == null) ? false : v.toLowerCase().equals("true");
    }

    public static int getInt(String propertyName, int defVal) {
        String v = get(propertyName);
        int ret = defVal;
        if (null != v) {
            try {
                // parseInt does not trim, so " 5" as well as "abc" leave ret at defVal.
                ret = Integer.parseInt(v);
            } catch (NumberFormatException nfe) {
            }
        }
        return ret;
    }
}
