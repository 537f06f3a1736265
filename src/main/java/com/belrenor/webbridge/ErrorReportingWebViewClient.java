/*
 * Reacts to how loading ended for the view held by a WebViewHolder. Each failure path (network
 * error, render process gone, SSL error) does the same cleanup: it removes the view from
 * WebViewCache, posts a destroy task to the main handler, releases the view and marks this client
 * released. Only then does it report an ErrorInfo. reportedFlags[0] is a one-shot flag: whichever
 * outcome arrives first is reported to the load listener, and later callbacks stay silent. On
 * success, the view may also be put back into the cache.
 */
package com.belrenor.webbridge;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.belrenor.error.ErrorInfo;
import com.belrenor.handler.MainHandlerHolder;
import com.belrenor.preload.WebViewCache;
import com.belrenor.preload.WebViewDestroyTask;
import com.belrenor.sdk.basead.webtemplet.WTWebView;

public final class ErrorReportingWebViewClient extends BaseWebViewClient {
    public final boolean cacheEnabled;
    /**
     * Held by reference, so whoever passed the array sees index 0 flip to true once a result is
     * reported; it must have at least one element.
     */
    public final boolean[] reportedFlags;
    public final WebViewHolder webViewHolder;
    /**
     * Set by every failure path so a later page-finished callback does not cache a released view.
     */
    public boolean released;

    public ErrorReportingWebViewClient(final WebViewHolder holder, final boolean cacheEnabled, final boolean[] reportedFlags) {
        super();
        webViewHolder = holder;
        this.cacheEnabled = cacheEnabled;
        this.reportedFlags = reportedFlags;
    }

    @Override
    public void handleReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
        // remove may return null if the key was not cached. The destroy task is posted either way.
        final WTWebView destroyWebView = WebViewCache.cachedViews.remove(webViewHolder.cacheKey);
        MainHandlerHolder.getInstance().post(new WebViewDestroyTask(destroyWebView));
        webViewHolder.webView.release();
        released = true;
        ErrorInfo error;
        // -999 maps to code 30010 and all other codes to 10000. The detail joins the code and
        // description, e.g. -6 and "refused" gives -6_refused.
        if (errorCode == -999) {
            error = new ErrorInfo("30010", errorCode + "_" + description);
        } else {
            error = new ErrorInfo("10000", errorCode + "_" + description);
        }
        error.getDetail();
        new Throwable();
        // The cleanup above always runs; only the listener call is guarded by the one-shot flag.
        if (reportedFlags[0]) {
            return;
        }
        reportedFlags[0] = true;
        if (null != webViewHolder.loadListener) {
            webViewHolder.loadListener.onLoadFailed(error);
        }
    }

    @Override
    public void handleRenderProcessGone(final WebView view) {
        final WTWebView destroyWebView = WebViewCache.cachedViews.remove(webViewHolder.cacheKey);
        MainHandlerHolder.getInstance().post(new WebViewDestroyTask(destroyWebView));
        webViewHolder.webView.release();
        released = true;
        final ErrorInfo error = new ErrorInfo("10000", "onRenderProcessGone");
        error.getDetail();
        new Throwable();
        if (reportedFlags[0]) {
            return;
        }
        reportedFlags[0] = true;
        if (null != webViewHolder.loadListener) {
            webViewHolder.loadListener.onLoadFailed(error);
        }
    }

    @Override
    public void handleSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
        final WTWebView destroyWebView = WebViewCache.cachedViews.remove(webViewHolder.cacheKey);
        MainHandlerHolder.getInstance().post(new WebViewDestroyTask(destroyWebView));
        webViewHolder.webView.release();
        released = true;
        // Uses the SslError's text, or a fixed label when the error is null.
        final ErrorInfo errorObj = new ErrorInfo("10000", error != null ? error.toString() : "onReceivedSslError");
        errorObj.getDetail();
        new Throwable();
        if (reportedFlags[0]) {
            return;
        }
        reportedFlags[0] = true;
        if (null != webViewHolder.loadListener) {
            webViewHolder.loadListener.onLoadFailed(errorObj);
        }
    }

    @Override
    public void handlePageFinished(final WebView view) {
        // The finished view is cached only in cache mode 1 with cacheEnabled false, and never once
        // a failure has released it.
        if (webViewHolder.cacheMode == 1 && !cacheEnabled && !released) {
            WebViewCache.cachedViews.put(webViewHolder.cacheKey, webViewHolder.webView);
        }
        // A finish that arrives after an earlier failure or success report is not passed to the
        // listener.
        if (reportedFlags[0]) {
            return;
        }
        reportedFlags[0] = true;
        if (null != webViewHolder.loadListener) {
            webViewHolder.loadListener.onLoadSuccess();
        }
    }
}
