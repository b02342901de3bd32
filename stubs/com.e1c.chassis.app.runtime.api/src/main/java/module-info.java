/*
 * Stand-in for the maker's runtime API module, which can't be had here: the config web app
 * requires it and uses nothing of it.
 */
module com.e1c.chassis.app.runtime.api {
}
