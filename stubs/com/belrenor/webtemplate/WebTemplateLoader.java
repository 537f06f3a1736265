// Stand-in for the belrenor SDK's H5-template engine, not carried in this app: it loads the
// template file into the web view with the SDK's page bridge (console "atwt:" calls go to the
// template bridge) and its reporting web view client, cached under the resource id once finished.
package com.belrenor.webtemplate;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.bridge.TemplateBridge;
import com.belrenor.error.ErrorInfo;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.sdk.basead.webtemplet.WTWebView;
import com.belrenor.webbridge.ConsoleBridge;
import com.belrenor.webbridge.ConsoleBridgeChromeClient;
import com.belrenor.webbridge.ErrorReportingWebViewClient;
import com.belrenor.webbridge.WebViewHolder;

public final class WebTemplateLoader {
    public static void load(int cacheMode, PlacementInfo placement, AdOffer offer, WTWebView webView,
                            WebTemplateListener listener, TemplateBridge bridge, String resourceId, String fileUrl) {
        webView.offer = offer;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        ConsoleBridgeChromeClient chromeClient = new ConsoleBridgeChromeClient();
        if (bridge != null) {
            chromeClient.consoleBridge = new ConsoleBridge();
            chromeClient.consoleBridge.handler = bridge;
        }
        webView.setWebChromeClient(chromeClient);
        WebViewHolder holder = new WebViewHolder();
        holder.cacheKey = resourceId;
        holder.webView = webView;
        holder.cacheMode = cacheMode;
        holder.loadListener = new WebViewHolder.LoadListener() {
            @Override
            public void onLoadFailed(ErrorInfo error) {
                listener.onTemplateFailed(error);
            }

            @Override
            public void onLoadSuccess() {
                listener.onTemplateLoaded();
            }
        };
        webView.setWebViewClient(new ErrorReportingWebViewClient(holder, false, new boolean[1]));
        webView.loadUrl(fileUrl);
    }
}
