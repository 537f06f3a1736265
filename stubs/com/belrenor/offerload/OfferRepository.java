// Stand-in for the belrenor SDK's local offer store, not carried in this app (the ad server that
// fills it is not rebuilt): the offers stored by placement unit id.
package com.belrenor.offerload;

import android.content.Context;

import com.belrenor.basead.model.FeedbackOffer;
import com.belrenor.placement.PlacementInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OfferRepository {
    private static final OfferRepository instance = new OfferRepository();
    public final Map<String, FeedbackOffer> offers = new ConcurrentHashMap<>();

    public static OfferRepository getInstance(Context context) {
        return instance;
    }

    public FeedbackOffer getOffer(PlacementInfo placement) {
        return placement == null || placement.unitId == null ? null : offers.get(placement.unitId);
    }
}
