/*
 * Holds a single integer limit read from and written to the "web-sessions-limit" JSON key. The
 * value cannot be changed after construction.
 */
package com.e1c.g5rt.server.config.webapp.internal.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

public class WebSessionsLimitDto {

    private final int webSessionsLimit;

    @JsonCreator
    public WebSessionsLimitDto(@JsonProperty("web-sessions-limit") int webSessionsLimit) {
        this.webSessionsLimit = webSessionsLimit;
    }

    @JsonGetter("web-sessions-limit")
    public int getWebSessionsLimit() {
        return webSessionsLimit;
    }
}
