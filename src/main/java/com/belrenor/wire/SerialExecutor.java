/*
 * Keeps one dispatched command in active and at most one waiting command in pending, and sends
 * each to UiResources.getExecutor(). execute and scheduleNext share those two slots under the
 * object's lock.
 */
package com.belrenor.wire;

import java.util.concurrent.Executor;

import app.task.UiTaskRunnable;

public final class SerialExecutor implements Executor {

    public Runnable active;
    public Runnable pending;

    public final Runnable wrapTask(Runnable command) {
        return new UiTaskRunnable(this, command, 2);
    }

    public final synchronized void scheduleNext() {
        // Promotes the waiting command, or clears active when none waits, so the next execute
        // dispatches at once.
        Runnable next = active = pending;
        pending = null;
        if (next != null) {
            UiResources.getExecutor().execute(active);
        }
    }

    public final void runTask(Runnable task) {
        boolean done = false;
        try {
            task.run();
            done = true;
        } finally {
            // Runs scheduleNext only when the task threw, then lets the exception propagate; a
            // normal run reaches the call below instead.
            if (!done) {
                scheduleNext();
            }
        }
        scheduleNext();
    }

    @Override
    public final synchronized void execute(final Runnable command) {
        if ((active == null)) {
            UiResources.getExecutor().execute(active = wrapTask(command));
        } else if (pending == null) {
            pending = wrapTask(command);
        }
    }
}
