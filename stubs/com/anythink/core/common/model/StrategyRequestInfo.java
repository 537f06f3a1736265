// Stand-in for the AnyThink SDK's placement strategy request record, which the app does not carry.
package com.anythink.core.common.model;

import android.content.Context;

import org.json.JSONArray;

public class StrategyRequestInfo {
    public String appId;
    public Context context;
    public String placementId;
    public String trafficGroupId;
    public String groupId;
    public JSONArray waterfall;
    public String ruleId;

    public String getAppId() {
        return appId;
    }

    public Context getContext() {
        return context;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getTrafficGroupId() {
        return trafficGroupId;
    }

    public String getGroupId() {
        return groupId;
    }

    public JSONArray getWaterfall() {
        return waterfall;
    }

    public String getRuleId() {
        return ruleId;
    }
}
