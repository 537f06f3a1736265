// Stand-in for the AnyThink SDK's app strategy request, which the app does not carry: a JSON POST
// of the app id and request id to the given domain's strategy address.
package com.anythink.core.common.net;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.common.entity.AdRequestConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestReporter extends BaseHttpRequest {
    private final Context context;
    private final AdRequestConfig info;
    private String domain;
    private boolean fromCdn;

    public RequestReporter(Context context, AdRequestConfig info) {
        this.context = context;
        this.info = info;
    }

    public RequestReporter setDomain(String domain) {
        this.domain = domain;
        return this;
    }

    public RequestReporter setFromCdn(boolean fromCdn) {
        this.fromCdn = fromCdn;
        return this;
    }

    public void execute(int stage, LoadCallback callback) {
        start(stage, callback);
    }

    @Override
    public int getMethodType() {
        return 1;
    }

    @Override
    public String getUrl() {
        return domain;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json;charset=utf-8");
        return headers;
    }

    @Override
    public byte[] getBody() {
        return buildBodyString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    @Override
    public JSONObject buildRequestJson() {
        JSONObject json = super.buildRequestJson();
        try {
            json.put("app_id", getAppId()).put("req_id", info != null ? info.getRequestId() : "").put("cdn", fromCdn);
        } catch (Exception e) {
        }
        return json;
    }

    @Override
    public String getAppId() {
        return SdkManager.getInstance().getAppId();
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
