package com.belrenor.preload;

import com.belrenor.error.ErrorInfo;
import com.belrenor.timer.TaskTimer;

import java.util.ArrayList;
import java.util.List;

/**
 * The running preload sessions: resource progress and failures reach the sessions waiting for
 * that URL, and each session's load timeout is armed when it is added.
 */
public final class PreloadManager {
    private static final PreloadManager instance = new PreloadManager();
    public final List<PreloadSession> sessions = new ArrayList<>();

    public static PreloadManager getInstance() {
        return instance;
    }

    public synchronized void addSession(PreloadSession session) {
        sessions.add(session);
        int seconds = session.adSpec.timeoutSeconds;
        // Zero or less falls back to 60 s; seconds * 1000L is long math, so large values do not
        // overflow int.
        TaskTimer.getInstance().scheduler.schedule(session.timeoutTask, seconds > 0 ? seconds * 1000L : 60000L);
    }

    /**
     * A resource is done at 100%, a video also once it reaches the session's cache threshold; a
     * session whose pending resources are all done reaches state 1.
     */
    public void updateProgress(int percent, String url) {
        WebViewCache.setState(percent, url);
        List<PreloadSession> done = new ArrayList<>();
        synchronized (this) {
            for (PreloadSession session : sessions) {
                // E.g. with a threshold of 30, a video at 30% is done; an image waits for 100.
                boolean complete = percent >= 100 || session.adItem.isVideoUrl(url) && percent >= session.adSpec.cacheThreshold;
                // remove() is true only the first time, so a session reaches state 1 once even
                // when 100% is reported twice.
                if (complete && session.pendingResources != null && session.pendingResources.remove(url) && session.pendingResources.isEmpty()) {
                    done.add(session);
                }
            }
        }
        // advance() and fail() run outside the lock, so session work does not hold up other
        // progress reports.
        for (PreloadSession session : done) {
            session.advance(1);
        }
    }

    public void onResourceFail(String url, ErrorInfo error) {
        WebViewCache.states.remove(url);
        List<PreloadSession> failed = new ArrayList<>();
        synchronized (this) {
            for (PreloadSession session : sessions) {
                if (session.pendingResources != null && session.pendingResources.contains(url)) {
                    failed.add(session);
                }
            }
        }
        for (PreloadSession session : failed) {
            session.fail(error);
        }
    }
}
