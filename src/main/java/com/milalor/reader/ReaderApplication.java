package com.milalor.reader;

import android.app.Application;

import app.ads.AnrConfig;
import app.ads.AnrExecutors;
import app.ads.LibraryLoadTask;
import app.ads.RuntimeClock;
import app.ads.VerbAnrManager;
import app.handlers.SecureWindowCallbacks;

/**
 * Starts the app-wide parts at process start: the uptime clock, secure windows for every activity
 * and the ANR monitor, whose native library is loaded off the main thread.
 */
public final class ReaderApplication extends Application {
    public static ReaderApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Taken from the process start, not from this call, so the uptime includes the time before
        // onCreate.
        RuntimeClock.startUptime = android.os.Process.getStartUptimeMillis();
        // Registered before any activity is created, so every activity gets these callbacks.
        registerActivityLifecycleCallbacks(new SecureWindowCallbacks());
        AnrConfig config = new AnrConfig();
        config.context = this;
        VerbAnrManager manager = new VerbAnrManager();
        VerbAnrManager.instance = manager;
        manager.enabled = true;
        // The manager is published and enabled before its native library is loaded on the
        // executor.
        AnrExecutors.executor.execute(new LibraryLoadTask(manager, config));
    }
}
