package com.anythink.core.common.d;

import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's shared state: the application context and the app id it was started with.
 */
public final class SdkManager {

    /**
     * Created eagerly when the class loads, so getInstance() never returns null and needs no
     * locking.
     */
    private static final SdkManager instance = new SdkManager();

    public Context context;
    public String appId;
    public boolean reportEnabled = true;
    public boolean trackingDisabled;
    public boolean sdkDisabled;
    public String channelSource;
    private final Map<String, String> sessionIds = new ConcurrentHashMap<>();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * One session id per placement for the life of the process.
     */
    public String getSessionId(String placementId) {
        // String.valueOf turns a null placement id into the key "null", which ConcurrentHashMap
        // accepts; computeIfAbsent makes concurrent first calls share one id.
        return sessionIds.computeIfAbsent(String.valueOf(placementId), k -> UUID.randomUUID().toString());
    }

    /**
     * The state is filled by whoever starts the SDK; there is nothing to restore before a load.
     */
    public void checkInitState() {
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public boolean isTrackingDisabled() {
        return trackingDisabled;
    }

    public boolean isSdkDisabled() {
        return sdkDisabled;
    }

    public String getChannelSource() {
        return channelSource;
    }
}
