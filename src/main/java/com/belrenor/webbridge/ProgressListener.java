/*
 * Receives page load progress updates of a WebView.
 */
package com.belrenor.webbridge;

import android.webkit.WebView;

public interface ProgressListener {
    void onProgressChanged(WebView view, int newProgress);
}
