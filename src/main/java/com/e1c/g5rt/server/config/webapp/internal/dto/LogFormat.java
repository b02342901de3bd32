package com.e1c.g5rt.server.config.webapp.internal.dto;

/**
 * DTO to represent log formats.
 *
 */
public enum LogFormat {
	SIMPLE,
	XML,
	TECHLOG,
	TECHLOG_JSON,
	G5LOG_JSON,
	G5LOG
}
