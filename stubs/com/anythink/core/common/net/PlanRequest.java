// Stand-in for the AnyThink SDK's plan request base, which the app does not carry: a JSON POST
// for the SDK's app, whose info's custom parameters ride along.
package com.anythink.core.common.net;

import android.content.Context;

import com.anythink.core.common.d.SdkManager;
import com.anythink.core.common.model.PlanRequestInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class PlanRequest extends BaseHttpRequest {
    protected final Context context;
    protected Map<String, Object> customParams;

    public PlanRequest(Context context, PlanRequestInfo info) {
        this.context = context;
        this.customParams = info.customParams;
    }

    @Override
    public int getMethodType() {
        return 1;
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
        return customParams;
    }

    @Override
    public void afterRequest() {
    }
}
