/*
 * Stand-in for the maker's config module, which can't be had here: configurators that keep
 * the current config and its version, written from the config web app's calls.
 */
package com.e1c.chassis.config;

/**
 * A configuration and its version.
 *
 * @param <T>
 *          the configuration type.
 */
public final class VersionedConfig<T> {

	private final T config;
	private final long version;

	public VersionedConfig(T config, long version) {
		this.config = config;
		this.version = version;
	}

	public T getConfig() {
		return config;
	}

	public long getVersion() {
		return version;
	}
}
