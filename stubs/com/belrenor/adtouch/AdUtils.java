// Stand-in for the belrenor SDK's offer-style rules, not carried in this app (the rules are
// server-driven): answers read from the offer's own fields.
package com.belrenor.adtouch;

import android.text.TextUtils;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;

public final class AdUtils {
    public static boolean isVideoFormat(AdOffer offer, PlacementInfo placement) {
        return offer != null && !TextUtils.isEmpty(offer.videoUrl);
    }
}
