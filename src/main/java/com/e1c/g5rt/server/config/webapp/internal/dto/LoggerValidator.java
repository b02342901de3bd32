/*
 * Checks every logger in list order and stops at the first problem. A logger needs a non-blank
 * name, a non-empty handler-name list, a non-null useParentHandlers flag and a non-null level.
 * Because of the else-if, a logger with a blank name is reported as unnamed even if its handler
 * list is also empty. An empty logger list passes.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.server.validation.api.ValidationContext;
import com.e1c.g5rt.server.validation.api.ValidationError;
import com.e1c.g5rt.server.validation.spi.AbstractValidator;

import java.util.Optional;

public class LoggerValidator extends AbstractValidator<LoggingConfigDto> {

    @Nonnull
    @Override
    public Optional<ValidationError> validate(ValidationContext<LoggingConfigDto> validated) {
        LoggingConfigDto config = validated.getValue();
        for (LoggerDto logger : config.loggers) {
            if (logger.name == null || logger.name.isBlank()) {
                return failure(IMessageList.Messages::loggerWithEmptyName);
            } else if (logger.handlers == null || logger.handlers.isEmpty()) {
                return failure(() -> IMessageList.Messages.loggerWithEmptyHandlers(logger.name));
            }

            // Reached only for loggers that have a name and handlers, so these messages always
            // carry a real logger name.
            if (logger.useParentHandlers == null) {
                return failure(() -> IMessageList.Messages.loggerWithEmptyUseParentHandlers(logger.name));
            }
            if (logger.level == null) {
                return failure(() -> IMessageList.Messages.loggerWithEmptyLevel(logger.name));
            }
        }
        return ok();
    }
}
