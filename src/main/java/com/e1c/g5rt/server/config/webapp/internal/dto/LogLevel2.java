package com.e1c.g5rt.server.config.webapp.internal.dto;

public enum LogLevel2 {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR;
}
