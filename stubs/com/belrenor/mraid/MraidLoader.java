// Stand-in for the belrenor SDK's MRAID creative loader, not carried in this app: loads the
// creative URL into the MRAID web view and reports the page's one outcome (MRAID itself is not
// rebuilt).
package com.belrenor.mraid;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.error.ErrorInfo;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.sdk.basead.mraid.MraidWebView;

public final class MraidLoader implements Runnable {
    public final MraidLoadListener listener;
    public final MraidWebView webView;
    public final String url;
    boolean reported;

    public MraidLoader(PlacementInfo placement, AdOffer offer, int mode, boolean flag, String templateId,
                       MraidLoadListener listener, MraidWebView webView, String url) {
        this.listener = listener;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                if (!reported) {
                    reported = true;
                    listener.onMraidLoaded();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && !reported) {
                    reported = true;
                    listener.onMraidFailed(new ErrorInfo("10000", error.getErrorCode() + "_" + error.getDescription()));
                }
            }
        });
        webView.loadUrl(url);
    }
}
