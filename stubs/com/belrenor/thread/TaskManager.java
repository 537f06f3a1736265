// Stand-in for the belrenor SDK's thread pools, not carried in this app: one background pool for
// tasks and downloads (the pool numbers are not told apart) and the main thread.
package com.belrenor.thread;

import com.belrenor.download.DownloadTask;
import com.belrenor.handler.MainHandlerHolder;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TaskManager {
    private static final TaskManager instance = new TaskManager();
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4);

    public static TaskManager getInstance() {
        return instance;
    }

    public void runTask(Runnable task, long delayMs, int pool) {
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    public void runInBackground(Runnable task) {
        executor.execute(task);
    }

    public void runOnMainThread(Runnable task) {
        MainHandlerHolder.getInstance().execute(task);
    }

    public void runDownloadTask(DownloadTask task, int pool) {
        executor.execute(task);
    }
}
