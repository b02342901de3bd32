/*
 * JSON model of one logger: its name, whether it also uses parent handlers, its level and the
 * names of its handlers. The constructor accepts any of these missing, but every getter throws
 * IllegalStateException for a missing one. Absence is therefore caught only when a value is read,
 * for example during serialization or in LoggerConfigMapper.toLoggerConfig.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class LoggerDto {

    @Nullable
    String name;
    @Nullable
    Boolean useParentHandlers;
    @Nullable
    LogLevelDto level;
    @Nullable
    List<String> handlers;

    /**
     * The hyphenated JSON key 'use-parent-handlers' fills useParentHandlers, and the getter writes
     * it back under the same key.
     */
    @JsonCreator
    public LoggerDto(@JsonProperty("name") @Nullable String name,
                     @JsonProperty("use-parent-handlers") @Nullable Boolean useParentHandlers,
                     @JsonProperty("level") @Nullable LogLevelDto level,
                     @JsonProperty("handlers") @Nullable List<String> handlers) {
        this.name = name;
        this.useParentHandlers = useParentHandlers;
        this.level = level;
        this.handlers = handlers;
    }

    @Nonnull
    @JsonGetter("name")
    public String getName() {
        if (name == null) {
            throw new IllegalStateException("name is null but it cannot.");
        }
        return name;
    }

    @Nonnull
    @JsonGetter("use-parent-handlers")
    public Boolean getUseParentHandlers() {
        if (useParentHandlers == null) {
            throw new IllegalStateException("useParentHandlers is null but it cannot.");
        }
        return useParentHandlers;
    }

    @Nonnull
    @JsonGetter("level")
    public LogLevelDto getLevel() {
        if (level == null) {
            throw new IllegalStateException("level is null but it cannot.");
        }
        return level;
    }

    /**
     * Entries are handler names, which LoggerConfigMapper resolves against the handler configs;
     * the stored list itself is returned.
     */
    @Nonnull
    @JsonGetter("handlers")
    public List<String> getHandlers() {
        if (handlers == null) {
            throw new IllegalStateException("handlers is null but it cannot.");
        }
        return handlers;
    }
}
