/*
 * Converts a whole logging configuration between the chassis LoggingConfig and LoggingConfigDto,
 * delegating each handler to HandlerConfigMapper and each logger to LoggerConfigMapper. Conversion
 * to the DTO is a straight mapping. Conversion back fills gaps with defaults: no handlers gives
 * one file handler, and no loggers gives a ROOT logger bound to all handlers. Handlers are built
 * before loggers because loggers resolve their handler names against that list.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nullable;
import com.e1c.chassis.app.logging.config.FileHandlerConfig;
import com.e1c.chassis.app.logging.config.Format;
import com.e1c.chassis.app.logging.config.HandlerConfig;
import com.e1c.chassis.app.logging.config.Level;
import com.e1c.chassis.app.logging.config.LoggerConfig;
import com.e1c.chassis.app.logging.config.LoggingConfig;
import com.e1c.chassis.app.logging.config.RotationConfig;
import com.e1c.chassis.app.logging.config.RotationPeriod;
import com.e1c.chassis.config.VersionedConfig;
import com.e1c.chassis.gears.bytesize.ByteSize;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public final class LoggingConfigDtoMapper {

    private LoggingConfigDtoMapper() {
    }

    /**
     * A null config gives null. Handler and logger lists are mapped in order, and an unsupported
     * handler type throws from HandlerConfigMapper.
     */
    public static LoggingConfigDto toDto(LoggingConfig config) {
        if (config == null) {
            return null;
        }

        LoggingConfigDto.HandlerDtoList handlerDtos = new LoggingConfigDto.HandlerDtoList();
        LoggingConfigDto.LoggerDtoList loggerDtos = new LoggingConfigDto.LoggerDtoList();

        config.getHandlerConfigs().stream()
                .map(HandlerConfigMapper::toHandlerDto)
                .forEach(handlerDtos::add);

        config.getLoggerConfigs().stream()
                .map(LoggerConfigMapper::toLoggerDto)
                .forEach(loggerDtos::add);

        return new LoggingConfigDto(handlerDtos, loggerDtos);
    }

    /**
     * Unwraps the config held by a VersionedConfig; a null wrapper gives null.
     */
    @Nullable
    public static LoggingConfigDto fromVersionedConfig(@Nullable VersionedConfig<LoggingConfig> config) {
        LoggingConfigDto dto = null;
        if (config != null) {
            dto = LoggingConfigDtoMapper.toDto(config.getConfig());
        }
        return dto;
    }

    public static LoggingConfig toConfig(LoggingConfigDto dto) {
        if (dto == null) {
            return null;
        }

        List<HandlerConfig> handlerConfigs = new ArrayList<>();
        // An empty handler list is replaced by the default below, so the result always has at
        // least one handler.
        if (!dto.getHandlers().isEmpty()) {
            dto.getHandlers().stream()
                    .map(HandlerConfigMapper::toHandlerConfig)
                    .forEach(handlerConfigs::add);
        } else {
            // no handlers given: fall back to a default server log file
            FileHandlerConfig handlerConfig = new FileHandlerConfig();
            handlerConfig.setName("server.log");
            handlerConfig.setLevel(Level.INFO);
            handlerConfig.setFormat(Format.TECHLOG);
            handlerConfig.setEncoding("UTF-8");
            // The path is stored as written, placeholder included; nothing here expands it.
            handlerConfig.setFile("${instance.root}/logs/server.log");
            final RotationConfig rotationConfig = new RotationConfig();
            rotationConfig.setPeriod(RotationPeriod.NEVER);
            rotationConfig.setFilesCount(10);
            // Rotation is set to period NEVER with 10 files of 10 MB each, and the queue to 1,000
            // entries.
            rotationConfig.setFileSize(ByteSize.fromMBytes(BigInteger.valueOf(10)));
            handlerConfig.setRotation(rotationConfig);
            handlerConfig.setQueueCapacity(1_000);
            handlerConfigs.add(handlerConfig);
        }

        List<LoggerConfig> loggerConfigs = new ArrayList<>();
        // Each logger resolves its handler names against handlerConfigs, including the default
        // 'server.log' handler when none were given; an unknown name throws
        // IllegalArgumentException.
        if (!dto.getLoggers().isEmpty()) {
            dto.getLoggers().stream()
                    .map(loggerDto -> LoggerConfigMapper.toLoggerConfig(loggerDto, handlerConfigs))
                    .forEach(loggerConfigs::add);
        } else {
            LoggerConfig loggerConfig = new LoggerConfig();
            loggerConfig.setName("ROOT");
            loggerConfig.setLevel(Level.INFO);
            loggerConfig.setUseParentHandlers(false);
            // The default ROOT logger gets the same list instance that the config receives below,
            // so both see the same handlers.
            loggerConfig.setHandlerConfigs(handlerConfigs);
            loggerConfigs.add(loggerConfig);
        }

        LoggingConfig config = new LoggingConfig();
        config.setLoggerConfigs(loggerConfigs);
        config.setHandlerConfigs(handlerConfigs);
        return config;
    }
}
