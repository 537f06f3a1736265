package com.belrenor.web;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Sends an SDK event into the page of an ad WebView, as a window event named after it with the
 * argument as its detail.
 */
public class WebBridge {
    public void sendToWebView(WebView webView, String name, String argument) {
        // quote turns both strings into JSON string literals, so quotes or newlines in them stay
        // inside the literals. The result callback is null, so the script's result is ignored.
        webView.evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name)
                + ", {detail: " + JSONObject.quote(argument) + "}))", null);
    }
}
