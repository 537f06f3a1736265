/*
 * Shared statics: a Handler bound to the main looper and a background pool whose threads come from
 * VerbAnrThreadFactory.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AnrExecutors {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * With zero core threads, a maximum of one and an unbounded queue, one worker runs queued
     * tasks in order and exits after 30 idle seconds.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0,
            1,
            30L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(),
            new VerbAnrThreadFactory()
    );
}
