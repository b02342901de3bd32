/*
 * Stand-in for the g5rt server (the host), which is not rebuilt here: it loads a web app's
 * components into a Spring context, runs their lifecycle and serves them over HTTP.
 */
package com.e1c.g5rt.server.http.server;

import com.e1c.chassis.app.lifecycle.Lifecycle;
import com.e1c.chassis.config.ConfiguratorFactory;
import com.e1c.g5rt.server.appmanager.auth.AuthDomainProvider;
import com.e1c.g5rt.server.config.logging.LoggingConfiguratorProvider;
import com.e1c.g5rt.server.http.server.webapps.WebApp;
import com.e1c.g5rt.server.http.server.webapps.WebAppStartEvent;
import com.e1c.g5rt.server.http.server.webapps.WebAppsService;
import com.e1c.g5rt.server.validation.config.ValidationRegistry;
import com.e1c.g5rt.server.webflux.support.failures.FailureExceptionHandler;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationEvent;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.http.server.reactive.ReactorHttpHandlerAdapter;
import org.springframework.web.reactive.config.DelegatingWebFluxConfiguration;
import org.springframework.web.server.adapter.WebHttpHandlerBuilder;

import reactor.core.scheduler.Scheduler;
import reactor.core.scheduler.Schedulers;
import reactor.netty.DisposableServer;
import reactor.netty.http.server.HttpServer;

/**
 * Starts the server with the config web app. Settings (system properties): {@code g5rt.http.port}
 * (8080), {@code g5rt.auth.domain} (g5rt), {@code java.security.auth.login.config} (the JAAS config
 * beside {@link AuthDomainProvider}), {@code g5rt.auth.users} and {@code g5rt.web-sessions-limit}.
 */
public final class Server {

	private static final Logger LOGGER = LoggerFactory.getLogger(Server.class);
	private static final String jaasConfigSetting = "java.security.auth.login.config";
	private static final String webAppPackage = "com.e1c.g5rt.server.config.webapp";

	private Server() {
	}

	public static void main(String[] args) {
		start(Integer.getInteger("g5rt.http.port", 8080)).onDispose().block();
	}

	/**
	 * Creates the context of the web app's components and the server's beans, runs the lifecycle
	 * and serves the context on localhost.
	 *
	 * @param port
	 *          the port, 0 for a free one.
	 * @return the running server.
	 */
	public static DisposableServer start(int port) {
		if (System.getProperty(jaasConfigSetting) == null) {
			System.setProperty(jaasConfigSetting,
					AuthDomainProvider.class.getResource("jaas.config").toExternalForm());
		}
		final List<WebApp> startedApps = new ArrayList<>();
		final var context = new AnnotationConfigApplicationContext();
		context.register(DelegatingWebFluxConfiguration.class, ConfiguratorFactory.class,
				LoggingConfiguratorProvider.class, WebAppsService.class, AuthDomainProvider.class,
				ValidationRegistry.class, FailureExceptionHandler.class);
		context.registerBean(Scheduler.class, Schedulers::boundedElastic);
		context.addApplicationListener((ApplicationListener<ApplicationEvent>) event -> {
			if (event instanceof WebAppStartEvent) {
				startedApps.add((WebApp) event.getSource());
			}
		});
		context.scan(webAppPackage);
		context.refresh();
		Lifecycle.start(context);

		final DisposableServer server = HttpServer.create()
				.host("localhost")
				.port(port)
				.handle(new ReactorHttpHandlerAdapter(WebHttpHandlerBuilder.applicationContext(context).build()))
				.bindNow();
		server.onDispose(context::close);
		for (WebApp app : startedApps) {
			LOGGER.info("Web app \"{}\" is served at http://localhost:{}/{}",
					app.getDescriptor().getName(), server.port(), app.getDescriptor().getPath());
		}
		return server;
	}
}
