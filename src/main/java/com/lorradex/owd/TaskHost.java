package com.lorradex.owd;

/**
 * Owner of work that HpTaskRunner runs on a thread it is posted to: mode 0 the deferred work,
 * mode 1 the queued work, any other mode a refresh. Each host says what its work is.
 */
public abstract class TaskHost {

    /**
     * Static entry points let a runner call the protected hooks from outside the package.
     */
    public static void runDeferred(TaskHost host) {
        host.onDeferred();
    }

    public static void runQueued(TaskHost host) {
        host.onQueued();
    }

    protected abstract void onDeferred();

    protected abstract void onQueued();

    public abstract void refresh();
}
