// Stand-in for the AnyThink SDK's cached ad record, which the app does not carry: its eCPM.
package com.anythink.core.common.entity;

public class AdCacheInfo {
    public double ecpm;

    public double getEcpm() {
        return ecpm;
    }
}
