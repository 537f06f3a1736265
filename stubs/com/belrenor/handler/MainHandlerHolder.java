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

    public void post(Runnable runnable) {
        this.handler.post(runnable);
    }
}
