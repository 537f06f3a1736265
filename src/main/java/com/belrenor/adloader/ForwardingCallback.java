/*
 * Relays failure and cache outcomes to the owning LoadRequest's listener. onOfferLoaded does
 * nothing, and with a null owner every method does nothing.
 */
package com.belrenor.adloader;

import com.belrenor.error.ErrorInfo;
import com.belrenor.basead.model.FeedbackOffer;
import com.belrenor.offerload.OfferLoadListener;

public final class ForwardingCallback implements OfferLoadListener {

    public final LoadRequest owner;

    public ForwardingCallback(LoadRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onOfferFailed(FeedbackOffer offer, ErrorInfo error) {
        LoadRequest owner = this.owner;
        if (owner != null) {
            // Only the owner is null-checked; owner.listener is used directly.
            owner.listener.onAdLoadFailed(error);
        }

    }

    @Override
    public final void onOfferLoaded(FeedbackOffer offer) {
    }

    @Override
    public final void onOfferCached(FeedbackOffer offer) {
        LoadRequest owner = this.owner;
        if (owner != null) {
            owner.listener.onAdCacheLoaded();
        }

    }

}
