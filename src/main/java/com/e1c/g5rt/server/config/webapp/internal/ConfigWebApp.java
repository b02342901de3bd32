package com.e1c.g5rt.server.config.webapp.internal;

import static com.e1c.g5rt.server.instance.lifecycle.LifecycleLogging.LOGGER;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;
import com.e1c.g5rt.server.http.server.webapps.WebApp;
import com.e1c.g5rt.server.http.server.webapps.WebAppDescriptor;
import com.e1c.g5rt.server.http.server.webapps.WebAppStartEvent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.stereotype.Component;

/**
 * Tells about config web-app that should be served by server.
 */
@Component("Config.ConfigWebApp")
public class ConfigWebApp implements WebApp {

	private static final String appName = "config";
	/**
	 * Name of the attribute to add to the {@code ServerWebExchange} that will
	 * store the name of user that has been successfully processed in API calls
	 * protected by Basic authentication.
	 */
	public static final String basicAuthUserAttribute = "basic-auth-user";

	/**
	 * Public path for accessing the application on the server.
	 */
	public static final String appPath = "config";

	@Autowired
	private ApplicationEventPublisher eventPublisher;

	@Activate
	@LifecycleGroup("Applications-Serve")
	void publishStartEvent() {
		eventPublisher.publishEvent(new WebAppStartEvent(this, appName));
		LOGGER.debug("\"{}\" application start event has been published.", appName);
	}

	@Nonnull
	@Override
	public WebAppDescriptor getDescriptor() {
		return WebAppDescriptor.builder(appName)
				.path(appPath)
				.build();
	}
}
