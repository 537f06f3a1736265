// Stand-in for the belrenor SDK's main-thread handler holder: one Handler on the main looper.
package com.belrenor.handler;

import android.os.Handler;
import android.os.Looper;

public final class MainHandlerHolder {
    private static MainHandlerHolder instance;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized MainHandlerHolder getInstance() {
        if (instance == null) {
            instance = new MainHandlerHolder();
        }
        return instance;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    /** Runs at once on the main thread, else posts. */
    public void execute(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            this.handler.post(runnable);
        }
    }
}
