/*
 * Stand-in for the maker's module com.e1c.annotations, which can't be had here:
 * only the annotations that the config web app uses, written from its sources.
 */
module com.e1c.annotations {
	exports com.e1c.annotations;
}
