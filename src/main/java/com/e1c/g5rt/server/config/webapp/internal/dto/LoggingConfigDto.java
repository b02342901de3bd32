/*
 * Root object of the logging configuration, bound from and written back to JSON with "handlers"
 * and "loggers" keys. The constructor turns a missing or null property into an empty list. Because
 * of this, validators can iterate and call isEmpty without null checks.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class LoggingConfigDto {

    @Nonnull
    HandlerDtoList handlers;

    @Nonnull
    LoggerDtoList loggers;

    @JsonCreator
    public LoggingConfigDto(@JsonProperty("handlers") @Nullable HandlerDtoList handlers,
                            @JsonProperty("loggers") @Nullable LoggerDtoList loggers) {
        // For example, the input {"loggers":[]} yields two empty lists, which LoggingSetValidator
        // accepts.
        this.handlers = handlers != null ? handlers : new HandlerDtoList();
        this.loggers = loggers != null ? loggers : new LoggerDtoList();
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    @Nonnull
    @JsonGetter("handlers")
    public HandlerDtoList getHandlers() {
        return handlers;
    }

    @Nonnull
    @JsonGetter("loggers")
    public LoggerDtoList getLoggers() {
        return loggers;
    }

    /**
     * Named non-generic subclasses fix the element type of each list in a concrete class.
     */
    public static class HandlerDtoList extends ArrayList<HandlerConfigDto> {

    }

    public static class LoggerDtoList extends ArrayList<LoggerDto> {

    }
}
