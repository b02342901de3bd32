/*
 * Stand-in for the maker's logging config module, which can't be had here: the config beans,
 * written from the config web app's calls.
 */
package com.e1c.chassis.app.logging.config;

/**
 * Configuration of the handler that writes to the console.
 */
public class ConsoleHandlerConfig extends HandlerConfig {
}
