package com.belrenor.preload;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The completion states a session still waits for: the resources (1) and the video (3) always;
 * whoever also waits for MRAID (2), video size (4) or the template (5) adds them to remaining.
 */
public final class CallbackCounter {
    public SessionOwner owner;
    public final AtomicBoolean done = new AtomicBoolean(false);
    public final Set<Integer> receivedStates = ConcurrentHashMap.newKeySet();
    /**
     * 2 counts states 1 and 3; a session also waiting for MRAID and the template starts from 4.
     */
    public final AtomicInteger remaining = new AtomicInteger(2);
}
