package com.e1c.g5rt.server.config.webapp.internal.auth;

import static com.e1c.g5rt.server.config.webapp.internal.ConfigWebApp.basicAuthUserAttribute;
import static com.e1c.g5rt.server.config.webapp.internal.auth.IMessageList.Messages;

import com.e1c.annotations.Nonnull;
import com.e1c.chassis.app.security.auth.api.callback.NamePasswordCallbackHandler;
import com.e1c.chassis.gears.base.GearsStrings;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.BadRequestException;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.InternalServerErrorException;
import com.e1c.g5rt.server.webflux.support.failures.exceptions.UnauthorizedException;
import com.google.common.annotations.VisibleForTesting;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.security.auth.Subject;
import javax.security.auth.login.AccountException;
import javax.security.auth.login.CredentialException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;
import javax.security.auth.login.LoginException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.http.server.PathContainer;
import org.springframework.http.server.RequestPath;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.springframework.http.server.reactive.ServerHttpRequestDecorator;
import org.springframework.stereotype.Component;
import org.springframework.web.server.ServerWebExchange;
import org.springframework.web.server.ServerWebExchangeDecorator;
import org.springframework.web.server.WebFilter;
import org.springframework.web.server.WebFilterChain;

import reactor.core.publisher.Mono;

/**
 * {@link WebFilter} processing {@code Basic} authentication for the application API.
 */
@Component("Config.ConfigApiAuthWebFilter")
public class ApiAuthWebFilter implements WebFilter {

	private static final String basicScheme = "Basic";
	private static final String basicPrefix = basicScheme + " ";
	private static final String apiPathPrefix = "/config/server/v1";
	private static final Pattern slashesPattern = Pattern.compile("(/+)");

	private final LoginContextProvider loginContextProvider;

	@Autowired
	public ApiAuthWebFilter(final LoginContextProvider loginContextProvider) {
		this.loginContextProvider = loginContextProvider;
	}

	@Override
	public Mono<Void> filter(final ServerWebExchange exchange, final WebFilterChain chain) {
		// Passing the normalized exchange downstream, even for non-API requests, means later
		// filters and handlers see the same path the API check used. The original path could hide
		// the prefix behind dot-segments or repeated slashes.
		final var normalizedExchange = normalizeExchange(exchange);
		if (!isApiRequest(normalizedExchange)) {
			return chain.filter(normalizedExchange);
		}

		// Failures are thrown directly rather than returned as an error signal, so the chain is
		// never reached for a rejected request.
		authenticate(normalizedExchange);

		return chain.filter(normalizedExchange);
	}

	/**
	 * <p>Performs request normalization for further use in this and other filters and web handlers.
	 * Normalization includes:
	 * <ul>
	 *     <li>simplification of URI by removing dot-segments;</li>
	 *     <li>replacement of any sequence of consecutive '/' characters (slashes)
	 *         in the context path of {@link ServerHttpRequest} with a single slash;</li>
	 *     <li>parsing the normalized URI into a {@link RequestPath}.</li>
	 * </ul>
	 * </p>
	 *
	 * @param originalExchange
	 *          original request.
	 * @return normalized request and response.
	 */
	@Nonnull
	@VisibleForTesting
	ServerWebExchangeDecorator normalizeExchange(final ServerWebExchange originalExchange) {
		final var normalizeDecorator = new ServerHttpRequestDecorator(originalExchange.getRequest()) {
			/**
			 * Normalized URI.
			 */
			URI normalizedUri;
			/**
			 * Parsed path.
			 */
			RequestPath requestPath;

			/**
			 * Returns normalized version of the original {@link URI}.
			 * @implSpec Normalization removes all dot segments of the path.
			 *           Result value is cached for {@code this}.
			 * @return normalized URI.
			 */
			@Override
			public URI getURI() {
				// Computed once per request, so filters and handlers all see the same normalized
				// URI.
				if (this.normalizedUri == null) {
					this.normalizedUri = super.getURI().normalize();
				}
				return this.normalizedUri;
			}

			/**
			 * Returns parsed and normalized request path.
			 * @implSpec Normalization performed by this method replaces all sequences of slashes
			 *           in the context path with a single slash and parses the normalized URI
			 *           with that context path. Result value is cached for {@code this}.
			 * @return parsed and normalized path.
			 */
			@Override
			public RequestPath getPath() {
				if (this.requestPath == null) {
					final URI uri = getURI();
					// The context path is collapsed the same way, for example "//app" to "/app",
					// so it still lines up with the normalized URI path when parsed. The value is
					// cached, so every caller of this decorator gets the same instance.
					this.requestPath = RequestPath.parse(uri, slashesPattern.matcher(super.getPath().contextPath().value()).replaceAll("/"));
				}
				return this.requestPath;
			}
		};

		// Only the request is replaced; everything else about the exchange goes to the original.
		return new ServerWebExchangeDecorator(originalExchange) {
			@Override
			public ServerHttpRequest getRequest() {
				return normalizeDecorator;
			}
		};
	}

	/**
	 * Checks whether given request {@link ServerWebExchange} is for a basic API protected by
	 * {@code Basic} authentication.
	 *
	 * @param exchange
	 *          request to check.
	 * @return {@code true} if this is an API request.
	 */
	private boolean isApiRequest(final ServerWebExchange exchange) {
		// the path as the handlers match it: each segment decoded and without its parameters
		final var path = exchange.getRequest().getPath().elements().stream()
				.map(element -> element instanceof PathContainer.PathSegment segment ? segment.valueToMatch() : element.value())
				.collect(Collectors.joining())
				.toLowerCase(Locale.US);
		// Lower-casing with a fixed locale makes case variants of the prefix, such as
		// "/CONFIG/Server/V1", count as API requests.
		return path.startsWith(apiPathPrefix) || apiPathPrefix.equals(path + "/");
	}

	/**
	 * Performs {@code Basic} authentication of the {@code exchange}.
	 *
	 * @param exchange
	 *          exchange to authenticate.
	 * @throws RuntimeException
	 *          -- {@link UnauthorizedException} if password check failed,
	 *          {@link BadRequestException} if input data
	 *          cannot be decoded or parsed or {@link InternalServerErrorException} if some internal error occurred.
	 */
	@Nonnull
	private Subject authenticate(final ServerWebExchange exchange) {
		final var authHeader = exchange.getRequest().getHeaders().getFirst(HttpHeaders.AUTHORIZATION);

		if (GearsStrings.isNullOrEmpty(authHeader)) {
			throw new UnauthorizedException(Messages::unauthorized, List.of(basicScheme));
		}
		// The scheme check is case-sensitive, so "basic abc" gets the same 401 challenge as a
		// missing header.
		if (!authHeader.startsWith(basicPrefix)) {
			throw new UnauthorizedException(Messages::unauthorized, List.of(basicScheme));
		}
		final var encodedPart = authHeader.substring(basicPrefix.length());
		final var charset = StandardCharsets.UTF_8;
		byte[] decodedBytes;
		try {
			// The basic decoder rejects whitespace and URL-safe characters. Such input is reported
			// as 400, not 401.
			decodedBytes = Base64.getDecoder().decode(encodedPart.getBytes(charset));
		} catch (final IllegalArgumentException ex) {
			throw new BadRequestException(Messages::failedToDecodeAuthorizationData, ex);
		}
		final String decodedString = new String(decodedBytes, charset);
		// Only the first colon splits the pair, so a user name cannot contain ':' but a password
		// can. For example "user:pa:ss" gives "user" and "pa:ss". An empty name or password is
		// still passed on to login.
		final int idx = decodedString.indexOf(':');

		if (idx < 0) {
			throw new BadRequestException(Messages::failedToParseAuthorizationData);
		}

		String userName = decodedString.substring(0, idx);
		String password = decodedString.substring(idx + 1);
		NamePasswordCallbackHandler callbackHandler = new NamePasswordCallbackHandler(userName, password);

		try {
			final LoginContext lc = loginContextProvider.createLoginContext(callbackHandler);
			lc.login();

			// The user attribute is set only after login succeeds.
			exchange.getAttributes().put(basicAuthUserAttribute, userName);
			return lc.getSubject();
		} catch (final AccountException | CredentialException | FailedLoginException e) {
			throw new UnauthorizedException(Messages::unauthorized, e, List.of(basicScheme));
		} catch (final LoginException e) {
			throw new InternalServerErrorException(e);
		}
	}
}
