/*
 * Stand-in for the maker's i18n module, which can't be had here: the Russian strings of a
 * Localizable interface, written from the config web app's calls.
 */
module com.e1c.g5i18n {
	exports com.e1c.g5.i18n;
}
