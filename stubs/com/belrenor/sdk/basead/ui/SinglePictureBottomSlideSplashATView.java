// Stand-in for the belrenor SDK's bottom-slide single-picture splash view, not carried in this app.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;

public class SinglePictureBottomSlideSplashATView extends SinglePictureSplashATView {
    public SinglePictureBottomSlideSplashATView(Context context, PlacementInfo placement, AdOffer offer, AdTemplate listener) {
        super(context, placement, offer, listener);
    }
}
