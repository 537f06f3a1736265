package com.belrenor.preload;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.basead.model.AdConfig;
import com.belrenor.cache.FileCacheManager;
import com.belrenor.sdk.basead.webtemplet.WTWebView;
import com.belrenor.videocache.VideoCacheManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Preload state shared by the sessions: pre-rendered template web views by key, and the load state
 * of each resource URL (0 running, else its percent).
 */
public final class WebViewCache {
    public static final Map<String, WTWebView> cachedViews = new ConcurrentHashMap<>();
    public static final HashMap states = new HashMap();

    public static void setState(int state, String url) {
        synchronized (states) {
            states.put(url, state);
        }
    }

    /**
     * Kind 1 is a preloaded resource, kept in the file cache as type 3.
     */
    public static boolean isCached(int kind, String url) {
        return FileCacheManager.getCachedResource(kind == 1 ? 3 : kind, url) != null;
    }

    /**
     * A video counts as cached once its download reaches the config's threshold (100 when unset).
     */
    public static boolean isVideoCached(AdOffer offer, AdConfig config) {
        int threshold = config == null || config.cacheThreshold <= 0 ? 100 : config.cacheThreshold;
        return offer != null && offer.videoUrl != null && VideoCacheManager.getInstance().getProgress(offer.videoUrl) >= threshold;
    }

    public static String buildTemplateKey(int type, String extra, AdOffer offer) {
        return type + "_" + offer.id + (extra == null ? "" : "_" + extra);
    }
}
