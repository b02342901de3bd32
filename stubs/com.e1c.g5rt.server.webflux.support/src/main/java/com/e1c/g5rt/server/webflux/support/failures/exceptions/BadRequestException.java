/*
 * Stand-in for the g5rt server's WebFlux support module, which can't be had here: failures
 * that become HTTP error responses, written from the config web app's calls.
 */
package com.e1c.g5rt.server.webflux.support.failures.exceptions;

import java.util.function.Supplier;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * The request can't be served as it is: 400.
 */
public class BadRequestException extends ResponseStatusException {

	public BadRequestException(Supplier<String> message) {
		this(message, null);
	}

	public BadRequestException(Supplier<String> message, Throwable cause) {
		super(HttpStatus.BAD_REQUEST, message.get(), cause);
	}
}
