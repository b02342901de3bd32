package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nullable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Настройки ротации
 */
public class RotationConfigDto {

  /**
   * Количество сохраняемых файлов логов.
   */
  @Nullable
  Integer filesCount;

  /**
   * Размер файла, при котором происходит ротация.
   */
  @Nullable
  String fileSize;

  /**
   * Периодичность ротации
   */
  @Nullable
  RotationPeriodDto period;

  /**
   * Конструктор
   *
   * @param filesCount Количество сохраняемых файлов логов
   * @param fileSize Размер файла, при котором происходит ротация
   * @param period Периодичность ротации
   */
  @JsonCreator
  public RotationConfigDto(
      @Nullable @JsonProperty("files-count") Integer filesCount,
      @Nullable @JsonProperty("file-size") String fileSize,
      @Nullable @JsonProperty("period") RotationPeriodDto period) {
    this.filesCount = filesCount;
    this.fileSize = fileSize;
    this.period = period;
  }

  @Nullable
  @JsonGetter("files-count")
  public Integer getFilesCount() {
    return filesCount;
  }

  @Nullable
  @JsonGetter("file-size")
  public String getFileSize() {
    return fileSize;
  }

  @Nullable
  @JsonGetter("period")
  public RotationPeriodDto getPeriod() {
    return period;
  }
}
