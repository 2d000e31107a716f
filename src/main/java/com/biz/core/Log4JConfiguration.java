/*
 * Builds the log4j setup from the shared Configuration properties and applies it through
 * LogConfigurator in one configure call. It reads the logcat and file switches and patterns, the
 * root level, per-logger levels and the maximum file size, so Configuration.config must run first
 * or every value falls back to its default.
 */
package com.biz.core;

import android.os.Environment;
import android.util.Log;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;
import java.util.Enumeration;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Level;

public class Log4JConfiguration {
	private static final String keyToLogcat = "log4j.toLogCat";
	private static final String keyToFile = "log4j.toFileLog";
	private static final String keyLogcatPattern = "log4j.logcatPattern";
	private static final String keyFileLogPattern = "log4j.fileLogPattern";
	private static final String keyRootLevel = "log4j.rootLevel";
	private static final String keyLogFile = "log4j.logFile";
	private static final String keyMaxFileSize = "log4j.maxFileSize";

	private static final String TAG = "Log4JConfiguration";

	public static void configure() {

		LogConfigurator logConfigurator = new LogConfigurator();

		boolean useLogCat = Configuration.getBoolean(keyToLogcat);
		boolean useRotateFileLog = Configuration.getBoolean(keyToFile);
		String fileLogPattern = Configuration.get(keyFileLogPattern);
		String logcatPattern = Configuration.get(keyLogcatPattern);

		Log.i(TAG, "useLogCat: " + useLogCat + " useFileLog: "
				+ useRotateFileLog);

		logConfigurator.setUseLogCatAppender(useLogCat);
		if (StringUtils.isNotBlank(logcatPattern)) {
			logConfigurator.setLogCatPattern(logcatPattern);
		}

		logConfigurator.setUseFileAppender(useRotateFileLog);

		if (useRotateFileLog) {
			// The configured path is resolved relative to the external storage directory.
			File logFile = new File(Environment.getExternalStorageDirectory(),
					Configuration.get(keyLogFile, "ISales" + File.separator
							+ "isales.log"));
			// With no log4j.logFile key the file is ISales/isales.log under the external storage
			// directory.
			logConfigurator.setFileName(logFile.getAbsolutePath());
			Log.i(TAG, "LogFile: " + logFile.getAbsolutePath());
		}

		if (StringUtils.isNotBlank(fileLogPattern)) {
			logConfigurator.setFilePattern(fileLogPattern);
		}
		// log4j's Level.toLevel turns an unknown name into DEBUG, so a misspelled root level still
		// yields DEBUG.
		logConfigurator.setRootLevel(Level.toLevel(Configuration.get(
				keyRootLevel, Configuration.DEFAULT_LOG_LEVEL).trim()
				.toUpperCase()));
		// Set before the per-logger loop, so a log.level.org.apache key can still override it.
		logConfigurator.setLevel("org.apache", Level.ERROR);
		final String levelKeyPrefix = Configuration.LOG_LEVEL_KEY_PREFIX;
		Enumeration<String> levelKeys = Configuration.keysLike(levelKeyPrefix);
		String logger;
		int prefixLen = levelKeyPrefix.length();
		while (levelKeys.hasMoreElements()) {
			String levelKey = levelKeys.nextElement();
			Level level;

			// find the logger name from the configuration key: prefix + logger =
			// level
			logger = levelKey.substring(prefixLen);

			// Example: key log.level.com.biz.net with value " warn" gives logger com.biz.net at
			// WARN; an empty value becomes DEBUG.
			level = Level.toLevel(Configuration.get(levelKey, "").trim()
					.toUpperCase());
			logConfigurator.setLevel(logger, level);
			Log.i(TAG, "Logger : " + logger + " ==> " + level);
		}
		try {
			// With no maximum size key, Long.valueOf(null) throws NumberFormatException, which is
			// caught and leaves the size unset by this code; a non-numeric value is treated the
			// same way.
			logConfigurator.setMaxFileSize(Long.valueOf(Configuration
					.get(keyMaxFileSize)));
		} catch (NumberFormatException e) {
		}
		logConfigurator.configure();
	}
}
