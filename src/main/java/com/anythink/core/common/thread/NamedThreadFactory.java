/*
 * Creates daemon threads that share a name prefix and a settable priority, and installs on each
 * one a handler that reports uncaught exceptions through StrategyTracker. newThread reads the
 * worker id from a NamedRunnable argument at creation time and captures it in that handler. Other
 * Runnables get an empty id, which the report leaves out.
 */
package com.anythink.core.common.thread;

import android.text.TextUtils;

import com.anythink.core.common.track.StrategyTracker;
import com.anythink.core.common.util.text.StringHelper;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * Shared by every thread this factory creates and incremented atomically through
     * StringHelper.appendCount, so names stay distinct even when threads are created concurrently.
     */
    private final AtomicInteger threadCounter = new AtomicInteger(0);

    private final String namePrefix;

    /**
     * Volatile so a setPriority call on one thread is seen by newThread on another. A change
     * affects only threads created afterwards.
     */
    private volatile int priority;

    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final Thread newThread(Runnable r) {
        String threadName = StringHelper.appendCount(threadCounter, new StringBuilder().append(namePrefix).append("_"));
        Thread thread = new Thread(r, threadName);
        // Daemon threads do not keep the process alive once non-daemon threads have finished.
        thread.setDaemon(true);
        // Thread.setPriority throws IllegalArgumentException for values outside
        // Thread.MIN_PRIORITY to Thread.MAX_PRIORITY (1 to 10), so an out-of-range priority makes
        // newThread fail.
        thread.setPriority(priority);
        final String workerId;
        if (r instanceof NamedRunnable) {
            workerId = ((NamedRunnable) r).getWorkerId();
        } else {
            workerId = "";
        }
        // The id is fixed when the thread is created, so a crash report names the worker passed
        // here even if the thread later runs other work.
        thread.setUncaughtExceptionHandler((t, e) -> reportCrash(workerId, t, e));
        return thread;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    private static void reportCrash(String workerId, Thread thread, Throwable e) {
        // Everything is wrapped so a failure while building or sending the report cannot escape
        // the uncaught-exception handler. For example, a thread named x with worker id w1 is
        // reported as "Thread crash: x, workerId=w1". With an empty id the report is just "Thread
        // crash: x". A null throwable is reported with an empty message.
        try {
            StringBuilder sb = new StringBuilder("Thread crash: ");
            sb.append(thread.getName());
            if (!TextUtils.isEmpty(workerId)) {
                sb.append(", workerId=").append(workerId);
            }
            StrategyTracker.trackError(sb.toString(), e != null ? e.getMessage() : "", "");
        } catch (Throwable ignored) {
        }
    }

    public NamedThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }

}
