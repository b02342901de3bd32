/*
 * Stand-in for the maker's lifecycle module, which can't be had here: runs the Activate
 * methods of the context's beans, written from the config web app's uses.
 */
module com.e1c.chassis.app.lifecycle {
	requires com.e1c.chassis.app.lifecycle.api;
	requires spring.context;
	requires spring.core;

	exports com.e1c.chassis.app.lifecycle;
}
