/*
 * Stand-in for the maker's logging config module, which can't be had here: the config beans,
 * written from the config web app's calls.
 */
package com.e1c.chassis.app.logging.config;

/**
 * Format of log records.
 */
public enum Format {
	SIMPLE,
	XML,
	TECHLOG,
	TECHLOG_JSON,
	G5LOG_JSON,
	G5LOG
}
