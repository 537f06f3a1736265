// Stand-in for the belrenor SDK's offer click handler, which starts an offer's app download;
// true when the download started.
package com.belrenor.sdk.api;

import android.content.Context;

import com.belrenor.basead.model.AdOffer;

public interface IOfferClickHandler {
    boolean startDataFetchApp(Context context, AdOffer offer, Object offerSetting, String url);
}
