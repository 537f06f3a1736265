/*
 * Requests the waterfall for a placement and reports how the request went to StrategyTracker. The
 * constructor looks up the session id for the placement once. start records wall-clock and elapsed
 * start times before delegating, and parseResponse uses them to track a success with its duration,
 * while onRequestError tracks a failure with the URL. The URL is one of two constant endpoints,
 * picked by DomainProvider and passed through DomainCacheManager. The request JSON carries the
 * app, placement, session and debug key, and the headers match those of the strategy request.
 */
package com.anythink.core.common.net;

import app.util.ViewStringHelper;

import android.content.Context;
import android.os.SystemClock;

import com.anythink.core.api.ATAdRequest;
import com.anythink.core.api.AdError;
import com.anythink.core.common.domain.DomainCacheManager;
import com.anythink.core.common.model.WaterfallRequestInfo;
import com.anythink.core.common.DomainProvider;
import com.anythink.core.common.manager.Constants;
import com.anythink.core.common.d.SdkManager;
import com.anythink.core.common.track.StrategyTracker;

import java.util.Map;

import org.json.JSONObject;

public final class WaterfallRequest extends BaseHttpRequest {

    private final Context context;
    private final WaterfallRequestInfo requestInfo;
    private long startElapsed;
    private long startTime;
    private String sessionId;

    public WaterfallRequest(Context context, WaterfallRequestInfo requestInfo) {
        this.context = context;
        this.requestInfo = requestInfo;
        // The session id is fetched once for the placement id and kept for the life of this
        // request object.
        sessionId = SdkManager.getInstance().getSessionId(requestInfo.getPlacementId());
    }

    @Override

    public final int getMethodType() {
        return 1;
    }


    @Override

    public final String getUrl() {
        DomainProvider.getInstance();
        String url = "";
        // DomainProvider.useAlternateUrls decides between the alternate and the default waterfall
        // URL, and resolveUrl is applied to whichever is chosen.
        url = DomainProvider.useAlternateUrls() ? Constants.Urls.ALT_WATERFALL_URL : Constants.Urls.WATERFALL_URL;
        return DomainCacheManager.getInstance().resolveUrl(url);
    }


    @Override

    public final Map<String, String> getHeaders() {
        return ViewStringHelper.createPairMap("Accept-Encoding", "gzip", "Content-Type", "application/json;charset=utf-8");
    }


    @Override

    public final byte[] getBody() {
        // Tries UTF-8 first; if that throws, the inherited body string is built again and encoded
        // with the platform default charset.
        try {
            return buildBodyString().getBytes("utf-8");
        } catch (Exception ex) {
            return buildBodyString().getBytes();
        }
    }


    @Override

    public final String getAppId() {
        return requestInfo != null ? requestInfo.getAppId() : "";
    }


    @Override

    public final Context getContext() {
        return this.context;
    }


    @Override

    public final String getPlacementId() {
        // Returns the placement key, while the request JSON and the tracking calls use
        // getPlacementId of the request info.
        return requestInfo != null ? requestInfo.getPlacementKey() : "";
    }


    @Override

    public final Map<String, Object> getParams() {
        return null;
    }

    @Override
    public final Object parseResponse(Object object) {
        String placementId = requestInfo != null ? requestInfo.getPlacementId() : "";
        ATAdRequest atAdRequest = requestInfo != null ? requestInfo.getAdRequest() : null;
        // The duration uses elapsedRealtime, which wall-clock changes do not affect: a start at
        // 10,000 ms and a response at 10,350 ms give 350. The wall-clock start and end times are
        // passed as well.
        StrategyTracker.trackRequestSuccess("pl_wf", placementId, startTime, System.currentTimeMillis(), SystemClock.elapsedRealtime() - startElapsed, atAdRequest);
        return object;
    }

    @Override
    public final void start(int type, LoadCallback loadCallback) {
        // Both times are set before super.start, so parseResponse and onRequestError see them even
        // if the base class calls them during start.
        startTime = System.currentTimeMillis();
        startElapsed = SystemClock.elapsedRealtime();
        super.start(type, loadCallback);
    }

    @Override
    public final void onRequestError(AdError adError) {
        String placementId = requestInfo != null ? requestInfo.getPlacementId() : "";
        ATAdRequest atAdRequest = requestInfo != null ? requestInfo.getAdRequest() : null;
        // getUrl runs again here, so the endpoint choice and resolution are made anew at failure
        // time. adError is dereferenced and must be non-null.
        StrategyTracker.trackRequestFailure("pl_wf", adError.getPlatformCode(), adError.getPlatformMSG(), getUrl(), placementId, "", "", atAdRequest);
    }

    @Override
    public final JSONObject buildRequestJson() {
        // Without request info, only the base JSON is sent, with no app, placement or session
        // fields.
        if (requestInfo == null) {
            return super.buildRequestJson();
        } else {
            JSONObject json = super.buildRequestJson();

            // Throwable is caught, so if one put fails, the JSON is returned with only the fields
            // added before it.
            try {
                json.put("app_id", this.requestInfo.getAppId());
                json.put("pl_id", this.requestInfo.getPlacementId());
                json.put("session_id", this.sessionId);
                json.put("debug_key", this.requestInfo.getDebugKey());
            } catch (Throwable e) {
            }

            return json;
        }
    }

    @Override
    public final void afterRequest() {
    }

    @Override
    public final boolean isEncodedRequest() {
        return true;
    }
}
