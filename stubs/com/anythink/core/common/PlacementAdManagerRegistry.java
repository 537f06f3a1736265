// Stand-in for the AnyThink SDK's registry of placement ad caches, which the app does not carry:
// one PlacementAdManager per placement and format, and a flag per placement.
package com.anythink.core.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlacementAdManagerRegistry {
    private static final PlacementAdManagerRegistry instance = new PlacementAdManagerRegistry();
    private final Map<String, PlacementAdManager> managers = new ConcurrentHashMap<>();
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();

    public static PlacementAdManagerRegistry getInstance() {
        return instance;
    }

    PlacementAdManager obtain(String unitId, String adType) {
        return managers.computeIfAbsent(unitId + "_" + adType, k -> new PlacementAdManager());
    }

    public PlacementAdManager find(String unitId, String adType) {
        return managers.get(unitId + "_" + adType);
    }

    public void updateFlag(String unitId, boolean flag) {
        flags.put(unitId, flag);
    }
}
