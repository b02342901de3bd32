/*
 * Stand-in for the maker's logging config module, which can't be had here: the config beans,
 * written from the config web app's calls.
 */
package com.e1c.chassis.app.logging.config;

/**
 * How a handler writes the parts of a record.
 */
public class RecordFormatConfig {

	private DateFormat dateFormat;
	private LogLevel logLevel;
	private String skipLoggerNamePrefix;
	private String detailFormat;

	public DateFormat getDateFormat() {
		return dateFormat;
	}

	public void setDateFormat(DateFormat dateFormat) {
		this.dateFormat = dateFormat;
	}

	public LogLevel getLogLevel() {
		return logLevel;
	}

	public void setLogLevel(LogLevel logLevel) {
		this.logLevel = logLevel;
	}

	public String getSkipLoggerNamePrefix() {
		return skipLoggerNamePrefix;
	}

	public void setSkipLoggerNamePrefix(String skipLoggerNamePrefix) {
		this.skipLoggerNamePrefix = skipLoggerNamePrefix;
	}

	public String getDetailFormat() {
		return detailFormat;
	}

	public void setDetailFormat(String detailFormat) {
		this.detailFormat = detailFormat;
	}
}
