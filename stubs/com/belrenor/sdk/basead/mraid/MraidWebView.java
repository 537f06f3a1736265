// Stand-in for the belrenor SDK's MRAID web view, not carried in this app.
package com.belrenor.sdk.basead.mraid;

import android.content.Context;
import android.webkit.WebView;

public class MraidWebView extends WebView {
    public MraidWebView(Context context) {
        super(context);
    }
}
