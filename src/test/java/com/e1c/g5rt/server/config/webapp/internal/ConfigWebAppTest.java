/*
 * Starts one HTTP server on a free port for the whole class and drives it through a WebTestClient
 * that sends the credentials admin:admin with every request. The tests check the logging and
 * web-sessions-limit endpoints: storing and reading back, refusing bad bodies with their exact
 * messages, and CORS. All tests share the server and so its stored configuration. Each test that
 * reads the logging configuration therefore posts its own first, so its result doesn't depend on
 * what an earlier test left. Three helpers build config bodies, post JSON, and read the logging
 * config back as a JSON tree.
 */
package com.e1c.g5rt.server.config.webapp.internal;

import static com.e1c.g5rt.server.config.webapp.internal.dto.IMessageList.Messages;
import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.e1c.g5rt.server.http.server.Server;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.reactive.server.WebTestClient;

import reactor.netty.DisposableServer;

/**
 * The config web app's jobs, through the server stand-in started as its {@code main} does.
 */
class ConfigWebAppTest {

	private static final String logging = "/config/server/v1/logging";
	private static final String sessionsLimit = "/config/server/v1/sessions/limit";
	/**
	 * Only used to parse JSON into trees; JsonNode equality compares structure and values, so key
	 * order and whitespace in the text don't affect the assertions.
	 */
	private static final ObjectMapper mapper = new ObjectMapper();

	private static DisposableServer server;
	private static WebTestClient client;

	@BeforeAll
	static void start() {
		// Port 0 lets the system pick a free port; server.port() then gives the port actually
		// bound, which the base URL needs.
		server = Server.start(0);
		// The default header puts basic credentials on every request, so these tests get past the
		// auth filter without setting the header each time.
		client = WebTestClient.bindToServer()
				.baseUrl("http://localhost:" + server.port())
				.defaultHeaders(headers -> headers.setBasicAuth("admin", "admin"))
				.build();
	}

	@AfterAll
	static void stop() {
		// Blocks until the server is closed, so the port is released before the next test class
		// starts its own server.
		server.disposeNow();
	}

	@Test
	void serverServesTheAppOverHttp() {
		client.get().uri(logging).exchange()
				.expectStatus().isOk()
				.expectHeader().contentType(MediaType.APPLICATION_JSON);
	}

	@Test
	void loggingConfigRoundTrip() throws Exception {
		// Covers both handler types, every record-format field, nulls, and rotation; the handlers
		// "main" and "Main" both being accepted shows that name uniqueness is case-sensitive.
		final String config = """
				{"handlers": [
				  {"@type": "console", "name": "console", "level": "DEBUG", "format": "TECHLOG_JSON", "encoding": "UTF-8",
				   "record-format": {"date-format": "DATETIME", "log-level": "FULL", "skip-logger-name-prefix": null, "detail-format": null}},
				  {"@type": "file", "name": "main", "level": "INFO", "format": "TECHLOG", "encoding": "UTF-8",
				   "record-format": {"date-format": "TIME", "log-level": "INITIAL", "skip-logger-name-prefix": "com.e1c", "detail-format": "%m"},
				   "file": "logs/main.log", "file-prefix": null, "limit": 1000, "count": 3, "queue-capacity": 500,
				   "rotation": {"files-count": 5, "file-size": "20MB", "period": "DAILY"}},
				  {"@type": "file", "name": "Main", "level": "DEBUG", "format": "TECHLOG", "encoding": "UTF-8", "record-format": null,
				   "file": "logs/debug.log", "file-prefix": null, "limit": null, "count": null, "queue-capacity": 10, "rotation": null}],
				 "loggers": [{"name": "ROOT", "use-parent-handlers": false, "level": "WARN", "handlers": ["console", "main"]},
				  {"name": "debug", "use-parent-handlers": true, "level": "DEBUG", "handlers": ["Main"]}]}
				""";
		// A stored config answers 204 No Content with no body.
		post(logging, config).expectStatus().isNoContent();
		// The tree read back must equal the posted one, so GET writes every field, including those
		// that are null.
		assertEquals(mapper.readTree(config), getLoggingConfig());
	}

	@Test
	void emptyLoggingConfigStoresTheDefaults() throws Exception {
		// An empty object is accepted and replaced by the defaults shown below: one file handler
		// at the instance root, a 1000 queue, and 10 files of 10MB never rotated by time, used by
		// ROOT at INFO.
		post(logging, "{}").expectStatus().isNoContent();
		assertEquals(mapper.readTree("""
				{"handlers": [{"@type": "file", "name": "server.log", "level": "INFO", "format": "TECHLOG", "encoding": "UTF-8",
				   "record-format": null, "file": "${instance.root}/logs/server.log", "file-prefix": null, "limit": null,
				   "count": null, "queue-capacity": 1000, "rotation": {"files-count": 10, "file-size": "10MB", "period": "NEVER"}}],
				 "loggers": [{"name": "ROOT", "use-parent-handlers": false, "level": "INFO", "handlers": ["server.log"]}]}
				"""), getLoggingConfig());
	}

	@Test
	void loggingConfigRulesRefuseWithTheirMessages() throws Exception {
		final String console = "{\"@type\": \"console\", \"name\": \"console\", \"level\": \"INFO\"}";
		final String root = "{\"name\": \"ROOT\", \"level\": \"INFO\", \"use-parent-handlers\": false, \"handlers\": [\"console\"]}";
		// Deliberately left open: each use appends its last field and the closing brace, for
		// example fileH + "\"count\": 0}" makes a file handler named h with a zero count.
		final String fileH = "{\"@type\": \"file\", \"name\": \"h\", \"level\": \"INFO\", \"queue-capacity\": 10, ";
		// Each key is the valid console-and-root pair changed to break exactly one rule, and the
		// value is the exact response text; for example, handlers h and g both writing file "a"
		// must report "[h, g]" in list order.
		final Map<String, String> rules = Map.ofEntries(
				Map.entry(config(console, ""), Messages.emptyLoggers()),
				Map.entry(config("", root), Messages.emptyHandlers()),
				Map.entry(config(console, root.replace("[\"console\"]", "[\"x\"]")), Messages.unknownHandlers()),
				Map.entry(config(console, root + ", " + root), Messages.nonUniqueLoggers()),
				Map.entry(config(console + ", " + console, root), Messages.nonUniqueHandlers()),
				Map.entry(config(console + ", {\"@type\": \"file\", \"level\": \"INFO\", \"queue-capacity\": 10}", root),
						Messages.handlerWithEmptyName()),
				Map.entry(config(console.replace(", \"level\": \"INFO\"", ""), root), Messages.handlerWithNoLevel()),
				Map.entry(config(console.replace("}", ", \"format\": \"SIMPLE\", \"record-format\": {}}"), root),
						Messages.simpleWithRecordFormat("console")),
				Map.entry(config(console.replace("\"console\", \"level", "\"out\", \"level"), root.replace("console", "out")),
						Messages.wrongConsoleHandlerName()),
				Map.entry(config(console + ", " + fileH + "\"count\": 0}", root), Messages.countMustBePositive("h")),
				Map.entry(config(console + ", " + fileH.replace(", \"queue-capacity\": 10", "") + "\"file\": \"a\"}", root),
						Messages.queueCapacityMustBePositive("h")),
				Map.entry(config(console + ", " + fileH + "\"file\": \"a\", \"file-prefix\": \"b\"}", root),
						Messages.fileOrFilePrefixCanBeUsed("h")),
				Map.entry(config(console + ", " + fileH + "\"file\": \"a\"}, " + fileH.replace("\"h\"", "\"g\"") + "\"file\": \"a\"}",
						root), Messages.twoFileHandlersWithSamePath("[h, g]")),
				Map.entry(config(console, root.replace("\"ROOT\"", "\" \"")), Messages.loggerWithEmptyName()),
				Map.entry(config(console, root.replace(", \"handlers\": [\"console\"]", "")),
						Messages.loggerWithEmptyHandlers("ROOT")),
				Map.entry(config(console, root.replace(", \"use-parent-handlers\": false", "")),
						Messages.loggerWithEmptyUseParentHandlers("ROOT")),
				Map.entry(config(console, root.replace("\"level\": \"INFO\", ", "")), Messages.loggerWithEmptyLevel("ROOT")),
				Map.entry(config(console + ", " + fileH + "\"rotation\": {\"files-count\": 0}}", root),
						Messages.rotationFilesCountMustBePositive("h")));
		// A valid config is stored first so that the final check can show every refused body left
		// it untouched.
		post(logging, config(console, root)).expectStatus().isNoContent();
		final JsonNode stored = getLoggingConfig();

		// assertAll runs every rule even after one fails and reports all failures together.
		assertAll(rules.entrySet().stream().map(rule -> (Executable) () ->
				post(logging, rule.getKey()).expectStatus().isBadRequest()
						.expectBody(String.class).isEqualTo(rule.getValue())));
		assertEquals(stored, getLoggingConfig());
	}

	@Test
	void webSessionsLimitRoundTripAndRefusedValues() {
		// 25 is stored, then 0 and -3 are refused with the same message, and the GET shows 25
		// still stored; the body is compared as compact JSON text, not as a tree.
		post(sessionsLimit, "{\"web-sessions-limit\": 25}").expectStatus().isNoContent();
		for (int refused : new int[] { 0, -3 }) {
			post(sessionsLimit, "{\"web-sessions-limit\": " + refused + "}").expectStatus().isBadRequest()
					.expectBody(String.class).isEqualTo(Messages.badSessionsLimit());
		}
		client.get().uri(sessionsLimit).exchange()
				.expectStatus().isOk()
				.expectBody(String.class).isEqualTo("{\"web-sessions-limit\":25}");
	}

	@Test
	void corsAllowsTheRequestOrigin() {
		// The response must echo the request's Origin in Access-Control-Allow-Origin rather than a
		// fixed value.
		client.get().uri(logging).header(HttpHeaders.ORIGIN, "http://example.com").exchange()
				.expectStatus().isOk()
				.expectHeader().valueEquals(HttpHeaders.ACCESS_CONTROL_ALLOW_ORIGIN, "http://example.com");
	}

	private static String config(String handlers, String loggers) {
		// An empty string gives an empty array, for example config(console, "") yields loggers [],
		// which the emptyLoggers rule relies on.
		return "{\"handlers\": [" + handlers + "], \"loggers\": [" + loggers + "]}";
	}

	private static WebTestClient.ResponseSpec post(String uri, String body) {
		// Returns the response spec unchecked, so each caller states its own expected status and
		// body.
		return client.post().uri(uri).contentType(MediaType.APPLICATION_JSON).bodyValue(body).exchange();
	}

	private static JsonNode getLoggingConfig() throws Exception {
		// Asserts 200 before parsing, so a failed GET reports its status instead of a JSON parse
		// error.
		return mapper.readTree(client.get().uri(logging).exchange()
				.expectStatus().isOk()
				.expectBody(String.class).returnResult().getResponseBody());
	}
}
