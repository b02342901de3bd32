/*
 * Stand-in for the g5rt server's validation module, which can't be had here: runs the
 * validators registered for a type and an action, written from the config web app's calls.
 */
package com.e1c.g5rt.server.validation.spi;

import com.e1c.g5rt.server.validation.api.ValidationContext;
import com.e1c.g5rt.server.validation.api.ValidationError;

import java.util.Optional;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

/**
 * Common validation rules.
 */
public final class Constraints {

	private Constraints() {
	}

	/**
	 * @param getter
	 *          reads the value from the object.
	 * @param message
	 *          the message of the failure.
	 * @param <T>
	 *          the type of the object.
	 * @return a rule that fails when the value is 0 or less.
	 */
	public static <T> AbstractValidator<T> positiveInteger(ToIntFunction<T> getter, Supplier<String> message) {
		return new AbstractValidator<>() {
			@Override
			public Optional<ValidationError> validate(ValidationContext<T> context) {
				return getter.applyAsInt(context.getValue()) > 0 ? ok() : failure(message);
			}
		};
	}
}
