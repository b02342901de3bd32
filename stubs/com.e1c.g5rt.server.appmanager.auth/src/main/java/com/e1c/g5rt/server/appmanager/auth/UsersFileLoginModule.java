/*
 * Stand-in for the g5rt application manager's sign-in, which is not rebuilt here: the JAAS
 * domain is a setting, and a login module checks names and passwords against a users file.
 */
package com.e1c.g5rt.server.appmanager.auth;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Principal;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.AccountNotFoundException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

/**
 * Checks the user name and password against the users file: lines {@code name=password}. The file
 * is the one that the {@code g5rt.auth.users} setting (system property) names, else users.properties
 * beside this class.
 */
public class UsersFileLoginModule implements LoginModule {

	/** The setting (system property) that names the users file. */
	public static final String usersSetting = "g5rt.auth.users";

	private Subject subject;
	private CallbackHandler callbackHandler;
	private String user;
	private Principal principal;

	@Override
	public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState,
			Map<String, ?> options) {
		this.subject = subject;
		this.callbackHandler = callbackHandler;
	}

	@Override
	public boolean login() throws LoginException {
		final NameCallback name = new NameCallback("name");
		final PasswordCallback password = new PasswordCallback("password", false);
		try {
			callbackHandler.handle(new Callback[] { name, password });
		} catch (IOException | UnsupportedCallbackException e) {
			throw (LoginException) new LoginException(e.getMessage()).initCause(e);
		}
		final String expected = readUsers().getProperty(name.getName());
		if (expected == null) {
			throw new AccountNotFoundException("Unknown user: " + name.getName());
		}
		if (!Arrays.equals(expected.toCharArray(), password.getPassword())) {
			throw new FailedLoginException("Wrong password of user " + name.getName());
		}
		user = name.getName();
		return true;
	}

	@Override
	public boolean commit() {
		if (user == null) {
			return false;
		}
		final String name = user;
		principal = () -> name;
		subject.getPrincipals().add(principal);
		return true;
	}

	@Override
	public boolean abort() {
		user = null;
		return true;
	}

	@Override
	public boolean logout() {
		subject.getPrincipals().remove(principal);
		user = null;
		return true;
	}

	private Properties readUsers() throws LoginException {
		final String file = System.getProperty(usersSetting);
		try (InputStream in = file != null ? Files.newInputStream(Path.of(file))
				: UsersFileLoginModule.class.getResourceAsStream("users.properties")) {
			final Properties users = new Properties();
			users.load(in);
			return users;
		} catch (IOException e) {
			throw new LoginException("The users file can't be read: " + e);
		}
	}
}
