/*
 * Stand-in for the maker's logging config module, which can't be had here: the config beans,
 * written from the config web app's calls.
 */
module com.e1c.chassis.app.logging.config {
	requires transitive com.e1c.chassis.gears;

	exports com.e1c.chassis.app.logging.config;
}
