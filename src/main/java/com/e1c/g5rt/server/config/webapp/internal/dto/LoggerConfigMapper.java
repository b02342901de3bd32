/*
 * Maps a single logger between the chassis LoggerConfig and LoggerDto, returning null for null
 * input. The DTO holds handlers by name while the config holds them as objects, so the reverse
 * direction needs the handler list that was already built.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.chassis.app.logging.config.HandlerConfig;
import com.e1c.chassis.app.logging.config.Level;
import com.e1c.chassis.app.logging.config.LoggerConfig;

import java.util.List;
import java.util.stream.Collectors;

public final class LoggerConfigMapper {

    private LoggerConfigMapper() {
    }

    /**
     * Only handler names are kept; the handlers themselves are mapped separately.
     */
    public static LoggerDto toLoggerDto(LoggerConfig loggerConfig) {
        if (loggerConfig == null) {
            return null;
        }

        return new LoggerDto(
                loggerConfig.getName(),
                loggerConfig.isUseParentHandlers(),
                LogLevelDto.valueOf(loggerConfig.getLevel().name()),
                loggerConfig.getHandlerConfigs().stream()
                        .map(HandlerConfig::getName)
                        .collect(Collectors.toList())
        );
    }

    /**
     * The returned config references the very objects in handlers, not copies. Each name resolves
     * to the first handler with an equal name, so with two handlers named 'a' the second is never
     * used. An empty name list yields a logger with no handlers.
     */
    public static LoggerConfig toLoggerConfig(LoggerDto loggerDto, List<HandlerConfig> handlers) {
        if (loggerDto == null) {
            return null;
        }

        // resolve handler names to the given handler configs, whose names the validators have checked
        List<HandlerConfig> handlerConfigs = loggerDto.getHandlers().stream()
                .map(handlerName -> handlers.stream()
                        .filter(handler -> handler.getName().equals(handlerName))
                        .findFirst()
                        .orElseThrow(() ->
                                new IllegalArgumentException(
                                        "A reference to an unknown handler found in " + loggerDto.getName())))
                .collect(Collectors.toList());

        LoggerConfig loggerConfig = new LoggerConfig();
        loggerConfig.setName(loggerDto.getName());
        loggerConfig.setUseParentHandlers(loggerDto.getUseParentHandlers());
        loggerConfig.setLevel(Level.valueOf(loggerDto.getLevel().name()));
        loggerConfig.setHandlerConfigs(handlerConfigs);
        return loggerConfig;
    }
}
