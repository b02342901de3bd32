/*
 * Stand-in for the maker's security API module, which can't be had here:
 * written from the config web app's calls.
 */
module com.e1c.chassis.app.security.auth.api {
	exports com.e1c.chassis.app.security.auth.api.callback;
}
