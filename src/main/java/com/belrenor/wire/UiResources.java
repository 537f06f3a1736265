package com.belrenor.wire;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared worker pool of the wire package; SerialExecutor hands its tasks to it one at a time.
 */
public final class UiResources {
    /**
     * Cached pool: idle threads are reused, and new threads are made without a limit.
     */
    private static final Executor executor = Executors.newCachedThreadPool();

    public static Executor getExecutor() {
        return executor;
    }
}
