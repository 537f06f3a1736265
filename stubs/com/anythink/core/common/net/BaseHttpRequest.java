// Stand-in for the AnyThink SDK's request base, which the app does not carry: builds a NetRequest
// from the subclass's method, URL, headers and body, sends it on a worker thread (plain requests
// through HttpCall, the others through OkHttpCall), and reports to the LoadCallback.
package com.anythink.core.common.net;

import android.content.Context;

import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.common.http.HttpCall;
import com.anythink.core.common.http.OkHttpCall;
import com.anythink.core.common.net.core.NetClientConfig;
import com.anythink.core.common.net.core.NetRequest;
import com.anythink.core.common.net.core.NetResponse;
import com.anythink.core.common.util.Encoder;
import com.anythink.core.common.utils.thread.TaskManager;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseHttpRequest {
    public static final long TIMEOUT_MS = 10000;

    public abstract int getMethodType();

    public abstract String getUrl();

    public abstract Map<String, String> getHeaders();

    public abstract byte[] getBody();

    public abstract String getAppId();

    public abstract Context getContext();

    public abstract String getPlacementId();

    public abstract Map<String, Object> getParams();

    public abstract Object parseResponse(Object object);

    public abstract void onRequestError(AdError adError);

    public abstract void afterRequest();

    public boolean isPlainRequest() {
        return false;
    }

    public boolean isEncodedRequest() {
        return false;
    }

    public boolean isSuccessCode(int code) {
        return code == 200;
    }

    public JSONObject buildRequestJson() {
        return new JSONObject();
    }

    public JSONObject buildExtraJson() {
        return new JSONObject();
    }

    public String buildBodyString() {
        try {
            return new JSONObject()
                    .put("p", Encoder.encode(buildRequestJson().toString()))
                    .put("p2", Encoder.encode(buildExtraJson().toString())).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    public void start(final int type, final LoadCallback callback) {
        TaskManager.getInstance().execute(() -> run(type, callback));
    }

    private void run(int type, LoadCallback callback) {
        callback.onLoadStart(type);
        NetRequest request = new NetRequest();
        request.url = getUrl();
        request.method = getMethodType() == 1 ? "POST" : "GET";
        request.headers = getHeaders();
        if (getMethodType() == 1) {
            String contentType = request.headers != null ? request.headers.get("Content-Type") : null;
            request.contentType = contentType != null ? contentType : "application/json";
            request.body = getBody();
        }
        NetClientConfig config = new NetClientConfig();
        config.connectTimeout = config.readTimeout = config.writeTimeout = TIMEOUT_MS;
        NetResponse response = isPlainRequest() ? new HttpCall(config).execute(request) : new OkHttpCall(config).execute(request);
        String message = response.error != null ? String.valueOf(response.error) : response.code + " " + response.message;
        try {
            if (response.error == null && isSuccessCode(response.code)) {
                String text = response.body != null ? response.body.string() : "";
                Object data = text;
                try {
                    data = new JSONObject(text);
                } catch (Exception notJson) {
                }
                callback.onLoadFinish(type, parseResponse(data));
                afterRequest();
                return;
            }
        } catch (Exception e) {
            message = String.valueOf(e);
        }
        AdError error = ErrorCode.getErrorCode(String.valueOf(response.code), String.valueOf(response.code), message);
        onRequestError(error);
        callback.onLoadError(type, message, error);
        afterRequest();
    }
}
