/*
 * Stand-in for the g5rt server's WebFlux support module, which can't be had here: failures
 * that become HTTP error responses, written from the config web app's calls.
 */
package com.e1c.g5rt.server.webflux.support.failures.exceptions;

import java.util.List;
import java.util.function.Supplier;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

/**
 * The request is not authenticated: 401, with a {@code WWW-Authenticate} header for each scheme.
 */
public class UnauthorizedException extends ResponseStatusException {

	private final List<String> schemes;

	public UnauthorizedException(Supplier<String> message, List<String> schemes) {
		this(message, null, schemes);
	}

	public UnauthorizedException(Supplier<String> message, Throwable cause, List<String> schemes) {
		super(HttpStatus.UNAUTHORIZED, message.get(), cause);
		this.schemes = schemes;
	}

	@Override
	public HttpHeaders getHeaders() {
		final HttpHeaders headers = new HttpHeaders();
		schemes.forEach(scheme -> headers.add(HttpHeaders.WWW_AUTHENTICATE, scheme));
		return headers;
	}
}
