package com.e1c.g5rt.server.config.webapp.internal.dto;

/**
 * DTO to represent a format of a timestamp (that is returned in a record).
 *
 */
public enum  TimestampFormat {
	DATETIME,
	TIME
}
