/*
 * Maps WebViewClient callbacks onto four empty hooks for subclasses to override. Both
 * onReceivedError forms reach handleReceivedError, render-process death reaches
 * handleRenderProcessGone, SSL errors reach handleSslError after the load is cancelled, and a
 * finished page reaches handlePageFinished.
 */
package com.belrenor.webbridge;

import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Turns the framework's load callbacks into the hooks subclasses report from. A page with an SSL
 * error is never loaded.
 */
public class BaseWebViewClient extends WebViewClient {
    public void handleReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public void handleRenderProcessGone(WebView view) {
    }

    public void handleSslError(WebView view, SslErrorHandler handler, SslError error) {
    }

    public void handlePageFinished(WebView view) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        handleReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Only main-frame failures are reported; a failing subresource such as an image leaves the
        // page running.
        if (request.isForMainFrame()) {
            handleReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        handleRenderProcessGone(view);
        // Returning true tells WebView the crash is handled, so the app process is not killed, but
        // this WebView must not be used again.
        return true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The handler is cancelled before the hook runs, so a subclass cannot let the load
        // proceed.
        handler.cancel();
        handleSslError(view, handler, error);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        handlePageFinished(view);
    }
}
