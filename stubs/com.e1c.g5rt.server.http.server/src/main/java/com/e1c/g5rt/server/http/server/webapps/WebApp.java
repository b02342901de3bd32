/*
 * Stand-in for the g5rt server (the host), which is not rebuilt here: it loads a web app's
 * components into a Spring context, runs their lifecycle and serves them over HTTP.
 */
package com.e1c.g5rt.server.http.server.webapps;

/**
 * A web app that the server serves.
 */
public interface WebApp {

	/**
	 * @return the name and path of the app.
	 */
	WebAppDescriptor getDescriptor();
}
