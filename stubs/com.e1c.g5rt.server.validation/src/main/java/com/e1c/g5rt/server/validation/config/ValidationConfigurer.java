/*
 * Stand-in for the g5rt server's validation module, which can't be had here: runs the
 * validators registered for a type and an action, written from the config web app's calls.
 */
package com.e1c.g5rt.server.validation.config;

import org.springframework.context.ApplicationContext;

/**
 * A bean that registers validators.
 */
public interface ValidationConfigurer {

	/**
	 * @param context
	 *          the application context.
	 * @param registry
	 *          where to register the validators.
	 */
	void configure(ApplicationContext context, ValidationRegistry registry);
}
