/*
 * Stand-in for the maker's config module, which can't be had here: configurators that keep
 * the current config and its version, written from the config web app's calls.
 */
package com.e1c.chassis.config;

/**
 * Gives the configurators by name.
 */
public interface IConfiguratorFactory {

	/**
	 * @param name
	 *          the configuration name.
	 * @param configClass
	 *          the configuration class.
	 * @param <T>
	 *          the configuration type.
	 * @return the configurator of the name.
	 */
	<T> IConfigurator<T> getConfigurator(String name, Class<T> configClass);
}
