package com.belrenor.preload;

import com.belrenor.sdk.basead.webtemplet.WTWebView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Pre-rendered template web views by cache key.
 */
public final class WebViewCache {
    public static final Map<String, WTWebView> cachedViews = new ConcurrentHashMap<>();
}
