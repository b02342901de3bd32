/*
 * Stand-in for the g5rt server's instance lifecycle module, which can't be had here:
 * written from the config web app's uses.
 */
package com.e1c.g5rt.server.instance.lifecycle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The logger of the server's start and stop.
 */
public final class LifecycleLogging {

	public static final Logger LOGGER = LoggerFactory.getLogger(LifecycleLogging.class);

	private LifecycleLogging() {
	}
}
