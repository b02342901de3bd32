/*
 * Stand-in for the maker's logging config module, which can't be had here: the config beans,
 * written from the config web app's calls.
 */
package com.e1c.chassis.app.logging.config;

/**
 * How a record writes its level.
 */
public enum LogLevel {
	FULL,
	INITIAL,
	INITIAL_WITH_EXCLAMATION_MARK
}
