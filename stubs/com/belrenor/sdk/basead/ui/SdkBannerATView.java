// Stand-in for the belrenor SDK's banner view SdkBannerATView, not carried in this app.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;

public class SdkBannerATView extends BaseBannerATView {
    public SdkBannerATView(Context context, PlacementInfo placement, AdOffer offer, AdTemplate listener) {
        super(context, placement, offer, listener);
    }
}
