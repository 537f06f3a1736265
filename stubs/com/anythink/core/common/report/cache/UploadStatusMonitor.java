// Stand-in for the AnyThink SDK's upload monitor, which the app does not carry: counts successes
// and failures per upload kind.
package com.anythink.core.common.report.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UploadStatusMonitor {
    private static final UploadStatusMonitor instance = new UploadStatusMonitor();
    private final Map<String, Integer> counts = new ConcurrentHashMap<>();

    public static UploadStatusMonitor getInstance() {
        return instance;
    }

    public void recordSuccess(String kind) {
        counts.merge(kind + ":ok", 1, Integer::sum);
    }

    public void recordFailure(String kind) {
        counts.merge(kind + ":failed", 1, Integer::sum);
    }
}
