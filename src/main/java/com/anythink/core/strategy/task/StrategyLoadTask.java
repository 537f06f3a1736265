package com.anythink.core.strategy.task;

import com.anythink.core.common.net.LoadCallback;
import com.anythink.core.common.net.PairLoadCallback;
import com.anythink.core.common.thread.NamedRunnable;
import com.anythink.core.common.thread.ThreadNames;
import com.anythink.core.common.utils.thread.TaskManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-stage load. The primary stage runs first. The secondary stage is started at most once, when
 * the primary fails or times out, and only if updateLastDomain() allows it.
 */
public abstract class StrategyLoadTask extends PairLoadCallback {

    // Result of the primary stage: not yet reported, finished, or failed
    private static final int STATE_IDLE = 0;
    private static final int STATE_PRIMARY_FINISHED = 1;
    private static final int STATE_PRIMARY_FAILED = 2;

    public static final int TYPE_PRIMARY = 0;
    public static final int TYPE_SECONDARY = 1;

    private static final String TAG = "a";

    private List<Integer> activeTypes = new ArrayList<>(4);
    int state;
    TaskManager scheduler;
    NamedRunnable primaryTask;
    NamedRunnable secondaryTask;
    boolean primaryExpired;
    boolean secondaryExpired;
    boolean enabled;
    boolean started;
    long startTime;

    public StrategyLoadTask(boolean enable, LoadCallback callback) {
        super(callback);
        state = STATE_IDLE;
        enabled = enable;
        scheduler = TaskManager.getInstance();
    }

    /**
     * Each finished stage is recorded in activeTypes. The finish is delivered when the primary
     * result arrives; a secondary finish is reported only through onLoadFinished.
     */
    @Override
    public final void onFinishReceived(int type, Object result) {
        if (type == TYPE_PRIMARY) {
            state = STATE_PRIMARY_FINISHED;
        }
        cancelTask(type, true);
        activeTypes.add(type);
        onLoadFinished(true, type);
        if (type == TYPE_PRIMARY) {
            // 只有优先级高的阶段完成后，才会出发所有异步请求返回
            onStrategyLoaded(type, result);
        }
    }

    /**
     * A primary error starts the secondary stage. Because start() runs at most once, later errors
     * only report the stage change.
     */
    @Override
    public final void onErrorReceived(int type) {
        if (type == TYPE_PRIMARY) {
            state = STATE_PRIMARY_FAILED;
        }
        cancelTask(type, false);
        onLoadFinished(false, type);
        start();
    }

    /**
     * On a secondary failure the secondary timeout is kept while the primary is still idle, so it
     * can still fire onTimeout(). It is cancelled once the secondary succeeds or the primary has
     * reported either way. A timeout that has already fired is left alone.
     */
    private void cancelTask(int type, boolean success) {
        if (type == TYPE_PRIMARY && primaryTask != null && !primaryExpired) {
            // Primary stage answered before its timeout: drop the pending timeout
            scheduler.cancel(primaryTask);
            primaryTask = null;
            return;
        }

        if (type == TYPE_SECONDARY && secondaryTask != null && !secondaryExpired) {
            if (success || state != STATE_IDLE) {
                scheduler.cancel(secondaryTask);
                secondaryTask = null;
            }
        }
    }

    public static void resumeLoad(StrategyLoadTask loadTask) {
        loadTask.start();
    }

    /**
     * The started flag sets up the backup stage only once, whether a primary error or the primary
     * timeout triggers it. If updateLastDomain() returns false, onTimeout() runs directly without a
     * secondary stage.
     */
    private void start() {
        if (started) {
            return;
        }
        started = true;
        if (updateLastDomain()) {
            secondaryTask = new NamedRunnable(ThreadNames.toStratBackup, new Runnable() {
                @Override
                public void run() {
                    // This is the secondary timeout. It calls onTimeout() only if no primary result
                    // has arrived meanwhile.
                    secondaryExpired = true;
                    if (!hasPrimary()) {
                        // Primary stage has not finished yet
                        onTimeout();
                    }
                }
            });
            scheduler.runDelayed(secondaryTask, getBackupTimeout());
            requestStrategy(TYPE_SECONDARY, StrategyLoadTask.this);
        } else {
            onTimeout();
        }
    }

    public abstract void requestStrategy(int stageType, PairLoadCallback callback);

    public abstract void onLoadFinished(boolean success, int stage);

    public abstract void onStrategyLoaded(int stage, Object result);

    public abstract boolean updateLastDomain();

    public abstract long getMainTimeout();

    public abstract long getBackupTimeout();

    public abstract void onTimeout();

    /**
     * The timeout is posted before notifying, so a stage that answers synchronously can still
     * cancel it.
     */
    public final void startPrimary() {
        startTime = System.currentTimeMillis();
        primaryTask = new NamedRunnable(ThreadNames.toStratMain, new Runnable() {
            @Override
            public void run() {
                // A primary timeout with no result falls back to the secondary stage through
                // start().
                primaryExpired = true;
                if (!hasPrimary()) {
                    resumeLoad(StrategyLoadTask.this);
                }
            }
        });
        scheduler.runDelayed(primaryTask, getMainTimeout());
        requestStrategy(TYPE_PRIMARY, StrategyLoadTask.this);
    }

    public final long getStartTime() {
        return startTime;
    }

    public final long getCostTime() {
        return System.currentTimeMillis() - startTime;
    }

    public final boolean hasPrimary() {
        return activeTypes.contains(TYPE_PRIMARY);
    }

    public final boolean isPrimaryExpired() {
        return primaryExpired;
    }

    public final boolean isSecondaryExpired() {
        return secondaryExpired;
    }

}
