/*
 * JSON log levels, mapped to the chassis Level by constant name.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

public enum LogLevelDto {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR;
}
