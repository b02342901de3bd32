/*
 * Abstract JSON model of one log handler, read and written by Jackson through the annotated
 * constructor and getters. A type name picks the concrete subclass, and visible=true also passes
 * that type property on to the subclass. All five shared properties may be absent from the input.
 * Only the level getter insists on a value, so a handler without a level parses but fails as soon
 * as its level is read.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, visible = true)
@JsonSubTypes({
        // Type name 'file' selects FileHandlerDto and 'console' selects ConsoleHandlerDto; no
        // other name resolves to a subclass.
        @JsonSubTypes.Type(value = FileHandlerDto.class, name = "file"),
        @JsonSubTypes.Type(value = ConsoleHandlerDto.class, name = "console")
})
public abstract class HandlerConfigDto {

    @Nullable
    String name;
    @Nullable
    LogFormat format;
    @Nullable
    String encoding;
    @Nullable
    LogLevelDto level;
    @Nullable
    RecordFormatDto recordFormat;

    // The recordFormat field is read from the hyphenated key 'record-format', the same key its
    // getter writes.
    @JsonCreator
    public HandlerConfigDto(@JsonProperty("name") @Nullable String name,
                            @JsonProperty("format") @Nullable LogFormat format,
                            @JsonProperty("encoding") @Nullable String encoding,
                            @JsonProperty("level") @Nullable LogLevelDto level,
                            @JsonProperty("record-format") @Nullable RecordFormatDto recordFormat) {
        this.name = name;
        this.format = format;
        this.encoding = encoding;
        this.level = level;
        this.recordFormat = recordFormat;
    }

    @Nullable
    @JsonGetter("name")
    public String getName() {
        return name;
    }

    @Nullable
    @JsonGetter("format")
    public LogFormat getFormat() {
        return format;
    }

    @Nullable
    @JsonGetter("encoding")
    public String getEncoding() {
        return encoding;
    }

    // Throws IllegalStateException instead of returning null, so copyCommonFields in
    // HandlerConfigMapper and serialization both stop on a handler parsed without 'level'.
    @Nonnull
    @JsonGetter("level")
    public LogLevelDto getLevel() {
        if (level == null) {
            throw new IllegalStateException("level is null but it cannot.");
        }
        return level;
    }

    @Nullable
    @JsonGetter("record-format")
    public RecordFormatDto getRecordFormat() {
        return recordFormat;
    }
}
