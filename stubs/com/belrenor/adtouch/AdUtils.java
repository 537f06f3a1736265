// Stand-in for the belrenor SDK's offer-style rules, not carried in this app (the rules are
// server-driven): answers read from the offer's own fields.
package com.belrenor.adtouch;

import android.text.TextUtils;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.basead.model.ClickableOffer;
import com.belrenor.placement.PlacementInfo;

public final class AdUtils {
    /** 2 video, 1 image, 0 neither. */
    public static int getMaterialType(AdOffer offer, PlacementInfo placement) {
        if (offer == null) {
            return 0;
        }
        return !TextUtils.isEmpty(offer.videoUrl) ? 2 : TextUtils.isEmpty(offer.imageUrl) ? 0 : 1;
    }

    /** An offer without interaction is drawn by the default renderer. */
    public static boolean isDefaultRender(ClickableOffer offer, PlacementInfo placement) {
        return offer.interactionType == 0;
    }

    public static boolean isVideoFormat(AdOffer offer, PlacementInfo placement) {
        return offer != null && !TextUtils.isEmpty(offer.videoUrl);
    }
}
