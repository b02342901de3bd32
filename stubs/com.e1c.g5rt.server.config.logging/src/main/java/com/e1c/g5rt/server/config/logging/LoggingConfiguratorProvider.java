/*
 * Stand-in for the g5rt server's logging config module, which can't be had here: gives the
 * "logging" configurator, written from the config web app's calls.
 */
package com.e1c.g5rt.server.config.logging;

import com.e1c.chassis.app.logging.config.LoggerConfig;
import com.e1c.chassis.app.logging.config.LoggingConfig;
import com.e1c.chassis.config.ConfiguratorFactory;
import com.e1c.chassis.config.IConfigurator;

/**
 * Gives the server's "logging" configurator, which starts with an empty configuration.
 */
public class LoggingConfiguratorProvider {

	private final IConfigurator<LoggingConfig> configurator;

	public LoggingConfiguratorProvider(ConfiguratorFactory configuratorFactory) {
		this.configurator = configuratorFactory.getConfigurator("logging", LoggingConfig.class,
				LoggingConfiguratorProvider::check);
	}

	public IConfigurator<LoggingConfig> getConfigurator() {
		return configurator;
	}

	/**
	 * Refuses a configuration whose loggers use handlers that it doesn't hold.
	 */
	private static void check(LoggingConfig config) {
		for (LoggerConfig logger : config.getLoggerConfigs()) {
			if (!config.getHandlerConfigs().containsAll(logger.getHandlerConfigs())) {
				throw new IllegalArgumentException(
						"Logger \"" + logger.getName() + "\" uses a handler that the configuration doesn't hold.");
			}
		}
	}
}
