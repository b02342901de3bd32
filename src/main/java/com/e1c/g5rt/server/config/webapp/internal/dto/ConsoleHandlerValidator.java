/*
 * Checks the handler list of a logging configuration DTO for console handlers: each must be named
 * "console", and at most one may appear. Names are checked while counting, so a wrongly named
 * handler is reported before the count is checked.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nonnull;
import com.e1c.g5rt.server.validation.api.ValidationContext;
import com.e1c.g5rt.server.validation.api.ValidationError;
import com.e1c.g5rt.server.validation.spi.AbstractValidator;

import java.util.Optional;

/**
 * Logging configuration DTO validator for console handler configuration.
 *
 */
public class ConsoleHandlerValidator extends AbstractValidator<LoggingConfigDto> {
	@Nonnull
	@Override
	public Optional<ValidationError> validate(ValidationContext<LoggingConfigDto> ctx) {
		final LoggingConfigDto cfg = ctx.getValue();
		int consoleHandlersCount = 0;
		for (HandlerConfigDto handler : cfg.handlers) {
			if (handler instanceof ConsoleHandlerDto) {
				consoleHandlersCount++;
				final ConsoleHandlerDto consoleHandler = (ConsoleHandlerDto)handler;
				if (!"console".equals(consoleHandler.name)) {
					return failure(IMessageList.Messages::wrongConsoleHandlerName);
				}
			}
		}

		// Reached only when every console handler passed the name check. For example, two handlers
		// both named "console" fail here.
		if (consoleHandlersCount > 1) {
			return failure(IMessageList.Messages::moreThanOneConsoleHandler);
		}

		return ok();
	}
}
