package com.e1c.g5rt.server.config.webapp.internal.dto;

/**
 * Периодичность ротации
 */
public enum RotationPeriodDto {
  /**
   * Ежедневно
   */
  DAILY,

  /**
   * Ежечасно
   */
  HOURLY,

  /**
   * Никогда
   */
  NEVER
}
