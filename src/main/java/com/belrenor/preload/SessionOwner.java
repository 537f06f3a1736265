/*
 * Ties a CallbackCounter to the preload session it counts for.
 */
package com.belrenor.preload;

public final class SessionOwner {
    public final PreloadSession session;

    public SessionOwner(PreloadSession session) {
        this.session = session;
    }
}
