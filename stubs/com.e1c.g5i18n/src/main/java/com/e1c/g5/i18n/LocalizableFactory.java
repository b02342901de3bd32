/*
 * Stand-in for the maker's i18n module, which can't be had here:
 * written from the config web app's calls.
 */
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;

/**
 * Creates the implementations of {@link Localizable} interfaces.
 */
public final class LocalizableFactory {

	private LocalizableFactory() {
	}

	/**
	 * Returns an implementation of the interface whose methods return their {@link RuString}
	 * text with the arguments put in.
	 *
	 * @param type
	 *          the {@link Localizable} interface.
	 * @param <T>
	 *          the interface.
	 * @return the implementation.
	 */
	public static <T> T create(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> MessageFormat.format(method.getAnnotation(RuString.class).value(),
						args == null ? new Object[0] : args)));
	}
}
