// Stand-in for the belrenor SDK's frequency-cap manager, not carried in this app: the cap records of
// the current period (one day) by placement id.
package com.belrenor.cap;

import java.util.HashMap;
import java.util.Map;

public final class CapManager {
    private static final CapManager instance = new CapManager();
    public final Object lock = new Object();
    public long period = currentPeriod();
    public final Map records = new HashMap();

    public static CapManager getInstance() {
        return instance;
    }

    public static long currentPeriod() {
        return System.currentTimeMillis() / 86400000L;
    }
}
