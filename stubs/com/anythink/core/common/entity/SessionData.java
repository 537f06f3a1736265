// Stand-in for the AnyThink SDK's tracked ad session, which the app does not carry: its ad and format as JSON.
package com.anythink.core.common.entity;

import org.json.JSONObject;

public class SessionData {
    public BaseAdInfo adInfo;
    public int formatId;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("format", formatId).put("scenario", adInfo != null ? adInfo.getScenario() : null);
        } catch (Exception e) {
        }
        return json;
    }
}
