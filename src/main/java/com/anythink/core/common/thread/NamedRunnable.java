/*
 * Runs a wrapped task while carrying a worker id that NamedThreadFactory reads to tag crash
 * reports from the thread it creates. The id and task are fixed at construction. The other fields
 * change only through private setters, so no outside caller can set them.
 */
package com.anythink.core.common.thread;

import java.util.concurrent.ThreadPoolExecutor;

public class NamedRunnable implements Runnable {

    /**
     * Read by NamedThreadFactory.newThread through getWorkerId and captured into that thread's
     * uncaught-exception handler, so it must be set before the thread is created.
     */
    private final String workerId;
    private final Runnable task;

    public final String getWorkerId() {
        return workerId;
    }

    private String label;
    private String message = null;
    /**
     * Starts at -1 rather than 0, so an unset time stays distinguishable from a real timestamp.
     */
    private long queuedAt = -1;
    private long startTime;
    private ThreadPoolExecutor executor;

    private void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private void setLabel(String label) {
        this.label = label;
    }

    private void setExecutor(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public NamedRunnable(String workerId, Runnable task) {
        this.workerId = workerId;
        this.task = task;
    }

    private void setQueuedAt(long queuedAt) {
        this.queuedAt = queuedAt;
    }

    @Override
    public void run() {
        if (task != null) {
            task.run();
        }
    }
}
