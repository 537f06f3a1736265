package com.belrenor.preload;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the session's cached video size on a worker for at most 5 s, then reaches state 4.
 */
public final class SessionBinding implements Runnable {
    public final PreloadSession session;

    public SessionBinding(PreloadSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        ExecutorService pool = Executors.newFixedThreadPool(2);
        pool.submit(new VideoMetaTask(this, pool));
        try {
            synchronized (pool) {
                // Waits at most 5000 ms for a notify on the pool; an interrupt ends the wait the
                // same way.
                pool.wait(5000L);
            }
        } catch (InterruptedException ignored) {
        }
        // shutdownNow interrupts a read still running; state 4 follows even without a size.
        pool.shutdownNow();
        session.advance(4);
    }
}
