/*
 * Starts the card splash display when run, doing nothing if no splash listener is attached at that
 * moment.
 */
package com.belrenor.v1;

import com.belrenor.sdk.basead.ui.AsseblemCardSplashATView;

public final class AssemblySplashRunnable implements Runnable {

    public final AsseblemCardSplashATView view;

    public AssemblySplashRunnable(AsseblemCardSplashATView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.splashListener == null) {
            return;
        }

        view.startShow();
    }
}
