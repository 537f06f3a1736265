// Stand-in for the belrenor SDK's offer load listener, not carried in this app.
package com.belrenor.offerload;

import com.belrenor.basead.model.FeedbackOffer;
import com.belrenor.error.ErrorInfo;

public interface OfferLoadListener {
    void onOfferFailed(FeedbackOffer offer, ErrorInfo error);

    void onOfferLoaded(FeedbackOffer offer);

    void onOfferCached(FeedbackOffer offer);
}
