/*
 * Runnable that forwards to a TaskHost by mode: 0 calls runDeferred, 1 calls runQueued, and any
 * other value calls refresh on the owner.
 */
package app.net;

import com.lorradex.owd.TaskHost;

public final class HpTaskRunner implements Runnable {
    public final int mode;
    public final TaskHost owner;

    public HpTaskRunner(TaskHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                TaskHost.runDeferred(owner);
                return;
            case 1:
                TaskHost.runQueued(owner);
                return;
            default:
                owner.refresh();
                return;
        }
    }
}
