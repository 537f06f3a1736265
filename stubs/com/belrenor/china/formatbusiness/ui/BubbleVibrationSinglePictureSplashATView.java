// Stand-in for the belrenor SDK's styled splash view BubbleVibrationSinglePictureSplashATView, not carried in this app: style 1
// of the offer's settings picks it.
package com.belrenor.china.formatbusiness.ui;

import android.content.Context;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.sdk.basead.ui.SinglePictureSplashATView;

public class BubbleVibrationSinglePictureSplashATView extends SinglePictureSplashATView {
    public BubbleVibrationSinglePictureSplashATView(Context context, PlacementInfo placement, AdOffer offer, AdTemplate listener) {
        super(context, placement, offer, listener);
    }
}
