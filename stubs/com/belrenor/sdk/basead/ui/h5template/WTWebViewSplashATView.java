// Stand-in for the belrenor SDK's web-template splash view, not carried in this app: the click that
// app.click.ClickDispatcher hands to it opens the offer's click URL, and the splash view creator
// builds it for a pre-rendered template.
package com.belrenor.sdk.basead.ui.h5template;

import android.content.Context;
import android.view.View;

import com.belrenor.ad.AdTemplate;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.sdk.basead.ui.BaseSplashATView;
import com.belrenor.util.UrlOpener;

public class WTWebViewSplashATView extends BaseSplashATView {
    public AdOffer offer;
    public AdTemplate listener;

    public WTWebViewSplashATView(Context context) {
        super(context);
    }

    public WTWebViewSplashATView(Context context, PlacementInfo placement, AdOffer offer, AdTemplate listener) {
        super(context);
        this.offer = offer;
        this.listener = listener;
    }

    public void onSplashClick(View view) {
        if (offer != null) {
            UrlOpener.open(offer.clickUrl);
        }
    }
}
