package com.belrenor.webbridge;

import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.basead.webtemplet.WTWebView;

/**
 * A template web view being loaded: its cache key, cache mode (1 keeps it once finished) and the
 * listener of its one load outcome.
 */
public final class WebViewHolder {
    public String cacheKey;
    public WTWebView webView;
    public int cacheMode;
    public LoadListener loadListener;

    /**
     * onLoadFailed carries the error; onLoadSuccess takes no arguments.
     */
    public interface LoadListener {
        void onLoadFailed(ErrorInfo error);

        void onLoadSuccess();
    }
}
