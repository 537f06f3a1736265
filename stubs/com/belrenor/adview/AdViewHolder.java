// Stand-in for the belrenor SDK's ad view holder, not carried in this app: the offer and placement
// a loader shows, the show listener, and the views built for them.
package com.belrenor.adview;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.FeedbackOffer;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.sdk.basead.ui.BaseBannerATView;
import com.belrenor.sdk.basead.ui.BaseSplashATView;

public final class AdViewHolder {
    public final FeedbackOffer offer;
    public final PlacementInfo config;
    public AdTemplate listener;
    public BaseSplashATView splashView;
    public BaseBannerATView bannerView;

    public AdViewHolder(FeedbackOffer offer, PlacementInfo config) {
        this.offer = offer;
        this.config = config;
    }
}
