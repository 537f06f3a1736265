package com.belrenor.preload;

import com.belrenor.sdk.basead.webtemplet.WTWebView;

/**
 * Releases and destroys a web view that is no longer used; a null view is skipped.
 */
public final class WebViewDestroyTask implements Runnable {
    public final WTWebView webView;

    public WebViewDestroyTask(WTWebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        if (webView != null) {
            // The view is released first, then destroyed; it must not be used after this.
            webView.release();
            webView.destroy();
        }
    }
}
