// Stand-in for the AnyThink SDK's event batch request, which the app does not carry: posts the
// records to its address, a setting that is empty until set (the endpoint is not in the tree).
package com.anythink.core.common.net;

import android.content.Context;

import com.anythink.core.api.AdError;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CollectionBase extends BaseHttpRequest {
    public static String url = "";
    private final Context context;
    private final int mode;
    private final List<String> records;
    private JSONArray data;

    public CollectionBase(Context context, int mode, List<String> records) {
        this.context = context;
        this.mode = mode;
        this.records = records;
    }

    public void init() {
        data = new JSONArray(records);
    }

    @Override
    public int getMethodType() {
        return 1;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.singletonMap("Content-Type", "application/json;charset=utf-8");
    }

    @Override
    public JSONObject buildRequestJson() {
        JSONObject json = super.buildRequestJson();
        try {
            json.put("mode", mode).put("data", data != null ? data : new JSONArray(records));
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public byte[] getBody() {
        return buildBodyString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String getAppId() {
        return com.anythink.core.common.d.SdkManager.getInstance().getAppId();
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getPlacementId() {
        return "";
    }

    @Override
    public Map<String, Object> getParams() {
        return null;
    }

    @Override
    public Object parseResponse(Object object) {
        return object;
    }

    @Override
    public void onRequestError(AdError adError) {
    }

    @Override
    public void afterRequest() {
    }
}
