package com.belrenor.animplayer;

import com.belrenor.error.ErrorInfo;

/**
 * 概述: 播放器各事件监听接口
 */
public interface PlayerEventListener {

    // start play on screen
    void onStart();

    void onPlay();

    void onResume();

    void onPause();

    /**
     * Reports a play time given as duration.
     */
    void onPlayTime(long duration);

    // current play time update
    void onTimeUpdate(long playTime);

    void onFinish();

    void onError(ErrorInfo error);

    // play progress: 25, 50, 75
    void onProgress(int progress);

    // callback when skip button was clicked
    void onSkip();

    /**
     * No caller is shown in these files.
     */
    void onBuffer();
}
