// Stand-in for the AnyThink SDK's shared placement entry of a strategy, which the app does not carry.
package com.anythink.core.common.shared;

import com.anythink.core.common.entity.LoadParams;
import com.anythink.core.common.entity.PlacementInfo;
import com.anythink.core.strategy.ConfigResponse;

public class SharedPlacementItem {
    public String placementId;
    public int format;
    public Integer[] loadTypes;
    public int minCacheCount;
    public double minEcpm;
    public int retryInterval;
    public ConfigResponse configResponse;
    public PlacementInfo placementInfo;
    public LoadParams loadParams;
}
