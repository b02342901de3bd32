/*
 * Accepts a logging configuration as JSON over POST and installs it for the server. The body DTO
 * is validated through the inherited validate with action "set", converted by
 * LoggingConfigDtoMapper, copied by configCopier, then checked and installed through the
 * configurator the provider supplies. The reply carries no body and has status 204.
 */
package com.e1c.g5rt.server.config.webapp.internal.controller;

import com.e1c.chassis.app.logging.config.LoggingConfig;
import com.e1c.chassis.config.IConfigurator;
import com.e1c.g5rt.server.config.logging.LoggingConfiguratorProvider;
import com.e1c.g5rt.server.config.webapp.internal.dto.LoggingConfigCopier;
import com.e1c.g5rt.server.config.webapp.internal.dto.LoggingConfigDto;
import com.e1c.g5rt.server.config.webapp.internal.dto.LoggingConfigDtoMapper;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Mono;
import reactor.core.scheduler.Scheduler;

/**
 * Controller for setting logging config.
 *
 */
@Controller("Config.SetLoggingConfigController")
public class SetLoggingConfigController extends AbstractValidatingController {

	@Autowired
	protected Scheduler scheduler;

	@Autowired
	private LoggingConfiguratorProvider loggingConfigProvider;

	@Autowired
	protected LoggingConfigCopier configCopier;

	@RequestMapping(
			value = "/config/server/v1/logging",
			method = RequestMethod.POST,
			consumes = {"application/json"})
	@ResponseStatus(HttpStatus.NO_CONTENT)
	public Mono<Void> setLoggingConfig(
			ServerWebExchange exchange,
			@RequestBody
			Mono<LoggingConfigDto> monoConfig) {
		// Steps run in order per emitted DTO: validation comes first, so mapping and copying only
		// see a DTO the validator accepted. thenEmpty(Mono.empty()) discards the config and
		// completes when the chain does. An empty body Mono therefore completes without applying
		// anything. subscribeOn moves the whole chain onto the injected scheduler.
		return monoConfig
				.map(e -> this.validate(e, "set"))
				.map(LoggingConfigDtoMapper::toConfig)
				.map(configCopier::copy)
				.doOnNext(this::applyLoggingConfig)
				.thenEmpty(Mono.empty())
				.subscribeOn(scheduler);
	}

	/**
	 * setConfig is reached only if the configurator's own validateConfig returns normally, so a
	 * config rejected there is never installed.
	 */
	private void applyLoggingConfig(LoggingConfig loggingConfig) {
		final IConfigurator<LoggingConfig> loggingConfigurator = getLoggingConfigurator();
		loggingConfigurator.validateConfig(loggingConfig);
		loggingConfigurator.setConfig(loggingConfig);
	}

	/**
	 * The configurator is asked for on each request rather than cached, so whatever the provider
	 * returns at that moment is used.
	 */
	private IConfigurator<LoggingConfig> getLoggingConfigurator()
	{
		return loggingConfigProvider.getConfigurator();
	}
}
