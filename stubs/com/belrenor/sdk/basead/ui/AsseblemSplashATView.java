// Stand-in for the belrenor SDK's splash ad view, not carried in this app: only the members that com.belrenor.v1.AssemblySplashImageListener use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;
import android.widget.ImageView;

public class AsseblemSplashATView extends BaseSdkSplashATView {
    public ImageView imageView;

    public AsseblemSplashATView(Context context) {
        super(context);
    }

    public AsseblemSplashATView(Context context, PlacementInfo placement, AdOffer offer, AdTemplate listener) {
        super(context, placement, offer, listener);
    }
}
