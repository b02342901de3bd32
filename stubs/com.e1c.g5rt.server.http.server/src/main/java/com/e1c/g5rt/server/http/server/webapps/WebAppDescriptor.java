/*
 * Stand-in for the g5rt server (the host), which is not rebuilt here: it loads a web app's
 * components into a Spring context, runs their lifecycle and serves them over HTTP.
 */
package com.e1c.g5rt.server.http.server.webapps;

/**
 * The name of a web app and the path that the server serves it at.
 */
public final class WebAppDescriptor {

	private final String name;
	private final String path;

	private WebAppDescriptor(String name, String path) {
		this.name = name;
		this.path = path;
	}

	public static Builder builder(String name) {
		return new Builder(name);
	}

	public String getName() {
		return name;
	}

	public String getPath() {
		return path;
	}

	/**
	 * Builds a {@link WebAppDescriptor}.
	 */
	public static final class Builder {

		private final String name;
		private String path;

		private Builder(String name) {
			this.name = name;
		}

		public Builder path(String path) {
			this.path = path;
			return this;
		}

		public WebAppDescriptor build() {
			return new WebAppDescriptor(name, path);
		}
	}
}
