/*
 * Toggles mute for a full-screen ad's video, reading the current state from the player view and
 * switching the view's muted flag, the mute icon and the media controller together.
 */
package com.belrenor.v1;

import android.view.View;

import com.belrenor.sdk.basead.ui.BaseScreenATView;

public final class ScreenMuteClickListener implements View.OnClickListener {

    public final BaseScreenATView view;

    public ScreenMuteClickListener(BaseScreenATView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.mediaController == null || view.muteView == null) {
            return;
        }
        // A missing player view counts as unmuted, so that click mutes.
        boolean isMute = false;
        if (view.mediaController.playerView != null) {
            isMute = view.mediaController.playerView.isMute();
        }
        if (!isMute) {   //有声音
            // view.muted is set together with the icon and the controller so the three stay in
            // step.
            view.muted = true;
            view.muteView.setMute(true);
            view.mediaController.setMuted(true);
        } else {
            view.muted = false;
            view.muteView.setMute(false);
            view.mediaController.setMuted(false);
        }
    }
}
