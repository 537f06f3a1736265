/*
 * Click handler for the end card that reports a click event to the view's listener;
 * adConfig.cacheSize decides which clicks count.
 */
package com.belrenor.v1;

import android.view.View;

import com.belrenor.sdk.basead.ui.EndCardView;

public final class EndCardButtonClickListener implements View.OnClickListener {

    public final EndCardView view;

    public EndCardButtonClickListener(EndCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.adConfig == null) {
            return;
        }
        // When cacheSize is 0, any clicked view counts: the CTA view sends event 6 and anything
        // else sends 7. Otherwise only a click on a visible CTA view sends 6, and all other clicks
        // are dropped.
        if (view.adConfig.cacheSize == 0) {
            if (view.mListener == null) {
                return;
            }
            view.mListener.onEvent(v == view.ctaView ? 6 : 7);
        } else {
            if (view.ctaView == null || v != view.ctaView || view.ctaView.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view.mListener == null) {
                return;
            }
            view.mListener.onEvent(6);
        }
    }
}
