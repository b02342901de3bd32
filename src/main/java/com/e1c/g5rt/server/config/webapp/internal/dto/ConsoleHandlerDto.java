/*
 * Carries a console handler's settings read from JSON. The creator constructor accepts the five
 * common handler properties, any of which may be absent, and hands them unchanged to the base DTO
 * without adding fields.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nullable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * DTO to represent a console handler configuration.
 *
 */
public class ConsoleHandlerDto extends HandlerConfigDto {
	@JsonCreator
	public ConsoleHandlerDto(
			@JsonProperty("name") @Nullable String name,
			@JsonProperty("format") @Nullable LogFormat format,
			@JsonProperty("encoding") @Nullable String encoding,
			@JsonProperty("level") @Nullable LogLevelDto level,
			@JsonProperty("record-format") @Nullable RecordFormatDto recordFormat
	) {
		super(
			name,
			format,
			encoding,
			level,
			recordFormat
		);
	}
}
