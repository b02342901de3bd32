/*
 * Serves GET /config/server/v1/sessions/limit by reading the current maximum concurrent web
 * sessions limit from the injected WebAppsService and wrapping it in a JSON DTO.
 */
package com.e1c.g5rt.server.config.webapp.internal.controller;

import com.e1c.g5rt.server.config.webapp.internal.dto.WebSessionsLimitDto;
import com.e1c.g5rt.server.http.server.webapps.WebAppsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Mono;

/**
 * Controller for getting maximum number of concurrent web session limit.
 *
 */
@Controller("Config.GetMaxWebSessionsLimitController")
final class GetMaxWebSessionsLimitController {


	@Autowired
	private WebAppsService webApps;

	@RequestMapping(
			value = "/config/server/v1/sessions/limit",
			method = RequestMethod.GET,
			produces = { "application/json" })
	@ResponseBody
	public Mono<WebSessionsLimitDto> getMaxWebSessionsLimit(ServerWebExchange exchange) {
		// The exchange is only a seed value, and the service is queried when the Mono is
		// subscribed. Unlike the logging getter, no scheduler is applied, so the call runs on the
		// subscribing thread.
		return Mono.just(exchange)
				.map(e -> webApps.getMaxWebSessionsLimit())
				.map(WebSessionsLimitDto::new);
	}
}
