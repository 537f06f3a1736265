// Stand-in for the AnyThink SDK's thread pools, which the app does not carry: one worker pool and
// one timer, both making their threads with the SDK's own NamedThreadFactory.
package com.anythink.core.common.utils.thread;

import com.anythink.core.common.thread.NamedThreadFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TaskManager {
    private static final TaskManager instance = new TaskManager();

    private final ExecutorService workers = Executors.newCachedThreadPool(new NamedThreadFactory("at_worker", Thread.NORM_PRIORITY));
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("at_timer", Thread.NORM_PRIORITY));
    private final Map<Runnable, ScheduledFuture<?>> delayed = new ConcurrentHashMap<>();

    public static TaskManager getInstance() {
        return instance;
    }

    public Executor getExecutor() {
        return workers;
    }

    public void execute(Runnable task) {
        workers.execute(task);
    }

    public ScheduledFuture<?> schedule(Runnable task, long delayMs) {
        return timer.schedule(() -> workers.execute(task), delayMs, TimeUnit.MILLISECONDS);
    }

    public void cancel(ScheduledFuture<?> future) {
        if (future != null) {
            future.cancel(false);
        }
    }

    public void runDelayed(final Runnable task, long delayMs) {
        delayed.put(task, schedule(() -> {
            delayed.remove(task);
            task.run();
        }, delayMs));
    }

    public void cancel(Runnable task) {
        cancel(delayed.remove(task));
    }
}
