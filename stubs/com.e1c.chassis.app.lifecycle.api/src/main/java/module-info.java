/*
 * Stand-in for the maker's lifecycle API module, which can't be had here:
 * written from the config web app's uses.
 */
module com.e1c.chassis.app.lifecycle.api {
	exports com.e1c.chassis.app.lifecycle.api;
}
