/*
 * Stand-in for the g5rt server's WebFlux support module, which can't be had here: failures
 * that become HTTP error responses, written from the config web app's calls.
 */
module com.e1c.g5rt.server.webflux.support {
	requires transitive spring.web;
	requires transitive spring.webflux;
	requires transitive spring.core;
	requires transitive reactor.core;

	exports com.e1c.g5rt.server.webflux.support.failures;
	exports com.e1c.g5rt.server.webflux.support.failures.exceptions;
}
