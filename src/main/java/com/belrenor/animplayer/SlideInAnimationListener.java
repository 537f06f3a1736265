/*
 * Makes the landing-page web view visible as soon as its slide-in animation starts, because
 * WebViewSetupTask adds it hidden. The end and repeat events are ignored.
 */
package com.belrenor.animplayer;

import android.view.View;
import android.view.animation.Animation;

import com.belrenor.sdk.basead.ui.animplayerview.WebLandpagePlayerView;

public final class SlideInAnimationListener implements Animation.AnimationListener {

    public final WebLandpagePlayerView view;

    public SlideInAnimationListener(WebLandpagePlayerView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The null check covers a view whose web view was never created, for example when setup
        // failed before creating it.
        if (view.webView != null)
            view.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
