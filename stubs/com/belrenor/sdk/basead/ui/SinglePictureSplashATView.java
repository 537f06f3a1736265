// Stand-in for the belrenor SDK's splash ad view, not carried in this app: only the members that the v1 splash listeners use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

public abstract class SinglePictureSplashATView extends BaseSdkSplashATView {
    public SinglePictureSplashATView(Context context) {
        super(context);
    }
}
