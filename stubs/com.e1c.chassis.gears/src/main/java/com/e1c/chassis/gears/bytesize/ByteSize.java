/*
 * Stand-in for the maker's gears module, which can't be had here:
 * written from the config web app's calls.
 */
package com.e1c.chassis.gears.bytesize;

import java.math.BigInteger;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A size in bytes, written with the units B, KB, MB, GB and TB of 1024 each.
 */
public final class ByteSize {

	private static final List<String> units = List.of("B", "KB", "MB", "GB", "TB");
	private static final BigInteger unitFactor = BigInteger.valueOf(1024);
	private static final Pattern sizePattern = Pattern.compile("(\\d+)\\s*([KMGT]?B)?", Pattern.CASE_INSENSITIVE);

	private final BigInteger bytes;

	private ByteSize(BigInteger bytes) {
		this.bytes = bytes;
	}

	public static ByteSize fromMBytes(BigInteger megabytes) {
		return new ByteSize(megabytes.multiply(unitFactor.pow(2)));
	}

	/**
	 * Reads a size such as {@code 10MB}, {@code 512 KB} or {@code 100} (bytes).
	 *
	 * @param text
	 *          the size.
	 * @return the size.
	 * @throws IllegalArgumentException
	 *          if the text is not a size.
	 */
	public static ByteSize fromString(String text) {
		final Matcher matcher = sizePattern.matcher(text.trim());
		if (!matcher.matches()) {
			throw new IllegalArgumentException("Not a byte size: " + text);
		}
		final String unit = matcher.group(2) == null ? "B" : matcher.group(2).toUpperCase(Locale.ROOT);
		return new ByteSize(new BigInteger(matcher.group(1)).multiply(unitFactor.pow(units.indexOf(unit))));
	}

	/**
	 * @return the size in the largest unit that holds it whole, as {@link #fromString} reads it.
	 */
	public String toHumanReadableString() {
		BigInteger value = bytes;
		int unit = 0;
		while (unit < units.size() - 1 && value.signum() != 0 && value.mod(unitFactor).signum() == 0) {
			value = value.divide(unitFactor);
			unit++;
		}
		return value + units.get(unit);
	}
}
