/*
 * Stand-in for the maker's gears module, which can't be had here:
 * written from the config web app's calls.
 */
module com.e1c.chassis.gears {
	exports com.e1c.chassis.gears.base;
	exports com.e1c.chassis.gears.bytesize;
	exports com.e1c.chassis.gears.classloader;
	exports com.e1c.chassis.gears.operation;
}
