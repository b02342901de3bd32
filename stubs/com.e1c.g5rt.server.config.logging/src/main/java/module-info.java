/*
 * Stand-in for the g5rt server's logging config module, which can't be had here: gives the
 * "logging" configurator, written from the config web app's calls.
 */
module com.e1c.g5rt.server.config.logging {
	requires transitive com.e1c.chassis.config;
	requires transitive com.e1c.chassis.app.logging.config;

	exports com.e1c.g5rt.server.config.logging;
}
