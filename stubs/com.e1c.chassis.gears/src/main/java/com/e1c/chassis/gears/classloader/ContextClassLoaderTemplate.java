/*
 * Stand-in for the maker's gears module, which can't be had here:
 * written from the config web app's calls.
 */
package com.e1c.chassis.gears.classloader;

import java.util.function.Function;

/**
 * Runs actions with a given context class loader of the current thread.
 */
public final class ContextClassLoaderTemplate {

	private final ClassLoader classLoader;

	/**
	 * @param classLoader
	 *          the context class loader for the actions.
	 */
	public ContextClassLoaderTemplate(ClassLoader classLoader) {
		this.classLoader = classLoader;
	}

	/**
	 * Sets the thread's context class loader, runs the action, then puts the previous one back.
	 *
	 * @param action
	 *          the action, given the class loader.
	 * @param <T>
	 *          the result type.
	 * @return the result of the action.
	 */
	public <T> T execute(Function<ClassLoader, T> action) {
		final Thread thread = Thread.currentThread();
		final ClassLoader previous = thread.getContextClassLoader();
		thread.setContextClassLoader(classLoader);
		try {
			return action.apply(classLoader);
		} finally {
			thread.setContextClassLoader(previous);
		}
	}
}
