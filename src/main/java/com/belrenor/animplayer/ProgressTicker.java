/*
 * Runs a background loop that sends tick message 1 to the view's progress handler about every 200
 * ms while the view is playing. While the view is completed or has no handler, it polls every 10
 * ms without sending. The loop exits once isPlaying is false at its check, which ProgressHandler
 * sets on finish.
 */
package com.belrenor.animplayer;

import com.belrenor.sdk.basead.ui.animplayerview.BaseAnimPlayerView;

/**
 * 概述: loop to ticker progress info
 */

public final class ProgressTicker implements Runnable {

    public final BaseAnimPlayerView view;

    public ProgressTicker(BaseAnimPlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (view.isPlaying) {
            if (view.isCompleted || view.progressHandler == null) {
                try {
                    Thread.sleep(10);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                continue;
            }

            try {
                // Any failure while sending the message is swallowed, so the loop keeps running.
                view.progressHandler.sendEmptyMessage(1);
            } catch (Throwable t) {
                //ignore
            }

            try {
                Thread.sleep(200);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
