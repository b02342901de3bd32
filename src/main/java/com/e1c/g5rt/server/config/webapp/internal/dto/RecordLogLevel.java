/*
 * Three values allowed for the "log-level" setting of RecordFormatDto.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

public enum RecordLogLevel {
    FULL,
    INITIAL,
    INITIAL_WITH_EXCLAMATION_MARK;
}
