// Stand-in for the AnyThink SDK's worker executor, not carried in this app: runs the task off the
// calling thread, as app.dispatch.RunnableDispatcher (kind 3) asks.
package com.anythink.core.common.c;

public final class b {
    public static void c(Runnable task) {
        new Thread(task).start();
    }
}
