// Stand-in for the belrenor SDK's WebView setup: scripts on, pages load inside the view.
package com.belrenor.webutil;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewConfigurator {
    public static void init(Context context) {
    }

    public static void configure(WebView webView, View host, boolean flag) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }
}
