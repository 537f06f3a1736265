// Stand-in for the AnyThink SDK's placement settings from the server, which the app does not carry:
// the values are stored as set and read back.
package com.anythink.core.strategy;

public class ConfigResponse {
    public String placementId;
    public String sharedPlacementId;
    public int delaySwitch;
    public long firstDelay;
    public long secondDelay;
    public long retryDelay;

    public String getPlacementId() {
        return placementId;
    }

    public String getSharedPlacementId() {
        return sharedPlacementId;
    }

    public int getDelaySwitch() {
        return delaySwitch;
    }

    public long getFirstDelay() {
        return firstDelay;
    }

    public long getSecondDelay() {
        return secondDelay;
    }

    public long getRetryDelay() {
        return retryDelay;
    }
}
