package com.belrenor.bidtoken;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bid-token helpers: id lists as JSON arrays, and the request extras of the ad format.
 */
public final class BidTokenBuilder {
    /**
     * A null list throws; elements keep their order.
     */
    public static JSONArray toJsonArray(ArrayList ids) {
        JSONArray array = new JSONArray();
        for (Object id : ids) {
            array.put(id);
        }
        return array;
    }

    /**
     * Copies the request extras into the token under their own keys; the fields that the task
     * writes for the ad format afterwards win.
     */
    public static void putExtras(JSONObject token, Map extras, int adFormat) throws JSONException {
        if (extras == null) {
            return;
        }
        for (Object entry : extras.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            // Keys go through String.valueOf, so a null key becomes "null"; a null value removes
            // that key from the token.
            token.put(String.valueOf(pair.getKey()), pair.getValue());
        }
    }
}
