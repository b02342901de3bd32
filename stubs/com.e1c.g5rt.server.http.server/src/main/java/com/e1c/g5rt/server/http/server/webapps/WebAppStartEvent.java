/*
 * Stand-in for the g5rt server (the host), which is not rebuilt here: it loads a web app's
 * components into a Spring context, runs their lifecycle and serves them over HTTP.
 */
package com.e1c.g5rt.server.http.server.webapps;

import org.springframework.context.ApplicationEvent;

/**
 * Published by a {@link WebApp} (the source) that is ready to be served.
 */
public class WebAppStartEvent extends ApplicationEvent {

	private final String appName;

	public WebAppStartEvent(Object source, String appName) {
		super(source);
		this.appName = appName;
	}

	public String getAppName() {
		return appName;
	}
}
