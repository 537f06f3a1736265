// Stand-in for the AnyThink SDK's waterfall request record, which the app does not carry.
package com.anythink.core.common.model;

import com.anythink.core.api.ATAdRequest;

public class WaterfallRequestInfo {
    public String appId;
    public String placementId;
    public String placementKey;
    public String debugKey;
    public ATAdRequest adRequest;

    public String getAppId() {
        return appId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlacementKey() {
        return placementKey;
    }

    public String getDebugKey() {
        return debugKey;
    }

    public ATAdRequest getAdRequest() {
        return adRequest;
    }
}
