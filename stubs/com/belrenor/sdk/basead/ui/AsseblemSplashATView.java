// Stand-in for the belrenor SDK's splash ad view, not carried in this app: only the members that com.belrenor.v1.AssemblySplashImageListener use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;
import android.widget.ImageView;

public abstract class AsseblemSplashATView extends BaseSdkSplashATView {
    public ImageView imageView;

    public AsseblemSplashATView(Context context) {
        super(context);
    }
}
