/*
 * Stand-in for the g5rt application manager's sign-in, which is not rebuilt here: the JAAS
 * domain is a setting, and a login module checks names and passwords against a users file.
 */
package com.e1c.g5rt.server.appmanager.auth;

/**
 * Gives the JAAS domain (the login configuration entry) of the application manager.
 */
public class AuthDomainProvider {

	/** The setting (system property) that names the domain. */
	public static final String domainSetting = "g5rt.auth.domain";

	/**
	 * @return the domain that the setting names, {@code g5rt} by default.
	 */
	public String getDomain() {
		return System.getProperty(domainSetting, "g5rt");
	}
}
