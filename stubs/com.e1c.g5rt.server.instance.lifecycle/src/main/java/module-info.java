/*
 * Stand-in for the g5rt server's instance lifecycle module, which can't be had here:
 * written from the config web app's uses.
 */
module com.e1c.g5rt.server.instance.lifecycle {
	requires transitive org.slf4j;

	exports com.e1c.g5rt.server.instance.lifecycle;
}
