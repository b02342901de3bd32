/*
 * Stand-in for the maker's logging config module, which can't be had here: the config beans,
 * written from the config web app's calls.
 */
package com.e1c.chassis.app.logging.config;

/**
 * Configuration of a log handler.
 */
public abstract class HandlerConfig {

	private String name;
	private Level level;
	private Format format;
	private String encoding;
	private RecordFormatConfig recordFormat;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public Format getFormat() {
		return format;
	}

	public void setFormat(Format format) {
		this.format = format;
	}

	public String getEncoding() {
		return encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public RecordFormatConfig getRecordFormat() {
		return recordFormat;
	}

	public void setRecordFormat(RecordFormatConfig recordFormat) {
		this.recordFormat = recordFormat;
	}
}
