/*
 * Stand-in for the maker's gears module, which can't be had here:
 * written from the config web app's calls.
 */
package com.e1c.chassis.gears.operation;

/**
 * Either a left value (by custom, a failure) or a right one.
 *
 * @param <L>
 *          the left type.
 * @param <R>
 *          the right type.
 */
public final class Either<L, R> {

	private final boolean left;
	private final Object value;

	private Either(boolean left, Object value) {
		this.left = left;
		this.value = value;
	}

	public static <L, R> Either<L, R> fromLeft(L value) {
		return new Either<>(true, value);
	}

	public static <L, R> Either<L, R> fromRight(R value) {
		return new Either<>(false, value);
	}

	public boolean isLeft() {
		return left;
	}

	/**
	 * @return the left value.
	 * @throws IllegalStateException
	 *          if this is a right one.
	 */
	@SuppressWarnings("unchecked")
	public L toLeft() {
		if (!left) {
			throw new IllegalStateException("Either holds a right value.");
		}
		return (L) value;
	}

	/**
	 * @return the right value.
	 * @throws IllegalStateException
	 *          if this is a left one.
	 */
	@SuppressWarnings("unchecked")
	public R toRight() {
		if (left) {
			throw new IllegalStateException("Either holds a left value.");
		}
		return (R) value;
	}
}
