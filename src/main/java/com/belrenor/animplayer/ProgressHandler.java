/*
 * Handles each tick message for a player view. It computes the elapsed play position, fires
 * onStart once, reports the time, then reports the 25, 50 and 75 progress marks, and completes
 * playback once the position reaches the duration. All counters and flags live on the view. Ticks
 * are ignored while no listener is set or the view is not playing.
 */
package com.belrenor.animplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.belrenor.sdk.basead.ui.animplayerview.BaseAnimPlayerView;

/**
 * 概述: 统一处理timeupdate等事件
 */

public final class ProgressHandler extends Handler {

    public final BaseAnimPlayerView view;

    public ProgressHandler(BaseAnimPlayerView view, Looper looper) {
        super(looper);
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (view.playerListener == null) return;
        if (!view.isPlaying) return;

        // The position is elapsed time since startTime plus timeOffset; for example, startTime
        // 1000, now 4500 and offset 500 gives 4000 ms.
        view.currentPosition = SystemClock.elapsedRealtime() + view.timeOffset - view.startTime;

        if (!view.hasStarted && !view.isCompleted) {
            view.hasStarted = true;
            if (view.playerListener != null)
                view.playerListener.onStart();
        }

        if (view.playerListener != null)
            view.playerListener.onTimeUpdate(view.currentPosition);

        // The else-if chain reports at most one quartile per tick, so passing several marks at
        // once is caught up over the following ticks.
        if (!view.firstQuartileReported && view.currentPosition >= view.firstQuartilePosition) {
            view.firstQuartileReported = true;
            if (view.playerListener != null)
                view.playerListener.onProgress(25);
        } else if (!view.midpointReported && view.currentPosition >= view.midpointPosition) {
            view.midpointReported = true;
            if (view.playerListener != null)
                view.playerListener.onProgress(50);
        } else if (!view.thirdQuartileReported && view.currentPosition >= view.thirdQuartilePosition) {
            view.thirdQuartileReported = true;
            if (view.playerListener != null)
                view.playerListener.onProgress(75);
        }

        // stop when first play finished
        if (!view.isCompleted && view.currentPosition >= view.duration) {
            view.isPlaying = false;
            view.progressThread = null;
            view.isActive = false;
            view.isCompleted = true;
            if (view.playerListener != null)
                view.playerListener.onFinish();

            // Clearing the listener makes later ticks return at the first check, so onFinish is
            // delivered once.
            view.playerListener = null;
        }
    }
}
