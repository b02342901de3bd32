/*
 * Checks basic authentication on the API and the login check made at start, against a server
 * started on a free port. The client sends no default credentials, so each request chooses its own
 * Authorization header or none. The tests cover accepted, refused and malformed credentials, and
 * path tricks that must still reach the check. Two tests set system properties: a users file, read
 * when a request is checked, and a login domain, read by Server.start. Each clears its property in
 * finally, so the shared server behaves normally for the other tests.
 */
package com.e1c.g5rt.server.config.webapp.internal.auth;

import static com.e1c.g5rt.server.config.webapp.internal.auth.IMessageList.Messages;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.server.http.server.Server;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.test.web.reactive.server.WebTestClient;

import reactor.netty.DisposableServer;

/**
 * Basic authentication of the API and the start's login check, through the server stand-in.
 */
class ApiAuthWebFilterTest {

	private static final String logging = "/config/server/v1/logging";

	private static DisposableServer server;
	private static WebTestClient client;

	@BeforeAll
	static void start() {
		server = Server.start(0);
		client = WebTestClient.bindToServer().baseUrl("http://localhost:" + server.port()).build();
	}

	@AfterAll
	static void stop() {
		server.disposeNow();
	}

	@Test
	void basicAuthenticationRules() {
		client.get().uri(logging).header(HttpHeaders.AUTHORIZATION, basic("admin:admin")).exchange()
				.expectStatus().isOk();
		// With no header at all, the response is 401 with a Basic challenge in WWW-Authenticate.
		client.get().uri(logging).exchange()
				.expectStatus().isUnauthorized()
				.expectHeader().valueEquals(HttpHeaders.WWW_AUTHENTICATE, "Basic")
				.expectBody(String.class).isEqualTo(Messages.unauthorized());
		// Another scheme, a wrong password and an unknown user all get the same 401 body, so the
		// reply doesn't show which part was wrong.
		for (String refused : new String[] { "Bearer abc", basic("admin:wrong"), basic("nobody:admin") }) {
			client.get().uri(logging).header(HttpHeaders.AUTHORIZATION, refused).exchange()
					.expectStatus().isUnauthorized()
					.expectBody(String.class).isEqualTo(Messages.unauthorized());
		}
		// "!!!" isn't Base64, so decoding fails with 400; the next request decodes but has no
		// colon between name and password, so parsing fails.
		client.get().uri(logging).header(HttpHeaders.AUTHORIZATION, "Basic !!!").exchange()
				.expectStatus().isBadRequest()
				.expectBody(String.class).isEqualTo(Messages.failedToDecodeAuthorizationData());
		client.get().uri(logging).header(HttpHeaders.AUTHORIZATION, basic("nocolon")).exchange()
				.expectStatus().isBadRequest()
				.expectBody(String.class).isEqualTo(Messages.failedToParseAuthorizationData());
	}

	@Test
	void apiPathIsNormalizedBeforeTheCheck() {
		// URI.create keeps the raw path, so the server itself sees the dot segments and the
		// percent-encoded v; both must resolve to the protected path and get 401.
		client.get().uri(uri("/config/x/../server/v1/logging")).exchange().expectStatus().isUnauthorized();
		client.get().uri(uri("/config/server/%761/logging")).exchange().expectStatus().isUnauthorized();
		// Doubled slashes may give 401 or 404, but never 200 without credentials.
		assertNotEquals(200, client.get().uri(uri("//config//server/v1/logging")).exchange()
				.returnResult(String.class).getStatus().value());
	}

	@Test
	void unreadableUsersFileIsAnInternalError() {
		// The server is already running, so a 500 naming the file shows the users file is read
		// when a request is checked.
		System.setProperty("g5rt.auth.users", "no-such-users-file");
		try {
			assertTrue(client.get().uri(logging).header(HttpHeaders.AUTHORIZATION, basic("admin:admin")).exchange()
					.expectStatus().isEqualTo(500)
					.expectBody(String.class).returnResult().getResponseBody().contains("no-such-users-file"));
		} finally {
			System.clearProperty("g5rt.auth.users");
		}
	}

	@Test
	void startStopsWhenTheDomainHasNoLoginConfig() {
		// Server.start must throw with the login-module message for a domain that has no login
		// config, rather than start.
		System.setProperty("g5rt.auth.domain", "no-such-domain");
		try {
			assertEquals(Messages.problemsWithLoginModule(),
					assertThrows(IllegalArgumentException.class, () -> Server.start(0)).getMessage());
		} finally {
			System.clearProperty("g5rt.auth.domain");
		}
	}

	private static URI uri(String path) {
		return URI.create("http://localhost:" + server.port() + path);
	}

	private static String basic(String credentials) {
		// For example, basic("admin:admin") encodes the UTF-8 bytes to Base64 after the "Basic "
		// prefix.
		return "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
	}
}
