/*
 * Serves POST /config/server/v1/sessions/limit. The JSON body is decoded to a DTO and validated
 * under the "set" operation name, which is the operation the sessions-limit validation customizer
 * registers its positive-integer constraint for. The new limit is then pushed into the injected
 * WebAppsService, and the response is 204 with no body.
 */
package com.e1c.g5rt.server.config.webapp.internal.controller;

import com.e1c.g5rt.server.config.webapp.internal.dto.WebSessionsLimitDto;
import com.e1c.g5rt.server.http.server.webapps.WebAppsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import reactor.core.publisher.Mono;

/**
 * Controller for setting maximum number of concurrent web session limit.
 *
 */
@Controller("Config.SetMaxWebSessionsLimitController")
final class SetMaxWebSessionsLimitController extends AbstractValidatingController {

	@Autowired
	private WebAppsService webApps;

	@RequestMapping(
			value = "/config/server/v1/sessions/limit",
			method = RequestMethod.POST,
			consumes = { "application/json" })
	@ResponseBody
	@ResponseStatus(value = HttpStatus.NO_CONTENT)
	public Mono<Void> setMaxWebSessionsLimit(@RequestBody Mono<WebSessionsLimitDto> body) {
		// The value returned by validate is what gets applied. If validate throws, the Mono errors
		// and the setter in flatMap never runs.
		return body.map(e -> validate(e, "set"))
				.flatMap(e -> {
					webApps.setMaxWebSessionsLimit(e.getWebSessionsLimit());
					// Completing empty fits the Void response, so only the 204 status from the
					// annotation goes back.
					return Mono.empty();
				});
	}
}
