/*
 * Keeps one notification builder, id and progress per download task id, created on first lookup,
 * and refreshes a builder's title and icon from the task's status. The constructor creates the
 * low-importance channel on Android O and up, because builders made for that channel need it to
 * exist before their notifications can appear there.
 */
package com.belrenor.notification;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.belrenor.download.DownloadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the notification state of each download task, keyed by task id; the Runnables of this
 * package post, update and cancel the notifications through it.
 */
public final class DownloadNotifier {
    public static final String CHANNEL_ID = "sdm_download";
    public final Context context;
    public NotificationManager notificationManager;
    public final Map<String, NotificationState> tasks = new ConcurrentHashMap<>();
    /**
     * Ids are handed out from 1 in creation order, and only inside the synchronized stateFor.
     */
    public int nextId = 1;

    public DownloadNotifier(Context context) {
        this.context = context;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new android.app.NotificationChannel(CHANNEL_ID, "Downloads", NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * The lookup and insert run under one lock, so two threads asking for the same new task id
     * cannot build two states or take duplicate notification ids. For example, the first task gets
     * id 1 and the next one id 2.
     */
    public static synchronized NotificationState stateFor(DownloadNotifier notifier, DownloadTask task) {
        NotificationState state = notifier.tasks.get(task.id);
        if (state == null) {
            state = new NotificationState();
            state.builder = new NotificationCompat.Builder(notifier.context, CHANNEL_ID);
            state.notificationId = notifier.nextId++;
            // Starts at -1, below any 0 to 100 percent, meaning no progress has been recorded yet.
            state.progress = -1;
            notifier.tasks.put(task.id, state);
        }
        return state;
    }

    public static void updateBuilder(DownloadNotifier notifier, DownloadTask task, NotificationCompat.Builder builder, NotificationState state) {
        state.status = task.status;
        // setOnlyAlertOnce keeps repeated updates of the same notification from alerting again.
        // The icon is the download arrow while the status is LOADING, and the done icon for any
        // other status.
        builder.setContentTitle(task.title).setOnlyAlertOnce(true).setSmallIcon(
                task.status == com.belrenor.download.DownloadStatus.LOADING ? android.R.drawable.stat_sys_download : android.R.drawable.stat_sys_download_done);
    }
}
