/*
 * Builds the strategy request for a placement. buildRequestJson adds the fields from
 * StrategyRequestInfo to the inherited base JSON. buildBodyString then encodes that JSON and the
 * extra JSON with Encoder and wraps them, with the waterfall and rule id, in an outer JSON object
 * whose bytes become the body. The headers ask for gzip and declare a UTF-8 JSON content type, and
 * parseResponse passes the response through unchanged. Each getter handles a null adConfig by
 * returning an empty string or null.
 */
package com.anythink.core.common.net;

import app.util.ViewStringHelper;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.model.StrategyRequestInfo;
import com.anythink.core.common.DomainProvider;
import com.anythink.core.common.util.Encoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyRequest extends BaseHttpRequest {

    private static final String TAG = "m";
    private final StrategyRequestInfo adConfig;

    public StrategyRequest(StrategyRequestInfo adConfig) {
        this.adConfig = adConfig;
    }

    @Override

    public final int getMethodType() {
        return 1;
    }

    @Override

    public final String getUrl() {
        DomainProvider.getInstance();
        return DomainProvider.getStrategyUrl();
    }

    @Override

    public final Map<String, String> getHeaders() {
        return ViewStringHelper.createPairMap("Accept-Encoding", "gzip", "Content-Type", "application/json;charset=utf-8");
    }

    @Override

    public final byte[] getBody() {
        try {
            // Tries UTF-8 first; if that throws, the body string is built a second time and
            // encoded with the platform default charset.
            return buildBodyString().getBytes("utf-8");
        } catch (Exception e) {
            return buildBodyString().getBytes();
        }
    }

    @Override

    public final String getAppId() {
        return adConfig != null ? adConfig.getAppId() : "";
    }

    @Override

    public final Context getContext() {
        return adConfig != null ? adConfig.getContext() : null;
    }

    @Override

    public final Map<String, Object> getParams() {
        return null;
    }

    @Override

    public final String buildBodyString() {
        String requestJson = this.buildRequestJson().toString();
        String extraJson = this.buildExtraJson().toString();
        // A HashMap, so the keys of the outer JSON follow no fixed order.
        Map _pairs = new HashMap();
        requestJson = Encoder.encode(requestJson);
        extraJson = Encoder.encode(extraJson);
        // "p" holds the encoded request JSON and "p2" the encoded extra JSON.
        _pairs.put("p", requestJson);
        _pairs.put("p2", extraJson);

        JSONArray wfJson = null;

        if (adConfig != null) {
            wfJson = adConfig.getWaterfall();

            // "wf" is added only when a waterfall exists. "rule_id" is put whenever adConfig
            // exists, and org.json drops a key whose value is null.
            if (wfJson != null) {
                _pairs.put("wf", Encoder.encode(wfJson.toString()));
            }
            _pairs.put("rule_id", adConfig.getRuleId());
        }

        Set<String> strings = _pairs.keySet();
        JSONObject jsonObj = new JSONObject();
        try {
            for (String key : strings) {
                jsonObj.put(key, _pairs.get(key));
            }
            return jsonObj.toString();
        } catch (Exception el) {
        } catch (OutOfMemoryError ex) {
            System.gc();
        }
        return null;
    }

    @Override

    public final JSONObject buildRequestJson() {
        // Throwable is caught, so if one put fails, the JSON is returned with only the fields
        // added before it.
        JSONObject json = super.buildRequestJson();
        try {
            if (adConfig != null) {
                json.put("app_id", adConfig.getAppId());
                json.put("pl_id", adConfig.getPlacementId());
                json.put("t_g_id", adConfig.getTrafficGroupId());
                json.put("gro_id", adConfig.getGroupId());
            }
        } catch (Throwable e) {
        }
        return json;
    }

    @Override

    public final String getPlacementId() {
        return adConfig != null ? adConfig.getPlacementId() : "";
    }

    @Override
    public final Object parseResponse(Object object) {
        return object;
    }

    @Override
    public final void onRequestError(AdError adError) {

    }

    @Override
    public final void afterRequest() {
    }

    @Override
    public final boolean isEncodedRequest() {
        return true;
    }
}
