/*
 * Switches a landing-page player view to its web page. It resolves the landing data into a type
 * and a URL, loads the URL, records the web view's URL as the redirect, and slides the content out
 * while the web view slides in. Nothing happens when the web view was never created.
 */
package com.belrenor.animplayer;

import com.belrenor.landpage.LandpageResolver;
import com.belrenor.model.ComicDefaults;
import com.belrenor.sdk.basead.ui.animplayerview.WebLandpagePlayerView;

public final class WebLandpageLoadTask implements Runnable {

    public final WebLandpagePlayerView view;

    public WebLandpageLoadTask(WebLandpagePlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.webView != null) {
            ComicDefaults defaults = LandpageResolver.resolve(view.landpageData);
            view.resultType = defaults.type;
            view.webView.loadUrl(defaults.url);
            view.recordRedirectUrl(view.webView.getUrl());

            // Any running content animation is cancelled first, so the slide-out replaces it
            // rather than competing with it.
            if (view.contentView.getAnimation() != null) view.contentView.getAnimation().cancel();
            view.contentView.startAnimation(view.slideOutAnimation);
            view.webView.startAnimation(view.slideInAnimation);
        }
    }
}
