/*
 * Stand-in for the g5rt server's validation module, which can't be had here: runs the
 * validators registered for a type and an action, written from the config web app's calls.
 */
package com.e1c.g5rt.server.validation.api;

import java.util.function.Supplier;

/**
 * A broken validation rule.
 */
public final class ValidationError {

	private final Supplier<String> message;

	public ValidationError(Supplier<String> message) {
		this.message = message;
	}

	public String getMessage() {
		return message.get();
	}
}
