// Stand-in for the belrenor SDK's H5-template web view, not carried in this app: a WebView that
// carries its offer and is released once.
package com.belrenor.sdk.basead.webtemplet;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.belrenor.basead.model.AdOffer;

public class WTWebView extends WebView {
    public AdOffer offer;
    public boolean released;

    public WTWebView(Context context) {
        super(context);
    }

    public void release() {
        if (released) {
            return;
        }
        released = true;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        stopLoading();
    }
}
