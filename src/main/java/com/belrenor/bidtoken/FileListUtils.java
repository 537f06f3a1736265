package com.belrenor.bidtoken;

import org.json.JSONObject;

public final class FileListUtils {
    /**
     * Null for text that is not a JSON object.
     */
    public static JSONObject parseJson(String text) {
        // Catching Throwable means any failure while parsing yields null, never an exception.
        try {
            return new JSONObject(text);
        } catch (Throwable e) {
            return null;
        }
    }
}
