// Stand-in for the lorradex SDK's job executor, not carried in this app: runs the job off the
// calling thread, as app.dispatch.RunnableDispatcher (kind 1) asks.
package com.lorradex.lsx;

public final class JobExecutor {
    public static void execute(PendingJob job) {
        new Thread(job).start();
    }
}
