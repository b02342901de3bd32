/*
 * Registers, for WebSessionsLimitDto under the "set" operation, the rule that webSessionsLimit
 * must be a positive integer, reported with the badSessionsLimit message otherwise.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.g5rt.server.validation.config.ValidationConfigurer;
import com.e1c.g5rt.server.validation.config.ValidationRegistry;
import com.e1c.g5rt.server.validation.spi.Constraints;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Web sessions limit configuration validation component.
 *
 */
@Component("Config.WebSessionsLimitConfigValidationCustomizer")
public class WebSessionsLimitConfigValidationCustomizer implements ValidationConfigurer {

	@Override
	public void configure(ApplicationContext ctx, ValidationRegistry builder) {
		// "set" is the operation name SetMaxWebSessionsLimitController passes to validate.
		builder.forType(WebSessionsLimitDto.class)
				.forOperation("set")
				.add(
						Constraints.positiveInteger(
							WebSessionsLimitDto::getWebSessionsLimit,
							() -> IMessageList.Messages.badSessionsLimit()
						)
				);
	}
}
