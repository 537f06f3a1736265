/*
 * Close click on the splash end card calls handleEvent(1, true) on the listener's target; a
 * listener of any other type, or none, makes the click do nothing.
 */
package com.belrenor.v1;

import android.view.View;

import com.belrenor.sdk.basead.ui.SplashEndCardView;

public final class EndCardCloseClickListener implements View.OnClickListener {

    public final SplashEndCardView view;

    public EndCardCloseClickListener(SplashEndCardView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.mListener instanceof EndCardListener) {
            ((EndCardListener) view.mListener).target.handleEvent(1, true);
        }
    }
}
