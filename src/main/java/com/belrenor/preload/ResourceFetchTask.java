package com.belrenor.preload;

import com.belrenor.basead.model.AdOffer;

/**
 * Downloads one resource of an offer into the cache and reports it done to the sessions; with
 * allowCache a file already cached is reported at once.
 */
public final class ResourceFetchTask {
    public final boolean allowCache;
    public final AdOffer offer;
    public final String url;

    public ResourceFetchTask(boolean allowCache, AdOffer offer, String url) {
        this.allowCache = allowCache;
        this.offer = offer;
        this.url = url;
    }

    public void start() {
        // With allowCache off, a cached file is fetched again.
        if (allowCache && WebViewCache.isCached(1, url)) {
            PreloadManager.getInstance().updateProgress(100, url);
            return;
        }
        AdResourceLoader loader = new AdResourceLoader(url);
        // Done is reported only after the file is saved, as 100%, the same signal a cached hit
        // sends.
        loader.onSaved = () -> PreloadManager.getInstance().updateProgress(100, url);
        loader.start();
    }
}
