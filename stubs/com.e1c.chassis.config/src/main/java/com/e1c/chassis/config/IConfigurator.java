/*
 * Stand-in for the maker's config module, which can't be had here: configurators that keep
 * the current config and its version, written from the config web app's calls.
 */
package com.e1c.chassis.config;

/**
 * Keeps a configuration and its version.
 *
 * @param <T>
 *          the configuration type.
 */
public interface IConfigurator<T> {

	/**
	 * @return the current configuration and its version.
	 */
	VersionedConfig<T> getVersionedConfig();

	/**
	 * @param config
	 *          the configuration to check.
	 * @throws IllegalArgumentException
	 *          if the configuration can't be stored.
	 */
	void validateConfig(T config);

	/**
	 * Replaces the configuration and raises the version.
	 *
	 * @param config
	 *          the new configuration.
	 */
	void setConfig(T config);

	/**
	 * @param beanClass
	 *          the class of a configuration bean.
	 * @param <B>
	 *          the bean type.
	 * @return a new bean of the class.
	 */
	<B> B createJavaBean(Class<B> beanClass);
}
