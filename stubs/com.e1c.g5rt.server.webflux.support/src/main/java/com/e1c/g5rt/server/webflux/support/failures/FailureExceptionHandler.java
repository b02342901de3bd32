/*
 * Stand-in for the g5rt server's WebFlux support module, which can't be had here: failures
 * that become HTTP error responses, written from the config web app's calls.
 */
package com.e1c.g5rt.server.webflux.support.failures;

import java.nio.charset.StandardCharsets;

import org.springframework.core.Ordered;
import org.springframework.http.MediaType;
import org.springframework.http.server.reactive.ServerHttpResponse;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.WebExceptionHandler;

import reactor.core.publisher.Mono;

/**
 * Turns a failure into its status, its headers and a body that carries its message, whether it is
 * raised in a web filter or in a controller.
 */
public class FailureExceptionHandler implements WebExceptionHandler, Ordered {

	@Override
	public Mono<Void> handle(ServerWebExchange exchange, Throwable ex) {
		if (!(ex instanceof ResponseStatusException)) {
			return Mono.error(ex);
		}
		final ResponseStatusException failure = (ResponseStatusException) ex;
		final ServerHttpResponse response = exchange.getResponse();
		response.setStatusCode(failure.getStatusCode());
		response.getHeaders().addAll(failure.getHeaders());
		response.getHeaders().setContentType(new MediaType(MediaType.TEXT_PLAIN, StandardCharsets.UTF_8));
		final byte[] body = String.valueOf(failure.getReason()).getBytes(StandardCharsets.UTF_8);
		return response.writeWith(Mono.just(response.bufferFactory().wrap(body)));
	}

	/**
	 * @return an order before Spring's own handler, which sends no body.
	 */
	@Override
	public int getOrder() {
		return -1;
	}
}
