/*
 * Adds string, int or nested-object entries to a JSONObject, swallowing any thrown failure so that
 * the entry is silently left out.
 */
package com.kwad.sdk.api.loader;

import android.text.TextUtils;

import org.json.JSONObject;

class JsonUtil {

    public JsonUtil() {
    }

    public static void putValue(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (Throwable unused) {
        }
    }

    public static void putValue(JSONObject json, String key, int value) {
        try {
            json.put(key, value);
        } catch (Throwable unused) {
        }
    }

    public static void putValue(JSONObject json, String key, JSONObject child) {
        // Only this overload checks for null or empty inputs up front; the other overloads rely on
        // the catch.
        if (child == null || json == null || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            json.put(key, child);
        } catch (Throwable unused) {
        }
    }
}
