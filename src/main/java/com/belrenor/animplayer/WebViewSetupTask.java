/*
 * Creates the landing-page web view, adds it hidden at the player view's measured height,
 * configures it and installs DownloadStartListener. It then builds the slide-out and slide-in
 * animations that WebLandpageLoadTask plays. webViewReady records whether web view setup finished
 * without throwing. Each animation is built only if not already present, even when setup failed.
 */
package com.belrenor.animplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.belrenor.offerweb.OfferWebHandler;
import com.belrenor.sdk.basead.ui.animplayerview.WebLandpagePlayerView;
import com.belrenor.sdk.basead.ui.web.BaseWebView;
import com.belrenor.webutil.WebViewConfigurator;

public final class WebViewSetupTask implements Runnable {

    public final WebLandpagePlayerView view;
    public final Context context;

    public WebViewSetupTask(WebLandpagePlayerView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            view.webView = new BaseWebView(context);
            view.offerWebHandler = new OfferWebHandler(view.adOffer);

            view.webView.setBackgroundColor(Color.WHITE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, view.getMeasuredHeight());
            // The web view stays GONE until SlideInAnimationListener shows it when the slide-in
            // starts.
            view.webView.setVisibility(View.GONE);
            view.addView(view.webView, params);

            WebViewConfigurator.init(context);
            WebViewConfigurator.configure(view.webView, view, false);
            view.webView.setDownloadListener(new DownloadStartListener(view, context));

            view.webViewReady = true;
        } catch (Throwable t) {
            view.webViewReady = false;
        }

        if (view.slideOutAnimation == null) {
            // Moves the content up by one measured height over 1200 ms; fill-after keeps it at the
            // end position.
            view.slideOutAnimation = new TranslateAnimation(0, 0, 0, -view.getMeasuredHeight());
            view.slideOutAnimation.setFillAfter(true);
            view.slideOutAnimation.setDuration(1200);
        }

        if (view.slideInAnimation == null) {
            // The web view starts one measured height below its place and moves up into it over
            // the same 1200 ms.
            view.slideInAnimation = new TranslateAnimation(0, 0, view.getMeasuredHeight(), 0);
            view.slideInAnimation.setFillAfter(true);
            view.slideInAnimation.setDuration(1200);
            view.slideInAnimation.setAnimationListener(new SlideInAnimationListener(view));
        }
    }
}
