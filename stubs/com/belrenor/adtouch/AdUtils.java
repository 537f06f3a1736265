// Stand-in for the belrenor SDK's offer-style rules, not carried in this app (the rules are
// server-driven): answers read from the offer's own fields.
package com.belrenor.adtouch;

import android.content.Context;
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

    /** Creative type 1 is a single picture, 3 an assembly. */
    public static boolean isSinglePictureStyle(AdOffer offer, PlacementInfo placement) {
        return offer instanceof ClickableOffer && ((ClickableOffer) offer).creativeType == 1;
    }

    public static boolean isAssembleStyle(AdOffer offer, PlacementInfo placement) {
        return offer instanceof ClickableOffer && ((ClickableOffer) offer).creativeType == 3;
    }

    /** The offer's style id picks a styled splash: 1 bubble vibration, 2 left skip. */
    public static boolean isBubbleVibration(AdOffer offer, PlacementInfo placement) {
        return offer.config != null && offer.config.styleId == 1;
    }

    public static boolean isLeftSkip(AdOffer offer, PlacementInfo placement) {
        return offer.config != null && offer.config.styleId == 2;
    }

    /** Click interaction comes with the placement's click type 1. */
    public static boolean isClickInteractive(PlacementInfo placement) {
        return placement != null && placement.adConfig != null && placement.adConfig.clickType == 1;
    }

    /** Shake and slide come with the offer's interaction type, 2 and 3. */
    public static boolean isShakeInteractive(AdOffer offer, PlacementInfo placement) {
        return offer instanceof ClickableOffer && ((ClickableOffer) offer).interactionType == 2;
    }

    public static boolean isSlideInteractive(AdOffer offer, PlacementInfo placement) {
        return offer instanceof ClickableOffer && ((ClickableOffer) offer).interactionType == 3;
    }

    /** End-card type 0 means no end card. */
    public static boolean isEndcardSkipped(AdOffer offer, PlacementInfo placement) {
        return placement == null || placement.adConfig == null || placement.adConfig.endcardType == 0;
    }

    public static boolean supportsEndcardNote(AdOffer offer, PlacementInfo placement) {
        return !isEndcardSkipped(offer, placement);
    }

    public static boolean isEndcardAd(AdOffer offer) {
        return offer != null && offer.config != null && offer.config.endcardType > 0;
    }

    /** A video counts as reported once the offer was shown. */
    public static boolean isReported(AdOffer offer, PlacementInfo placement) {
        return offer.showCount > 0;
    }

    /** 1 with sound on, 0 muted. */
    public static int getDisplayMode(PlacementInfo placement, Context context) {
        return placement != null && placement.adConfig != null && placement.adConfig.enableSound ? 1 : 0;
    }

    public static boolean isVideoFormat(AdOffer offer, PlacementInfo placement) {
        return offer != null && !TextUtils.isEmpty(offer.videoUrl);
    }
}
