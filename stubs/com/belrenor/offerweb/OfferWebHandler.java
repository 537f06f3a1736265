// Stand-in for the belrenor SDK's per-offer web page handler; it keeps the offer.
package com.belrenor.offerweb;

import com.belrenor.basead.model.AdOffer;

public class OfferWebHandler {
    public final AdOffer offer;

    public OfferWebHandler(AdOffer offer) {
        this.offer = offer;
    }
}
