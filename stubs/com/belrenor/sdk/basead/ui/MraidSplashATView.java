// Stand-in for the belrenor SDK's MRAID splash view, not carried in this app.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;

public class MraidSplashATView extends BaseSplashATView {
    public final AdOffer offer;
    public final AdTemplate listener;

    public MraidSplashATView(Context context, PlacementInfo placement, AdOffer offer, AdTemplate listener) {
        super(context);
        this.offer = offer;
        this.listener = listener;
    }
}
