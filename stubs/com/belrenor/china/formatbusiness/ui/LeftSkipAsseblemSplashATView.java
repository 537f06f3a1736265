// Stand-in for the belrenor SDK's styled splash view LeftSkipAsseblemSplashATView, not carried in this app: style 2
// of the offer's settings picks it.
package com.belrenor.china.formatbusiness.ui;

import android.content.Context;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.sdk.basead.ui.AsseblemSplashATView;

public class LeftSkipAsseblemSplashATView extends AsseblemSplashATView {
    public LeftSkipAsseblemSplashATView(Context context, PlacementInfo placement, AdOffer offer, AdTemplate listener) {
        super(context, placement, offer, listener);
    }
}
