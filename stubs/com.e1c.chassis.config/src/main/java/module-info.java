/*
 * Stand-in for the maker's config module, which can't be had here: configurators that keep
 * the current config and its version, written from the config web app's calls.
 */
module com.e1c.chassis.config {
	exports com.e1c.chassis.config;
}
