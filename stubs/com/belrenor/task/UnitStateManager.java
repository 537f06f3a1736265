// Stand-in for the belrenor SDK's unit-state reporting, not carried in this app: the number of
// state updates sent per unit id.
package com.belrenor.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UnitStateManager {
    private static final UnitStateManager instance = new UnitStateManager();
    public final Map<String, Integer> updates = new ConcurrentHashMap<>();

    public static UnitStateManager getInstance() {
        return instance;
    }
}
