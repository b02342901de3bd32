/*
 * Checks every declared handler of a logging config in list order and reports only the first
 * problem found. For each handler it checks three things in turn: a non-blank name for non-console
 * handlers, a non-null level, and no record format on a SIMPLE-format handler. An empty handler
 * list passes.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.server.validation.api.ValidationContext;
import com.e1c.g5rt.server.validation.api.ValidationError;
import com.e1c.g5rt.server.validation.spi.AbstractValidator;

import java.util.Optional;

public class HandlerValidator extends AbstractValidator<LoggingConfigDto> {

    @Nonnull
    @Override
    public Optional<ValidationError> validate(ValidationContext<LoggingConfigDto> validated) {
        LoggingConfigDto config = validated.getValue();
        // The loop returns on the first failing handler, so later handlers are not checked.
        for (HandlerConfigDto handler : config.handlers) {
            // console handlers may be left unnamed
            if (!(handler instanceof ConsoleHandlerDto)
                    && (handler.name == null
                        || handler.name.isBlank())) {
                return failure(IMessageList.Messages::handlerWithEmptyName);
            }
            if (handler.level == null) {
                return failure(IMessageList.Messages::handlerWithNoLevel);
            }
            // A SIMPLE handler with a record format is rejected, and the message names that
            // handler.
            if (handler.format == LogFormat.SIMPLE
                    && handler.getRecordFormat() != null) {
                return failure(() -> IMessageList.Messages.simpleWithRecordFormat(handler.name));
            }
        }
        return ok();
    }
}
