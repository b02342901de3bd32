/*
 * Stand-in for the maker's config module, which can't be had here: configurators that keep
 * the current config and its version, written from the config web app's calls.
 */
package com.e1c.chassis.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * Holds one configurator per name, each starting with a new bean of its configuration class.
 */
public class ConfiguratorFactory implements IConfiguratorFactory {

	private final Map<String, Configurator<?>> configurators = new ConcurrentHashMap<>();

	@Override
	public <T> IConfigurator<T> getConfigurator(String name, Class<T> configClass) {
		return getConfigurator(name, configClass, config -> {
		});
	}

	/**
	 * Returns the configurator of the name; one created by this call checks configurations with the
	 * given check.
	 *
	 * @param name
	 *          the configuration name.
	 * @param configClass
	 *          the configuration class.
	 * @param check
	 *          throws {@link IllegalArgumentException} for a configuration that can't be stored.
	 * @param <T>
	 *          the configuration type.
	 * @return the configurator of the name.
	 */
	@SuppressWarnings("unchecked")
	public <T> IConfigurator<T> getConfigurator(String name, Class<T> configClass, Consumer<T> check) {
		return (IConfigurator<T>) configurators.computeIfAbsent(name, n -> new Configurator<>(configClass, check));
	}

	private static final class Configurator<T> implements IConfigurator<T> {

		private final Consumer<T> check;
		private volatile VersionedConfig<T> current;

		Configurator(Class<T> configClass, Consumer<T> check) {
			this.check = check;
			this.current = new VersionedConfig<>(createJavaBean(configClass), 0);
		}

		@Override
		public VersionedConfig<T> getVersionedConfig() {
			return current;
		}

		@Override
		public void validateConfig(T config) {
			check.accept(config);
		}

		@Override
		public synchronized void setConfig(T config) {
			current = new VersionedConfig<>(config, current.getVersion() + 1);
		}

		@Override
		public <B> B createJavaBean(Class<B> beanClass) {
			try {
				return beanClass.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException("Can't create a bean of " + beanClass, e);
			}
		}
	}
}
