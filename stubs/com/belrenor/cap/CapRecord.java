// Stand-in for the belrenor SDK's frequency-cap record of one placement, not carried in this app:
// its values are copied into a bid token.
package com.belrenor.cap;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class CapRecord {
    public final JSONObject values = new JSONObject();

    public void writeTo(JSONObject token) throws JSONException {
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            token.put(key, values.get(key));
        }
    }
}
