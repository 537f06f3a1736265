// Stand-in for the belrenor SDK's task timer, not carried in this app: delayed tasks on the main
// thread, cancellable until they run.
package com.belrenor.timer;

import android.os.Handler;

import com.belrenor.handler.MainHandlerHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskTimer {
    private static final TaskTimer instance = new TaskTimer();
    public final Scheduler scheduler = new Scheduler();
    final Map<ScheduledTask, Runnable> pending = new ConcurrentHashMap<>();
    final Handler handler = MainHandlerHolder.getInstance().handler;

    public static TaskTimer getInstance() {
        return instance;
    }

    public void cancel(ScheduledTask task) {
        Runnable runnable = pending.remove(task);
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public final class Scheduler {
        public void schedule(ScheduledTask task, long delayMs) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (task.isRepeating()) {
                        handler.postDelayed(this, delayMs);
                    } else {
                        pending.remove(task);
                    }
                    task.run();
                }
            };
            pending.put(task, runnable);
            handler.postDelayed(runnable, delayMs);
        }
    }
}
