/*
 * Stand-in for the maker's gears module, which can't be had here:
 * written from the config web app's calls.
 */
package com.e1c.chassis.gears.base;

/**
 * String helpers.
 */
public final class GearsStrings {

	private GearsStrings() {
	}

	/**
	 * @param value
	 *          the string to check.
	 * @return {@code true} if the string is {@code null} or empty.
	 */
	public static boolean isNullOrEmpty(String value) {
		return value == null || value.isEmpty();
	}
}
