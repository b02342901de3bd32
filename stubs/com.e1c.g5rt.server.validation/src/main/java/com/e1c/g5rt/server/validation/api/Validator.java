/*
 * Stand-in for the g5rt server's validation module, which can't be had here: runs the
 * validators registered for a type and an action, written from the config web app's calls.
 */
package com.e1c.g5rt.server.validation.api;

/**
 * Validates objects by the rules registered for their type and action.
 */
public interface Validator {

	/**
	 * Runs the validators registered for the context's type and action, in the order added.
	 *
	 * @param context
	 *          the object, its type and the action.
	 * @param <E>
	 *          the type of the object.
	 * @throws RuntimeException
	 *          a {@code BadRequestException} with the message of the first failure.
	 */
	<E> void validate(ValidationContext<E> context);
}
