/*
 * Stand-in for the g5rt server's validation module, which can't be had here: runs the
 * validators registered for a type and an action, written from the config web app's calls.
 */
package com.e1c.g5rt.server.validation.api;

/**
 * An object to validate, with its type and the action on it.
 *
 * @param <E>
 *          the type of the object.
 */
public final class ValidationContext<E> {

	private final E value;
	private final Class<E> type;
	private final String action;

	private ValidationContext(E value, Class<E> type, String action) {
		this.value = value;
		this.type = type;
		this.action = action;
	}

	public static <E> Builder<E> of(E value) {
		return new Builder<>(value);
	}

	public E getValue() {
		return value;
	}

	public Class<E> getType() {
		return type;
	}

	public String getAction() {
		return action;
	}

	/**
	 * Builds a {@link ValidationContext}.
	 *
	 * @param <E>
	 *          the type of the object.
	 */
	public static final class Builder<E> {

		private final E value;
		private Class<E> type;
		private String action;

		private Builder(E value) {
			this.value = value;
		}

		public Builder<E> type(Class<E> type) {
			this.type = type;
			return this;
		}

		public Builder<E> action(String action) {
			this.action = action;
			return this;
		}

		/**
		 * The stand-in's validators don't tell sources apart, so the source is not kept.
		 *
		 * @param source
		 *          where the object comes from.
		 * @return this builder.
		 */
		public Builder<E> source(ValidationSource source) {
			return this;
		}

		public ValidationContext<E> build() {
			return new ValidationContext<>(value, type, action);
		}
	}
}
