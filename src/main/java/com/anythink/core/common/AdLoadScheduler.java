/*
 * Holds back ready and error notifications for one placement according to a delay configuration.
 * applyConfig reads the switch and three delays from a ConfigResponse, and zeroes the delays when
 * the switch is off. start marks the scheduler pending and builds a StartTask, which calls
 * notifyReady at once when disabled or after retryDelay otherwise. notifyReady then tells the
 * ReadyListener on a task thread, at most once, and clears pending. Errors flow through onError
 * into a FailTask, which hands them to the LoadCallback at once or after firstDelay or
 * secondDelay. The tasks read enabled and the delays when they are built, so applyConfig must run
 * before them.
 */
package com.anythink.core.common;

import com.anythink.core.common.entity.BidInfo;
import com.anythink.core.common.utils.BidComparator;
import com.anythink.core.common.thread.NamedRunnable;
import com.anythink.core.common.utils.thread.TaskManager;
import com.anythink.core.common.thread.ThreadNames;
import com.anythink.core.api.AdError;
import com.anythink.core.strategy.ConfigResponse;

import java.util.List;

public final class AdLoadScheduler {
    private ReadyListener listener;
    private LoadCallback loadCallback;
    private boolean pending;
    private boolean enabled;
    private long firstDelay;
    private long secondDelay;
    private long retryDelay;
    private boolean notified;
    private boolean fromCache;
    private final AdConfig config;
    private String placementId;
    private final String tag = "h";

    public AdLoadScheduler(String placementId, AdConfig query) {
        this.placementId = placementId;
        this.config = query;
    }

    public final void start() {
        this.pending = true;
        // The StartTask constructor does all the scheduling; the instance itself is dropped.
        new StartTask();
    }

    public final long getMaxDelay() {
        // Zero when disabled, otherwise the larger error delay, e.g. firstDelay 300 and
        // secondDelay 500 give 500; retryDelay is not counted.
        return !this.enabled ? 0L : Math.max(this.secondDelay, this.firstDelay);
    }

    public final boolean isPending() {
        return this.pending;
    }

    public final synchronized void notifyReady() {
        TaskManager.getInstance().execute(new NamedRunnable(ThreadNames.delayLoadFire, new Runnable() {
            @Override
            public final void run() {
                // Locks the outer scheduler so the listener check and the notified and pending
                // updates happen together.
                synchronized (AdLoadScheduler.this) {
                    if (listener != null && !notified) {
                        listener.onReady(config);
                    }

                    // Set even with no listener, so a listener registered afterwards is never
                    // called.
                    notified = true;
                    pending = false;
                }
            }
        }));

    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setLoadCallback(LoadCallback loadBack) {
        this.loadCallback = loadBack;
    }

    public final void setListener(ReadyListener listener) {
        this.listener = listener;
    }

    public final void applyConfig(ConfigResponse config, boolean fromCache) {
        if (config == null) {
            this.enabled = false;
        } else {
            this.fromCache = fromCache;
            // Only a switch value of exactly 1 turns the delays on.
            this.enabled = config.getDelaySwitch() == 1;
            this.firstDelay = config.getFirstDelay();
            this.secondDelay = config.getSecondDelay();
            this.retryDelay = config.getRetryDelay();
            if (!this.enabled) {
                // With the switch off, all three delays are zeroed so getMaxDelay and the tasks
                // see no delay.
                this.firstDelay = this.secondDelay = this.retryDelay = 0L;
            }
        }
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // True when there is no bid yet or the current one ranks before the first in the list
    private static boolean isBeforeFirst(List<BidInfo> bids, BidInfo current) {
        // A null or empty list counts as before the first; otherwise only a comparator result of
        // exactly -1 does.
        return bids == null || bids.isEmpty() || BidComparator.compare(current, bids.get(0)) == -1;
    }

    private void onError(AdError error, int bidTimeoutType) {
        if (error != null) {
            // A null error schedules nothing, so the callback never hears of it.
            new FailTask(error, bidTimeoutType);
        }
    }

    public interface ReadyListener {
        void onReady(AdConfig config);
    }

    public final class StartTask {

        public StartTask() {
            if (!enabled) {
                notifyReady();
                return;
            } else TaskManager.getInstance().runDelayed(new NamedRunnable(ThreadNames.delayLoadPrepare, new Runnable() {
                @Override
                public final void run() {
                    notifyReady();
                }
            }), retryDelay);
        }
    }

    public interface LoadCallback {
        void onError(AdError error, int bidTimeoutType);
    }

    public final class FailTask {
        private AdError error;
        private int delayType;
        /**
         * Tracks delivery for this FailTask alone, apart from the scheduler's own notified flag.
         */
        private boolean notified;

        public FailTask(final AdError error, final int delayType) {
            this.error = error;
            this.delayType = delayType;

            if (!enabled) {
                dispatch();
            } else {
                TaskManager.getInstance().runDelayed(new NamedRunnable(ThreadNames.delayBidPrepare, new Runnable() {
                    @Override
                    public final void run() {
                        dispatch();
                    }
                }), 2 == delayType ? firstDelay : secondDelay);

            }
        }

        private synchronized void dispatch() {
            TaskManager.getInstance().execute(new NamedRunnable(ThreadNames.delayBidFire, new Runnable() {
                @Override
                public final void run() {
                    // Ensures the callback fires at most once for this task.
                    if (!notified) {
                        notified = true;
                        if (loadCallback != null) {
                            loadCallback.onError(error, FailTask.this.delayType);
                        }
                    }
                }
            }));

        }
    }
}
