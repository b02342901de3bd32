/*
 * Stand-in for the g5rt server's validation module, which can't be had here: runs the
 * validators registered for a type and an action, written from the config web app's calls.
 */
module com.e1c.g5rt.server.validation {
	requires transitive spring.context;
	requires com.e1c.g5rt.server.webflux.support;

	exports com.e1c.g5rt.server.validation.api;
	exports com.e1c.g5rt.server.validation.config;
	exports com.e1c.g5rt.server.validation.spi;
}
