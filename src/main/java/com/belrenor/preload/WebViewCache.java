package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.basead.model.AdConfig;
import com.belrenor.cache.FileCacheManager;
import com.belrenor.placement.PlacementInfo;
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
    /**
     * Raw map locked on itself in setState, unlike cachedViews, which is a concurrent map.
     */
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
        // A zero or negative threshold also falls back to 100; with cacheThreshold 80, a download
        // at 80 percent already counts as cached.
        int threshold = config == null || config.cacheThreshold <= 0 ? 100 : config.cacheThreshold;
        return offer != null && offer.videoUrl != null && VideoCacheManager.getInstance().getProgress(offer.videoUrl) >= threshold;
    }

    /**
     * An H5-template offer is ready once its template view is pre-rendered; any other once its
     * video, or else its image, is cached.
     */
    public static boolean isReady(AdOffer offer, PlacementInfo placement) {
        // Display type 3 is checked first, so such an offer is judged by its template even when it
        // also has a video.
        if (offer.getDisplayType() == 3) {
            return hasTemplate(offer);
        }
        if (!TextUtils.isEmpty(offer.videoUrl)) {
            return isVideoCached(offer, offer.config);
        }
        // An offer with neither a video nor an image is ready at once.
        return TextUtils.isEmpty(offer.imageUrl) || isCached(1, offer.imageUrl);
    }

    public static boolean hasTemplate(AdOffer offer) {
        return cachedViews.containsKey(buildTemplateKey(3, null, offer));
    }

    public static String buildTemplateKey(int type, String extra, AdOffer offer) {
        // Type 3, no extra and offer id 42 give "3_42"; with extra "a" the key is "3_42_a".
        // hasTemplate always uses type 3 with no extra.
        return type + "_" + offer.id + (extra == null ? "" : "_" + extra);
    }
}
