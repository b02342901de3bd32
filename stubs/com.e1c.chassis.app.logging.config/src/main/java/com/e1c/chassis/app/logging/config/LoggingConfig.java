/*
 * Stand-in for the maker's logging config module, which can't be had here: the config beans,
 * written from the config web app's calls.
 */
package com.e1c.chassis.app.logging.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Logging configuration: the handlers and the loggers that use them.
 */
public class LoggingConfig {

	private List<HandlerConfig> handlerConfigs = new ArrayList<>();
	private List<LoggerConfig> loggerConfigs = new ArrayList<>();

	public List<HandlerConfig> getHandlerConfigs() {
		return handlerConfigs;
	}

	public void setHandlerConfigs(List<HandlerConfig> handlerConfigs) {
		this.handlerConfigs = handlerConfigs;
	}

	public List<LoggerConfig> getLoggerConfigs() {
		return loggerConfigs;
	}

	public void setLoggerConfigs(List<LoggerConfig> loggerConfigs) {
		this.loggerConfigs = loggerConfigs;
	}
}
