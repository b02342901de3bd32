/*
 * Stand-in for the maker's logging config module, which can't be had here: the config beans,
 * written from the config web app's calls.
 */
package com.e1c.chassis.app.logging.config;

import java.nio.file.Path;

/**
 * Configuration of a handler that writes to a file.
 */
public class FileHandlerConfig extends HandlerConfig {

	/** The file that a handler with neither a file nor a file prefix writes. */
	private static final String defaultFile = "${instance.root}/logs/server.log";

	private String file;
	private String filePrefix;
	private Long limit;
	private Integer count;
	private Integer queueCapacity;
	private RotationConfig rotation;

	public String getFile() {
		return file;
	}

	public void setFile(String file) {
		this.file = file;
	}

	public String getFilePrefix() {
		return filePrefix;
	}

	public void setFilePrefix(String filePrefix) {
		this.filePrefix = filePrefix;
	}

	public Long getLimit() {
		return limit;
	}

	public void setLimit(Long limit) {
		this.limit = limit;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getQueueCapacity() {
		return queueCapacity;
	}

	public void setQueueCapacity(Integer queueCapacity) {
		this.queueCapacity = queueCapacity;
	}

	public RotationConfig getRotation() {
		return rotation;
	}

	public void setRotation(RotationConfig rotation) {
		this.rotation = rotation;
	}

	/**
	 * @return the file name that the handler writes: its file, else its file prefix, else the default.
	 */
	public FileNameConfig getEffectiveFileNameConfig() {
		return new FileNameConfig(Path.of(file != null ? file : filePrefix != null ? filePrefix : defaultFile));
	}

	/**
	 * The file name that a handler writes.
	 */
	public static final class FileNameConfig {

		private final Path path;

		FileNameConfig(Path path) {
			this.path = path;
		}

		public Path getPath() {
			return path;
		}
	}
}
