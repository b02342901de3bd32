/*
 * Converts log rotation settings between the configuration model and the web DTO. The file size
 * becomes a human-readable string one way and is parsed back with ByteSize.fromString the other.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.chassis.app.logging.config.RotationConfig;
import com.e1c.chassis.app.logging.config.RotationPeriod;
import com.e1c.chassis.gears.bytesize.ByteSize;

/**
 * Маппер для преобразования объектов ротации
 */
public final class RotationConfigMapper {
  private RotationConfigMapper() {}

  /**
   * Преобразует RotationConfig в RotationConfigDto
   *
   * @param config RotationConfig
   * @return RotationConfigDto
   */
  public static RotationConfigDto toDto(RotationConfig config) {
    if (config == null) {
      return null;
    }

    // A null period stays null in the DTO instead of going through the name lookup.
    return new RotationConfigDto(
        config.getFilesCount(),
        config.getFileSize().toHumanReadableString(),
        config.getPeriod() != null ? RotationPeriodDto.valueOf(config.getPeriod().name()) : null);
  }

  /**
   * Преобразует RotationConfigDto в RotationConfig
   *
   * @param dto RotationConfigDto
   * @return RotationConfig
   */
  public static RotationConfig toRotationConfig(RotationConfigDto dto) {
    if (dto == null) {
      return null;
    }

    RotationConfig config = new RotationConfig();
    // The files count is copied as is, with no range check here.
    config.setFilesCount(dto.getFilesCount());

    // A null file size or period leaves that field of the new RotationConfig at its default.
    if (dto.getFileSize() != null) {
      config.setFileSize(ByteSize.fromString(dto.getFileSize()));
    }

    if (dto.getPeriod() != null) {
      config.setPeriod(RotationPeriod.valueOf(dto.getPeriod().name()));
    }
    return config;
  }
}
