// Stand-in for the AnyThink SDK's mediation group preload callback, which the app does not carry.
package com.anythink.core.mg.api;

public interface MgPreLoadCallback {
    void onMgAdInfo(MgAdInfo adInfo, boolean isCacheResult);
}
