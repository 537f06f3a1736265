/*
 * Downloads a session's video and moves the session on. Progress percents go to the ad item, 100
 * percent advances the session to state 3, and a download failure or a task that cannot start
 * fails the session with -10000.
 */
package com.belrenor.preload;

import com.belrenor.error.ErrorInfo;
import com.belrenor.video.VideoDownloadTask;

/**
 * Loads the session's video; state 3 once it is in the cache, a -10000 failure otherwise.
 */
public final class VideoStartTask implements Runnable {
    public final PreloadSession session;

    public VideoStartTask(PreloadSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        VideoDownloadTask task = new VideoDownloadTask(session.adItem.videoUrl, new VideoDownloadTask.Listener() {
            @Override
            public void onProgress(int percent) {
                session.adItem.setProgress(percent);
                // No cache threshold applies here, unlike in PreloadManager.updateProgress, so
                // only a full download advances.
                if (percent >= 100) {
                    session.advance(3);
                }
            }

            @Override
            public void onFail(String message) {
                session.fail(new ErrorInfo("-10000", message));
            }
        });
        // When canStart is false, the session is failed at once rather than left waiting.
        if (task.canStart()) {
            task.prepare();
            task.start();
        } else {
            session.fail(new ErrorInfo("-10000", "no video url"));
        }
    }
}
