package com.belrenor.v1;

import com.belrenor.sdk.basead.ui.BaseSdkSplashATView;
import com.belrenor.sdk.basead.ui.EndCardEventListener;

/**
 * Passes the end card's events to the splash view that shows it.
 */
public final class EndCardListener implements EndCardEventListener {
    public final BaseSdkSplashATView target;

    public EndCardListener(BaseSdkSplashATView target) {
        this.target = target;
    }

    @Override
    public final void onEvent(int event) {
        // Every end card event is passed on with false as the second argument.
        this.target.handleEvent(event, false);
    }
}
