/*
 * Stand-in for the g5rt server (the host), which is not rebuilt here: it loads a web app's
 * components into a Spring context, runs their lifecycle and serves them over HTTP.
 */
module com.e1c.g5rt.server.http.server {
	requires transitive spring.context;
	requires spring.beans;
	requires com.e1c.chassis.app.lifecycle;
	requires com.e1c.g5rt.server.appmanager.auth;
	requires com.e1c.g5rt.server.config.logging;
	requires com.e1c.g5rt.server.validation;
	requires com.e1c.g5rt.server.webflux.support;
	requires org.slf4j;
	requires reactor.netty.core;
	requires reactor.netty.http;

	exports com.e1c.g5rt.server.http.server;
	exports com.e1c.g5rt.server.http.server.webapps;
}
