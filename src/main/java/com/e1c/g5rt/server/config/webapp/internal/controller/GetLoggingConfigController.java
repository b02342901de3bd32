/*
 * Serves GET /config/server/v1/logging by reading the current versioned logging configuration from
 * the configurator that the injected provider supplies, then mapping it to a JSON DTO. The
 * exchange only seeds the reactive chain. Because of subscribeOn, the provider lookup, the config
 * read and the mapping all run when subscribed, on the injected scheduler.
 */
package com.e1c.g5rt.server.config.webapp.internal.controller;

import com.e1c.chassis.app.logging.config.LoggingConfig;
import com.e1c.chassis.config.IConfigurator;
import com.e1c.g5rt.server.config.logging.LoggingConfiguratorProvider;
import com.e1c.g5rt.server.config.webapp.internal.dto.LoggingConfigDto;
import com.e1c.g5rt.server.config.webapp.internal.dto.LoggingConfigDtoMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Mono;
import reactor.core.scheduler.Scheduler;

/**
 * Controller for getting server logging configuration.
 *
 */
@Controller("Config.GetLoggingConfigController")
public class GetLoggingConfigController {

	/**
	 * Scheduler that getLoggingConfig subscribes its chain on, so the configurator is queried on
	 * this scheduler's workers.
	 */
	@Autowired
	protected Scheduler scheduler;

	@Autowired
	private LoggingConfiguratorProvider loggingConfigProvider;

	@RequestMapping(
			value = "/config/server/v1/logging",
			method = RequestMethod.GET,
			produces = { "application/json" })
	@ResponseBody
	public Mono<LoggingConfigDto> getLoggingConfig(ServerWebExchange exchange) {
		return Mono.just(exchange)
			.map(e -> getLoggingConfigurator())
			.map(IConfigurator::getVersionedConfig)
			.map(LoggingConfigDtoMapper::fromVersionedConfig)
			.subscribeOn(scheduler);
	}

	/**
	 * Asks the provider for the configurator on every request instead of caching it.
	 */
	private IConfigurator<LoggingConfig> getLoggingConfigurator()
	{
		return loggingConfigProvider.getConfigurator();
	}
}
