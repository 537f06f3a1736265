/*
 * Adapts an HttpRequestInfo into a plain request. The method type and URL come straight from the
 * config, the headers are parsed from a JSON object string, and the body is empty. Most of the
 * other hooks return null or do nothing, and isPlainRequest returns true.
 */
package com.anythink.core.common.net;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.model.HttpRequestInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class RawHttpRequest extends BaseHttpRequest {

    HttpRequestInfo requestConfig;


    public RawHttpRequest(HttpRequestInfo requestConfig) {
        this.requestConfig = requestConfig;
    }

    @Override

    public final int getMethodType() {
        return requestConfig.methodType;
    }

    @Override

    public final String getUrl() {
        return requestConfig.url;
    }

    @Override

    public final Map<String, String> getHeaders() {
        // Each key of the JSON header object becomes a header, with optString turning values into
        // strings, so {"A":"1","B":2} gives A→"1" and B→"2". A null or malformed string is caught,
        // and the headers read so far are returned, which may be an empty map.
        String _jsonHeaderStr = requestConfig.headers;
        HashMap<String, String> headers = new HashMap<String, String>();
        try {
            JSONObject joHeader = new JSONObject(_jsonHeaderStr);
            Iterator<String> iterKey = joHeader.keys();
            while (iterKey.hasNext()) {
                String key = iterKey.next();
                String value = joHeader.optString(key);
                headers.put(key, value);
            }
        } catch (Exception e) {
        }
        return headers;
    }

    @Override

    public final byte[] getBody() {
        // Returns an empty array rather than null, so the request is sent with no body content.
        return new byte[0];
    }

    @Override

    public final String getAppId() {
        return null;
    }

    @Override
    public final boolean isSuccessCode(int code) {
        // Only 2xx codes count as success: 204 passes, while 199 and 304 do not.
        return code >= 200 && code < 300;
    }

    @Override

    public final Context getContext() {
        return null;
    }

    @Override

    public final String getPlacementId() {
        return null;
    }

    @Override

    public final Map<String, Object> getParams() {
        return null;
    }

    @Override
    public final Object parseResponse(Object object) {
        // Returns null whatever the response is.
        return null;
    }

    @Override
    public final void onRequestError(AdError adError) {

    }

    @Override
    public final void afterRequest() {
    }

    @Override
    public final boolean isPlainRequest() {
        return true;
    }
}
