// Stand-in for the AnyThink SDK's plan request record, which the app does not carry.
package com.anythink.core.common.model;

import java.util.Map;

import org.json.JSONObject;

public class PlanRequestInfo {
    public JSONObject data;
    public Map<String, Object> customParams;

    public JSONObject getData() {
        return data;
    }
}
