/*
 * Stand-in for the g5rt server's validation module, which can't be had here: runs the
 * validators registered for a type and an action, written from the config web app's calls.
 */
package com.e1c.g5rt.server.validation.api;

/**
 * Where a validated object comes from.
 */
public enum ValidationSource {
	/** Received from a client of the API. */
	CLIENT
}
