/*
 * Runnable that cancels a task's notification using the id from its NotificationState. It then
 * drops the task from the notifier's tasks by task.id.
 */
package com.belrenor.notification;

import com.belrenor.download.DownloadTask;

public final class TaskNotificationRemover implements Runnable {
    public final DownloadNotifier manager;
    public final DownloadTask task;

    public TaskNotificationRemover(DownloadNotifier manager, DownloadTask task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            NotificationState state = DownloadNotifier.stateFor(manager, task);
            manager.notificationManager.cancel(state.notificationId);
            // Runs only after the cancel succeeds. An exception above, such as a null
            // notificationManager, skips the removal.
            manager.tasks.remove(task.id);
        } catch (Throwable e) {
            e.getMessage();
        }
    }
}
