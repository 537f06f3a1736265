// Stand-in for the belrenor SDK's player view with a landing page, not carried in this app: only the members that the animplayer web tasks use.
package com.belrenor.sdk.basead.ui.animplayerview;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import com.belrenor.basead.model.AdOffer;
import com.belrenor.offerweb.OfferWebHandler;
import com.belrenor.sdk.api.IOfferClickHandler;
import com.belrenor.sdk.basead.ui.web.BaseWebView;

public abstract class WebLandpagePlayerView extends BaseAnimPlayerView {
    public BaseWebView webView;
    public OfferWebHandler offerWebHandler;
    public boolean webViewReady;
    public Animation slideOutAnimation;
    public Animation slideInAnimation;
    public View contentView;
    public String landpageData;
    public int resultType;
    public int apkFetchState;
    public int pageState;
    public AdOffer adOffer;
    public Object offerSetting;
    public IOfferClickHandler offerClickHandler;

    public WebLandpagePlayerView(Context context) {
        super(context);
    }

    public abstract void recordRedirectUrl(String url);
}
