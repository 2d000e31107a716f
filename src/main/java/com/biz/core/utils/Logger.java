package com.biz.core.utils;

import android.util.Log;

import com.biz.core.Configuration;

import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Level;

/**
 * Sends each message to logcat and/or log4j, filtered by a per-name level from Configuration.
 */
public class Logger {
    private static Map<String, Logger> loggerMap;
    private static Map<String, Level> loggerLevelMap;
    private static Level defaultLevel;

    static {
        loggerMap = new ConcurrentHashMap<>();
        loggerLevelMap = new ConcurrentHashMap<>();
        // Per-logger levels come from keys "log.level.<name>", e.g. "log.level.com.biz.Foo" sets
        // the level for "com.biz.Foo". Unlisted names use log.rootLevel.
        defaultLevel = Level.toLevel(Configuration.get("log.rootLevel", "DEBUG"));
        Enumeration<String> logKeys = Configuration.keysLike("log.level.");
        // 10, the length of "log.level.".
        int prefixLen = "log.level.".length();
        while (logKeys.hasMoreElements()) {
            String logKey = logKeys.nextElement();
            loggerLevelMap.put(logKey.substring(prefixLen), Level.toLevel(Configuration.get(logKey, "DEBUG")));
        }
    }

    private final String tag;
    private boolean useLogCat;
    private boolean useLog4j;
    private Level level;
    org.apache.log4j.Logger log4jLogger;

    public Logger forceLogging() {
        useLogCat = true;
        useLog4j = true;
        return this;
    }

    public Logger(String loggerName) {
        this.tag = loggerName;
        this.level = loggerLevelMap.get(loggerName);
        this.level = this.level == null ? defaultLevel : this.level;
        log4jLogger = org.apache.log4j.Logger.getLogger(loggerName);
        // Both outputs are off unless configured. forceLogging turns both on for this instance.
        useLogCat = Configuration.getBoolean("log.logcat");
        useLog4j = Configuration.getBoolean("log.log4j");
    }

    /**
     * Both overloads share one cache keyed by name. Concurrent first calls may each build a
     * Logger, and the map keeps the last one put.
     */
    public static Logger getLogger(Class<?> clz) {
        Logger logger = loggerMap.get(clz.getCanonicalName());
        if (logger == null) {
            logger = new Logger(clz.getCanonicalName());
            loggerMap.put(clz.getCanonicalName(), logger);
        }
        return logger;
    }

    public static Logger getLogger(String name) {
        Logger logger = loggerMap.get(name);
        if (logger == null) {
            logger = new Logger(name);
            loggerMap.put(name, logger);
        }
        return logger;
    }


    public void d(String msg) {
        // Passes when the configured level is DEBUG or lower. With INFO, d and v are dropped while
        // i, w and e pass.
        if (Level.DEBUG.isGreaterOrEqual(level)) {
            if (this.useLogCat) {
                Log.d(this.tag, msg);
            }
            if (this.useLog4j) {
                log4jLogger.debug(msg);
            }
        }
    }


    /**
     * Verbose shares the DEBUG threshold and goes to log4j as debug.
     */
    public void v(String msg) {
        if (Level.DEBUG.isGreaterOrEqual(level)) {
            if (this.useLogCat) {
                Log.v(this.tag, msg);
            }
            if (this.useLog4j) {
                log4jLogger.debug(msg);
            }
        }
    }


    public void i(String msg) {
        if (Level.INFO.isGreaterOrEqual(level)) {
            if (this.useLogCat) {
                Log.i(this.tag, msg);
            }
            if (this.useLog4j) {
                log4jLogger.info(msg);
            }
        }
    }


    public void w(String msg) {
        if (Level.WARN.isGreaterOrEqual(level)) {
            if (this.useLogCat) {
                Log.w(this.tag, msg);
            }
            if (this.useLog4j) {
                log4jLogger.warn(msg);
            }
        }
    }


    public void e(String msg) {
        if (Level.ERROR.isGreaterOrEqual(level)) {
            if (this.useLogCat) {
                Log.e(this.tag, msg);
            }
            if (this.useLog4j) {
                log4jLogger.error(msg);
            }
        }
    }


    public void d(String msg, Throwable tx) {
        if (Level.DEBUG.isGreaterOrEqual(level)) {
            if (this.useLogCat) {
                Log.d(this.tag, msg, tx);
            }
            if (this.useLog4j) {
                log4jLogger.debug(msg, tx);
            }
        }
    }


    public void v(String msg, Throwable tx) {
        if (Level.DEBUG.isGreaterOrEqual(level)) {
            if (this.useLogCat) {
                Log.v(this.tag, msg, tx);
            }
            if (this.useLog4j) {
                log4jLogger.debug(msg, tx);
            }
        }
    }


    public void i(String msg, Throwable tx) {
        if (Level.INFO.isGreaterOrEqual(level)) {
            if (this.useLogCat) {
                Log.i(this.tag, msg, tx);
            }
            if (this.useLog4j) {
                log4jLogger.info(msg, tx);
            }
        }
    }


    public void w(String msg, Throwable tx) {
        if (Level.WARN.isGreaterOrEqual(level)) {
            if (this.useLogCat) {
                Log.w(this.tag, msg, tx);
            }
            if (this.useLog4j) {
                log4jLogger.warn(msg, tx);
            }
        }
    }


    public void e(String msg, Throwable tx) {
        if (Level.ERROR.isGreaterOrEqual(level)) {
            if (this.useLogCat) {
                Log.e(this.tag, msg, tx);
            }
            if (this.useLog4j) {
                log4jLogger.error(msg, tx);
            }
        }
    }
}
