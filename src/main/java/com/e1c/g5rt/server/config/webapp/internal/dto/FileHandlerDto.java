/*
 * Holds a file handler's settings read from JSON: the common handler properties plus the target
 * file or file prefix, limit, count, queue capacity and rotation. Getters publish them under the
 * same hyphenated JSON names. Name and queue capacity are stored even when absent, and their
 * getters throw IllegalStateException instead of returning null. A missing value therefore
 * surfaces only when it is read.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * DTO to represent a file handler configuration.
 *
 */
public class FileHandlerDto extends HandlerConfigDto {

	@Nullable String file;

	@Nullable String filePrefix;

	@Nullable Long limit;

	@Nullable Integer count;

	@Nullable Integer queueCapacity;

	@Nullable RotationConfigDto rotation;

	@JsonCreator
	public FileHandlerDto(
			@JsonProperty("name") String name,
			@JsonProperty("format") @Nullable LogFormat format,
			@JsonProperty("encoding") @Nullable String encoding,
			@JsonProperty("level") LogLevelDto level,
			@JsonProperty("record-format") @Nullable RecordFormatDto recordFormat,
			@JsonProperty("file") @Nullable String file,
			@JsonProperty("file-prefix") @Nullable String filePrefix,
			@JsonProperty("limit") @Nullable Long limit,
			@JsonProperty("count") @Nullable Integer count,
			@JsonProperty("queue-capacity") Integer queueCapacity,
			@JsonProperty("rotation") @Nullable RotationConfigDto rotation
	) {
		super(
			name,
			format,
			encoding,
			level,
			recordFormat
		);
		this.file = file;
		this.filePrefix = filePrefix;
		this.limit = limit;
		this.count = count;
		this.queueCapacity = queueCapacity;
		this.rotation = rotation;
	}

	/**
	 * Reads the inherited field directly so a null name is caught before the base getter returns
	 * it.
	 */
	@Override
	@Nonnull
	@JsonGetter("name")
	public String getName() {
		if (this.name == null) {
			throw new IllegalStateException("name is null but it cannot.");
		}
		return super.getName();
	}

	@Nullable
	@JsonGetter("file")
	public String getFile() {
		return file;
	}

	@Nullable
	@JsonGetter("file-prefix")
	public String getFilePrefix() {
		return filePrefix;
	}

	@Nullable
	@JsonGetter("limit")
	public Long getLimit() {
		return limit;
	}

	@Nullable
	@JsonGetter("count")
	public Integer getCount() {
		return count;
	}

	/**
	 * Unboxed callers rely on this throw rather than a NullPointerException when queue-capacity
	 * was omitted.
	 */
	@Nonnull
	@JsonGetter("queue-capacity")
	public Integer getQueueCapacity() {
		if (this.queueCapacity == null) {
			throw new IllegalStateException("queueCapacity is null but it cannot.");
		}
		return queueCapacity;
	}

	@Nullable
	@JsonGetter("rotation")
	public RotationConfigDto getRotation() {
		return rotation;
	}
}
