// Stand-in for the AnyThink SDK's cache refresh timer, which the app does not carry: after the
// placement's retry interval (none when it has none) the listener reloads it as a refresh (type 16).
package com.anythink.core.common.shared;

import com.anythink.core.common.utils.thread.TaskManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;

public class RefreshScheduler {
    private final Map<SharedPlacementItem, ScheduledFuture<?>> timers = new ConcurrentHashMap<>();

    public void schedule(final SharedPlacementItem item, final RefreshListener listener) {
        cancel(item);
        if (item.retryInterval > 0) {
            timers.put(item, TaskManager.getInstance().schedule(() -> {
                timers.remove(item);
                listener.onRefresh(16, item);
            }, item.retryInterval));
        }
    }

    public void cancel(SharedPlacementItem item) {
        if (item != null) {
            TaskManager.getInstance().cancel(timers.remove(item));
        }
    }
}
