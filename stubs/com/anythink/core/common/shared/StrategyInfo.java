// Stand-in for the AnyThink SDK's shared placement strategy, which the app does not carry: its
// settings as set, and the placements; a load type is enabled for a placement whose types list
// it (or that lists none).
package com.anythink.core.common.shared;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StrategyInfo {
    public boolean enabled;
    public long startDelay;
    public int maxConcurrentCount;
    public long delayedLoadTime;
    public boolean preloadByDefault;
    public final List<SharedPlacementItem> placements = new ArrayList<>();

    public boolean isLoadTypeEnabled(int type, String placementId) {
        SharedPlacementItem item = getPlacementMap().get(placementId);
        return item != null && (item.loadTypes == null || Arrays.asList(item.loadTypes).contains(type));
    }

    public long getDelayedLoadTime() {
        return delayedLoadTime;
    }

    public List<SharedPlacementItem> getPlacementList() {
        return placements;
    }

    public Map<String, SharedPlacementItem> getPlacementMap() {
        Map<String, SharedPlacementItem> map = new HashMap<>();
        for (SharedPlacementItem item : placements) {
            map.put(item.placementId, item);
        }
        return map;
    }

    public int getMaxConcurrentCount() {
        return maxConcurrentCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getStartDelay() {
        return startDelay;
    }

    public boolean isPreloadByDefault() {
        return preloadByDefault;
    }
}
