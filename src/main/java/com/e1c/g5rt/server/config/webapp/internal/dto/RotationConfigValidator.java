/*
 * Checks every file handler in a logging config and rejects the config when a rotation files count
 * is zero or negative, naming the first offending handler.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.server.validation.api.ValidationContext;
import com.e1c.g5rt.server.validation.api.ValidationError;
import com.e1c.g5rt.server.validation.spi.AbstractValidator;

import java.util.Optional;

/**
 * Валидация ротации логов: количество файлов, если задано, должно быть положительным
 */
public class RotationConfigValidator extends AbstractValidator<LoggingConfigDto> {
  @Nonnull
  @Override
  public Optional<ValidationError> validate(ValidationContext<LoggingConfigDto> ctx) {
    // Non-file handlers and file handlers without rotation are skipped.
    for (HandlerConfigDto handler : ctx.getValue().handlers) {
      if (!(handler instanceof FileHandlerDto)) {
        continue;
      }

      FileHandlerDto fileHandler = (FileHandlerDto) handler;
      if (fileHandler.rotation == null) {
        continue;
      }

      RotationConfigDto rotation = fileHandler.rotation;
      // A null count passes, while 0 or -1 fails and stops the loop at that handler.
      if (rotation.filesCount != null && rotation.filesCount <= 0) {
        return failure(() -> IMessageList.Messages.rotationFilesCountMustBePositive(fileHandler.name));
      }
    }
    return ok();
  }
}
