/*
 * Forwards a click on the skip control to the player view's listener as onSkip. Nothing happens
 * when no listener is set, for example after ProgressHandler cleared it on finish.
 */
package com.belrenor.animplayer;

import android.view.View;

import com.belrenor.sdk.basead.ui.animplayerview.BaseAnimPlayerView;

public final class SkipClickListener implements View.OnClickListener {

    public final BaseAnimPlayerView view;

    public SkipClickListener(BaseAnimPlayerView view) {
        this.view = view;
    }

    public void onClick(View v) {
        if (view.playerListener != null) {
            view.playerListener.onSkip();
        }
    }
}
