// Stand-in for the belrenor SDK's web view, not carried in this app: only the members that com.belrenor.animplayer.WebViewSetupTask use.
package com.belrenor.sdk.basead.ui.web;

import android.content.Context;
import android.webkit.WebView;

public class BaseWebView extends WebView {
    public BaseWebView(Context context) {
        super(context);
    }
}
