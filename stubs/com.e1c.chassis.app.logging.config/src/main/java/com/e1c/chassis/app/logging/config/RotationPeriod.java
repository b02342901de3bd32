/*
 * Stand-in for the maker's logging config module, which can't be had here: the config beans,
 * written from the config web app's calls.
 */
package com.e1c.chassis.app.logging.config;

/**
 * How often a log file is rotated.
 */
public enum RotationPeriod {
	DAILY,
	HOURLY,
	NEVER
}
