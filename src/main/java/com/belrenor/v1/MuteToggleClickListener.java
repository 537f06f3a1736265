/*
 * Toggles sound on a splash ad's video by reading the current state from the player view and
 * switching both the mute icon and the media controller to the opposite state.
 */
package com.belrenor.v1;

import android.view.View;

import com.belrenor.sdk.basead.ui.BaseSdkSplashATView;

public final class MuteToggleClickListener implements View.OnClickListener {

    public final BaseSdkSplashATView view;

    public MuteToggleClickListener(BaseSdkSplashATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.mediaController == null || view.muteView == null) {
            return;
        }
        // With no player view the state counts as unmuted, so that click mutes.
        boolean isMute = false;
        if (view.mediaController.playerView != null) {
            isMute = view.mediaController.playerView.isMute();
        }

        //有声音转静音
        if (!isMute) {
            view.muteView.setMute(true);
            view.mediaController.setMuted(true);
        } else {  //无声音转原有
            view.muteView.setMute(false);
            view.mediaController.setMuted(false);
        }
    }
}
