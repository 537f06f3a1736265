// Stand-in for the belrenor SDK's core context singleton, not carried in this app: the application
// context the SDK was started with, its privacy denials, debug and test switches and the ecp-offer
// cache, as its callers read them.
package com.belrenor.sdk.core;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;

public final class SDKContext {
    private static final SDKContext instance = new SDKContext();

    public Context context;
    public boolean debug;
    public boolean testMode;
    public final Set<String> deniedKeys = new HashSet<>();
    public final EcpOfferCache ecpOfferCache = new EcpOfferCache();

    public static SDKContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isDenied(String key) {
        return deniedKeys.contains(key);
    }

    public static final class EcpOfferCache {
        public JSONArray offers;
    }
}
