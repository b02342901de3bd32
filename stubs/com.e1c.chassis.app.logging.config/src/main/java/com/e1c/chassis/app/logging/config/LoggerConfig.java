/*
 * Stand-in for the maker's logging config module, which can't be had here: the config beans,
 * written from the config web app's calls.
 */
package com.e1c.chassis.app.logging.config;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration of a logger and the handlers it writes to.
 */
public class LoggerConfig {

	private String name;
	private Level level;
	private boolean useParentHandlers;
	private List<HandlerConfig> handlerConfigs = new ArrayList<>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public boolean isUseParentHandlers() {
		return useParentHandlers;
	}

	public void setUseParentHandlers(boolean useParentHandlers) {
		this.useParentHandlers = useParentHandlers;
	}

	public List<HandlerConfig> getHandlerConfigs() {
		return handlerConfigs;
	}

	public void setHandlerConfigs(List<HandlerConfig> handlerConfigs) {
		this.handlerConfigs = handlerConfigs;
	}
}
