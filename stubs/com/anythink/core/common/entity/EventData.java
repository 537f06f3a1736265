// Stand-in for the AnyThink SDK's tracked event, which the app does not carry: its fields as JSON.
package com.anythink.core.common.entity;

import org.json.JSONObject;

public class EventData {
    public String eventKey;
    public String adType;
    public String scenario;
    public String timestamp;

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("key", eventKey).put("ad_type", adType).put("scenario", scenario).put("timestamp", timestamp);
        } catch (Exception e) {
        }
        return json;
    }
}
