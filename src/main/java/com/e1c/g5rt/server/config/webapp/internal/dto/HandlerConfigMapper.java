/*
 * Converts log handler settings both ways between the chassis HandlerConfig beans and the JSON
 * DTOs, choosing the branch by runtime type. Console and file handlers are supported, and any
 * other type raises IllegalArgumentException. toHandlerDto builds a DTO in one constructor call.
 * toHandlerConfig creates a bare bean, sets the file-only fields, then fills the shared ones
 * through copyCommonFields. Enums cross between the two models by constant name.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.chassis.app.logging.config.ConsoleHandlerConfig;
import com.e1c.chassis.app.logging.config.FileHandlerConfig;
import com.e1c.chassis.app.logging.config.Format;
import com.e1c.chassis.app.logging.config.HandlerConfig;
import com.e1c.chassis.app.logging.config.Level;

public final class HandlerConfigMapper {

    private HandlerConfigMapper() {
    }

    /**
     * Format and level are converted by name through valueOf, so each must spell a LogFormat or
     * LogLevelDto constant exactly; for example, a level named INFO becomes LogLevelDto.INFO. A
     * name with no match makes valueOf throw IllegalArgumentException, and a null format or level
     * throws NullPointerException.
     */
    public static HandlerConfigDto toHandlerDto(HandlerConfig config) {
        final HandlerConfigDto handlerConfigDto;
        if (config instanceof ConsoleHandlerConfig) {
            handlerConfigDto = new ConsoleHandlerDto(
                    config.getName(),
                    LogFormat.valueOf(config.getFormat().name()),
                    config.getEncoding(),
                    LogLevelDto.valueOf(config.getLevel().getName()),
                    RecordFormatMapper.toDto(config.getRecordFormat())
            );
        } else if (config instanceof FileHandlerConfig) {
            // The cast is needed only for the file-specific getters; the common ones are read
            // through the base type.
            FileHandlerConfig cfg = (FileHandlerConfig) config;
            handlerConfigDto = new FileHandlerDto(
                    config.getName(),
                    LogFormat.valueOf(config.getFormat().name()),
                    config.getEncoding(),
                    LogLevelDto.valueOf(config.getLevel().getName()),
                    RecordFormatMapper.toDto(config.getRecordFormat()),
                    cfg.getFile(),
                    cfg.getFilePrefix(),
                    cfg.getLimit(),
                    cfg.getCount(),
                    cfg.getQueueCapacity(),
                    RotationConfigMapper.toDto(cfg.getRotation())
            );
        } else {
            throw new IllegalArgumentException("Unsupported subtype of handler config.");
        }
        return handlerConfigDto;
    }

    public static HandlerConfig toHandlerConfig(HandlerConfigDto handlerConfigDto) {
        if (handlerConfigDto instanceof ConsoleHandlerDto) {
            ConsoleHandlerConfig handlerConfig = new ConsoleHandlerConfig();
            copyCommonFields(handlerConfigDto, handlerConfig);
            return handlerConfig;
        } else if (handlerConfigDto instanceof FileHandlerDto) {
            FileHandlerDto dto = (FileHandlerDto) handlerConfigDto;
            FileHandlerConfig handlerConfig = new FileHandlerConfig();
            handlerConfig.setFile(dto.getFile());
            handlerConfig.setFilePrefix(dto.getFilePrefix());
            handlerConfig.setLimit(dto.getLimit());
            handlerConfig.setCount(dto.getCount());
            handlerConfig.setQueueCapacity(dto.getQueueCapacity());
            handlerConfig.setRotation(RotationConfigMapper.toRotationConfig(dto.getRotation()));
            copyCommonFields(handlerConfigDto, handlerConfig);
            return handlerConfig;
        } else {
            throw new IllegalArgumentException("Unsupported subtype of handler config.");
        }
    }

    private static void copyCommonFields(HandlerConfigDto handlerConfigDto, HandlerConfig handlerConfig) {
        handlerConfig.setEncoding(handlerConfigDto.getEncoding());
        // Level is read through the throwing getter, so a DTO without a level fails here with
        // IllegalStateException.
        handlerConfig.setLevel(Level.valueOf(handlerConfigDto.getLevel().name()));
        if (handlerConfigDto.getFormat() != null) {
            handlerConfig.setFormat(Format.valueOf(handlerConfigDto.getFormat().name()));
        } else {
            // A missing format defaults to G5LOG rather than staying unset.
            handlerConfig.setFormat(Format.G5LOG);
        }
        handlerConfig.setName(handlerConfigDto.getName());
        // A missing record format leaves whatever the freshly constructed bean already holds.
        if (handlerConfigDto.getRecordFormat() != null) {
            handlerConfig.setRecordFormat(RecordFormatMapper.toRecordFormatConfig(handlerConfigDto.getRecordFormat()));
        }
    }
}
