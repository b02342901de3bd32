package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.g5rt.server.validation.config.ValidationConfigBuilder;
import com.e1c.g5rt.server.validation.config.ValidationCustomizer;
import com.e1c.g5rt.server.validation.spi.Constraints;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Web sessions limit configuration validation component.
 *
 */
@Component("Config.WebSessionsLimitConfigValidationCustomizer")
public class WebSessionsLimitConfigValidationCustomizer implements ValidationCustomizer {

	@Override
	public void customize(ApplicationContext ctx, ValidationConfigBuilder builder) {
		builder.forType(WebSessionsLimitDto.class)
				.forAction("set")
				.addRule(
						Constraints.positiveInteger(
							WebSessionsLimitDto::getWebSessionsLimit,
							() -> IMessageList.Messages.badSessionsLimit()
						)
				);
	}
}
