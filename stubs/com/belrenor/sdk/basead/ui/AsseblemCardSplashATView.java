// Stand-in for the belrenor SDK's splash ad view, not carried in this app: only the members that the v1 splash listeners use.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;

public class AsseblemCardSplashATView extends BaseSdkSplashATView {
    public AsseblemCardSplashATView(Context context) {
        super(context);
    }

    public AsseblemCardSplashATView(Context context, PlacementInfo placement, AdOffer offer, AdTemplate listener) {
        super(context, placement, offer, listener);
    }
}
