// Stand-in for the AnyThink SDK's repeat filter, which the app does not carry: an event equal to
// one seen in the last second (timestamp aside) is a repeat.
package com.anythink.core.common.report.check;

import com.anythink.core.common.entity.EventData;
import com.anythink.core.strategy.StrategyManager;

import java.util.HashMap;
import java.util.Map;

public final class DuplicateChecker {
    private static final Map<String, Long> lastSeen = new HashMap<>();

    public static synchronized boolean isDuplicate(StrategyManager strategyManager, EventData event) {
        String key = event.eventKey + "|" + event.adType + "|" + event.scenario;
        long now = System.currentTimeMillis();
        Long last = lastSeen.put(key, now);
        return last != null && now - last < 1000;
    }
}
