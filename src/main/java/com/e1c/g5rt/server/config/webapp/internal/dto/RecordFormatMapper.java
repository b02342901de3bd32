/*
 * Converts logging record-format settings between the configuration model and the web DTO in both
 * directions, matching enum constants by their names. Going to the config, a missing date format
 * or log level gets a default; going to the DTO, values are carried over without defaults.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.chassis.app.logging.config.DateFormat;
import com.e1c.chassis.app.logging.config.LogLevel;
import com.e1c.chassis.app.logging.config.RecordFormatConfig;

/**
 * Маппер для преобразования объектов record-format
 */
public final class RecordFormatMapper {

  private RecordFormatMapper() {}

  /**
   * Преобразует RecordFormatConfig в RecordFormatDto
   *
   * @param config RecordFormatConfig
   * @return RecordFormatDto
   */
  public static RecordFormatDto toDto(RecordFormatConfig config) {
    if (config == null) {
      return null;
    }

    return new RecordFormatDto(
        TimestampFormat.valueOf(config.getDateFormat().name()),
        RecordLogLevel.valueOf(config.getLogLevel().name()),
        config.getSkipLoggerNamePrefix(),
        config.getDetailFormat());
  }

  /**
   * Преобразует RecordFormatDto в RecordFormatConfig
   *
   * @param dto RecordFormatDto
   * @return RecordFormatConfig
   */
  public static RecordFormatConfig toRecordFormatConfig(RecordFormatDto dto) {
    if (dto == null) {
      return null;
    }

    RecordFormatConfig config = new RecordFormatConfig();
    // An absent date format falls back to DATETIME, so the resulting config always holds a date
    // format.
    if (dto.getDateFormat() != null) {
      config.setDateFormat(DateFormat.valueOf(dto.getDateFormat().name()));
    } else {
      config.setDateFormat(DateFormat.DATETIME);
    }

    // An absent log level falls back to FULL.
    if (dto.getLogLevel() != null) {
      config.setLogLevel(LogLevel.valueOf(dto.getLogLevel().name()));
    } else {
      config.setLogLevel(LogLevel.FULL);
    }

    // The prefix and detail format are copied unchanged, null included.
    config.setSkipLoggerNamePrefix(dto.getSkipLoggerNamePrefix());
    config.setDetailFormat(dto.getDetailFormat());

    return config;
  }
}
