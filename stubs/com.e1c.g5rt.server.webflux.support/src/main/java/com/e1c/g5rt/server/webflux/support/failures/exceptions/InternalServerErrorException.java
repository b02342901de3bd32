/*
 * Stand-in for the g5rt server's WebFlux support module, which can't be had here: failures
 * that become HTTP error responses, written from the config web app's calls.
 */
package com.e1c.g5rt.server.webflux.support.failures.exceptions;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * The server failed to serve the request: 500, with the message of the cause.
 */
public class InternalServerErrorException extends ResponseStatusException {

	public InternalServerErrorException(Throwable cause) {
		super(HttpStatus.INTERNAL_SERVER_ERROR, cause.getMessage(), cause);
	}
}
