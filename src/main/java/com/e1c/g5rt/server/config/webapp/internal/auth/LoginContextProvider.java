/*
 * Builds JAAS login contexts for the authentication domain that AuthDomainProvider supplies. At
 * activation, checkLoginPossibility reads the domain name into a field and checks that a context
 * can be built by creating one with empty credentials. If that fails, the failure is logged and
 * rethrown. createLoginContext relies on the domain name stored at activation, so it is meant to
 * be called only after checkLoginPossibility has run.
 */
package com.e1c.g5rt.server.config.webapp.internal.auth;

import static com.e1c.g5rt.server.config.webapp.internal.auth.IMessageList.Messages;
import static com.e1c.g5rt.server.instance.lifecycle.LifecycleLogging.LOGGER;

import com.e1c.chassis.app.lifecycle.api.Activate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;
import com.e1c.chassis.app.security.auth.api.callback.NamePasswordCallbackHandler;
import com.e1c.chassis.gears.classloader.ContextClassLoaderTemplate;
import com.e1c.chassis.gears.operation.Either;
import com.e1c.g5rt.server.appmanager.auth.AuthDomainProvider;

import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component("Config.LoginContextProvider")
class LoginContextProvider {

	private final AuthDomainProvider domainSource;

	/**
	 * Set by checkLoginPossibility and null until it runs.
	 */
	private String domain;

	@Autowired
	LoginContextProvider(final AuthDomainProvider domainSource) {
		this.domainSource = domainSource;
	}

	@Activate
	@LifecycleGroup("InfrastructureComponents-Init")
	void checkLoginPossibility() {
		domain = domainSource.getDomain();
		LOGGER.debug("Login possibility for domain {} will be checked.", domain);
		try {
			verifyLoginModule();
			LOGGER.debug("Login possibility for domain {} has been checked.", domain);
		} catch (final Exception e) {
			LOGGER.debug("Login possibility check for domain {} failed.", domain, e);
			// Rethrown after logging so the caller of this activation hook still sees the failure;
			// only unchecked exceptions can reach here.
			throw e;
		}
	}

	LoginContext createLoginContext(final CallbackHandler callbackHandler) throws LoginException {
		// The login context is created with this module's class loader as the thread context class loader.
		final ClassLoader classLoader = AccessController.doPrivileged(
				(PrivilegedAction<ClassLoader>) ApiAuthWebFilter.class::getClassLoader);
		// The lambda cannot throw the checked LoginException, so it returns an Either: the left
		// side holds the exception and the right side holds the context.
		final Either<LoginException, LoginContext> result =
				new ContextClassLoaderTemplate(classLoader).execute(cl -> {
					try {
						return Either.fromRight(new LoginContext(domain, callbackHandler));
					} catch (final LoginException ex) {
						return Either.fromLeft(ex);
					}
				});

		// The captured exception is rethrown only after the context class loader switch has
		// finished.
		if (result.isLeft()) {
			throw result.toLeft();
		}

		return result.toRight();
	}

	void verifyLoginModule() {
		try {
			// Empty name and password are enough because only construction of the context is
			// tested and login() is never called.
			createLoginContext(new NamePasswordCallbackHandler("", ""));
		} catch (final LoginException e) {
			// Converts the checked exception into an unchecked one with a localized message,
			// keeping the original as the cause.
			throw new IllegalArgumentException(Messages.problemsWithLoginModule(), e);
		}
	}
}
