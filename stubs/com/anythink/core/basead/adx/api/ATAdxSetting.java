// Stand-in for the AnyThink SDK's ADX settings, which the app does not carry: the placements set
// to ADX network mode (none unless set).
package com.anythink.core.basead.adx.api;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ATAdxSetting {
    private static final ATAdxSetting instance = new ATAdxSetting();
    public final Set<String> adxNetworkPlacements = Collections.synchronizedSet(new HashSet<>());

    public static ATAdxSetting getInstance() {
        return instance;
    }

    public boolean isAdxNetworkMode(String placementId) {
        return adxNetworkPlacements.contains(placementId);
    }
}
