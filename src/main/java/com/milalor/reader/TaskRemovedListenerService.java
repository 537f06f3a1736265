package com.milalor.reader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.flow.FlowStore;

/**
 * Started by MainActivity.onCreate. When the user swipes the task away it records user_killed_at,
 * which the flow router reads on the next start.
 */
public final class TaskRemovedListenerService extends Service {
    /**
     * The service is only started, never bound, so a null binder refuses any bind request.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The system does not recreate the service after its process is killed; it runs again only
        // when it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        // commit, not apply: the process ends right after.
        new FlowStore(this).prefs.edit().putLong("user_killed_at", System.currentTimeMillis()).commit();
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }
}
