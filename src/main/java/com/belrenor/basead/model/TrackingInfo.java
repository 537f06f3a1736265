/*
 * Serializable pair of a timestamp, compared with task codes by TaskTypeUtil, and a token whose
 * getter turns null into an empty string.
 */
package com.belrenor.basead.model;

import java.io.Serializable;

public final class TrackingInfo implements Serializable {
    public long timestamp;
    public String token = "";

    public final String getToken() {
        String token = this.token;
        return token == null ? "" : token;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
