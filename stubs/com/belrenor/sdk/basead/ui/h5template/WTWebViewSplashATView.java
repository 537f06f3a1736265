// Stand-in for the belrenor SDK's web-template splash view, not carried in this app: only the
// click that app.click.ClickDispatcher hands to it.
package com.belrenor.sdk.basead.ui.h5template;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class WTWebViewSplashATView extends RelativeLayout {
    public WTWebViewSplashATView(Context context) {
        super(context);
    }

    public abstract void onSplashClick(View view);
}
