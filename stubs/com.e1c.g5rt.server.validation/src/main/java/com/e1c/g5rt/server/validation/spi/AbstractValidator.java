/*
 * Stand-in for the g5rt server's validation module, which can't be had here: runs the
 * validators registered for a type and an action, written from the config web app's calls.
 */
package com.e1c.g5rt.server.validation.spi;

import com.e1c.g5rt.server.validation.api.ValidationContext;
import com.e1c.g5rt.server.validation.api.ValidationError;

import java.util.Optional;
import java.util.function.Supplier;

/**
 * A validation rule for objects of a type.
 *
 * @param <T>
 *          the type.
 */
public abstract class AbstractValidator<T> {

	/**
	 * @param context
	 *          the object to validate.
	 * @return the error, or nothing if the object keeps the rule.
	 */
	public abstract Optional<ValidationError> validate(ValidationContext<T> context);

	protected final Optional<ValidationError> ok() {
		return Optional.empty();
	}

	protected final Optional<ValidationError> failure(Supplier<String> message) {
		return Optional.of(new ValidationError(message));
	}
}
