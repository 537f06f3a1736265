// Stand-in for the belrenor SDK's base banner view, not carried in this app: the placement, offer
// and listener it shows.
package com.belrenor.sdk.basead.ui;

import android.content.Context;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;

public class BaseBannerATView extends BaseATView {
    public final PlacementInfo placement;
    public final AdOffer offer;
    public final AdTemplate listener;

    public BaseBannerATView(Context context, PlacementInfo placement, AdOffer offer, AdTemplate listener) {
        super(context);
        this.placement = placement;
        this.offer = offer;
        this.listener = listener;
    }
}
