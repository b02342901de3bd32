/*
 * Holds optional record-formatting settings bound from kebab-case JSON keys. Each of the four
 * settings may be absent. The constructor stores them unchanged and applies no defaults, so a
 * missing key stays null. The getters carry the same keys, so the object serializes back under the
 * names it was read from.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.e1c.annotations.Nullable;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class RecordFormatDto {

    /**
     * The fields are package-private, so code in this package can read them directly as well as
     * through the getters.
     */
    @Nullable
    TimestampFormat dateFormat;

    @Nullable
    RecordLogLevel logLevel;

    @Nullable
    String skipLoggerNamePrefix;

    @Nullable
    String detailFormat;

    /**
     * Jackson passes null for any key absent from the input.
     */
    @JsonCreator
    public RecordFormatDto(
            @JsonProperty("date-format") @Nullable TimestampFormat dateFormat,
            @JsonProperty("log-level") @Nullable RecordLogLevel logLevel,
            @JsonProperty("skip-logger-name-prefix") @Nullable String skipLoggerNamePrefix,
            @JsonProperty("detail-format") @Nullable String detailFormat) {
        this.dateFormat = dateFormat;
        this.logLevel = logLevel;
        this.skipLoggerNamePrefix = skipLoggerNamePrefix;
        this.detailFormat = detailFormat;
    }

    @JsonProperty("date-format")
    @Nullable
    public TimestampFormat getDateFormat() {
        return dateFormat;
    }

    @JsonProperty("log-level")
    @Nullable
    public RecordLogLevel getLogLevel() {
        return logLevel;
    }

    @JsonProperty("skip-logger-name-prefix")
    @Nullable
    public String getSkipLoggerNamePrefix() {
        return skipLoggerNamePrefix;
    }

    @JsonProperty("detail-format")
    @Nullable
    public String getDetailFormat() {
        return detailFormat;
    }
}
