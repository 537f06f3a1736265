package com.belrenor.preload;

/**
 * A session without a video to load has its video state at once.
 */
public final class DefaultStartTask implements Runnable {
    public final PreloadSession session;

    public DefaultStartTask(PreloadSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        // State 3 is the video state, so the session does not wait for a download.
        session.advance(3);
    }
}
