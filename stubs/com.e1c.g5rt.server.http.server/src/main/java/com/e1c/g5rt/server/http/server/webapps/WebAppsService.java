/*
 * Stand-in for the g5rt server (the host), which is not rebuilt here: it loads a web app's
 * components into a Spring context, runs their lifecycle and serves them over HTTP.
 */
package com.e1c.g5rt.server.http.server.webapps;

/**
 * Holds the limit of concurrent web sessions, first from the {@code g5rt.web-sessions-limit}
 * setting (system property).
 */
public class WebAppsService {

	private volatile int maxWebSessionsLimit = Integer.getInteger("g5rt.web-sessions-limit", 100);

	public int getMaxWebSessionsLimit() {
		return maxWebSessionsLimit;
	}

	public void setMaxWebSessionsLimit(int maxWebSessionsLimit) {
		this.maxWebSessionsLimit = maxWebSessionsLimit;
	}
}
