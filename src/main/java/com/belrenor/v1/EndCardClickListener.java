/*
 * Click handler for the splash end card that sends event 22 to the view's listener; a null
 * adConfig or a null listener suppresses it.
 */
package com.belrenor.v1;

import android.view.View;

import com.belrenor.sdk.basead.ui.SplashEndCardView;

public final class EndCardClickListener implements View.OnClickListener {

    public final SplashEndCardView view;

    public EndCardClickListener(SplashEndCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.adConfig == null) {
            return;
        }
        // when the value is non-zero only the CTA button reacts to clicks
        if (view.adConfig.cacheSize == 0) {
            if (view.mListener == null) {
                return;
            }
        } else {
            // With a non-zero cacheSize, a click on any view other than ctaButton, or a missing
            // ctaButton, sends nothing; the button's visibility is not checked here.
            if (view.ctaButton == null || v != view.ctaButton) {
                return;
            }
            if (view.mListener == null) {
                return;
            }
        }
        view.mListener.onEvent(22);
    }
}
