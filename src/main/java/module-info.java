/**
 * Declares the module's dependencies and grants reflective access to its packages without
 * exporting any of them. The internal and auth packages are opened to Spring, the localization
 * module and the lifecycle module. The controller package is opened to Spring and localization,
 * and the dto package to Spring's core modules and Jackson databind.
 */
module com.e1c.g5rt.server.config.webapp {
	requires com.e1c.annotations;
	// Static means Guava is required at compile time but optional at run time.
	requires static com.google.common;
	requires com.e1c.g5i18n;
	requires com.e1c.chassis.app.lifecycle.api;
	requires com.e1c.chassis.app.runtime.api;
	requires com.e1c.chassis.app.logging.config;
	// Modules that read this one also read spring.context and spring.beans.
	requires transitive spring.context;
	requires transitive spring.beans;
	requires spring.web;
	requires spring.webflux;
	requires reactor.core;
	requires org.slf4j;
	requires com.e1c.chassis.config;
	requires com.e1c.chassis.app.security.auth.api;
	requires com.e1c.g5rt.server.instance.lifecycle;
	requires com.e1c.g5rt.server.http.server;
	requires com.e1c.g5rt.server.appmanager.auth;
	requires com.fasterxml.jackson.annotation;
	requires com.fasterxml.jackson.databind;
	requires com.e1c.g5rt.server.config.logging;
	requires com.e1c.g5rt.server.webflux.support;
	requires com.e1c.g5rt.server.validation;

	// Opens grant deep reflection only to the listed modules, for example so Spring can create
	// package-private components such as LoginContextProvider.
	opens com.e1c.g5rt.server.config.webapp.internal to
			spring.context,
			spring.beans,
			spring.core,
			spring.web,
			spring.webflux,
			com.e1c.g5i18n,
			com.e1c.chassis.app.lifecycle;
	opens com.e1c.g5rt.server.config.webapp.internal.auth to
			spring.context,
			spring.beans,
			spring.core,
			spring.web,
			spring.webflux,
			com.e1c.g5i18n,
			com.e1c.chassis.app.lifecycle;
	opens com.e1c.g5rt.server.config.webapp.internal.controller to
			spring.context,
			spring.beans,
			spring.core,
			spring.web,
			spring.webflux,
			com.e1c.g5i18n;
	opens com.e1c.g5rt.server.config.webapp.internal.dto to
			spring.context,
			spring.beans,
			spring.core,
			com.fasterxml.jackson.databind;
}
