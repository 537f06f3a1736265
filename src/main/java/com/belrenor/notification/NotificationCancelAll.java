/*
 * Runnable that clears every notification posted through the notifier's NotificationManager,
 * skipping a null manager and ignoring any failure.
 */
package com.belrenor.notification;

public final class NotificationCancelAll implements Runnable {
    public final DownloadNotifier manager;

    public NotificationCancelAll(DownloadNotifier manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            if (manager.notificationManager != null) {
                manager.notificationManager.cancelAll();
            }
        } catch (Throwable e) {
            e.getMessage();
        }
    }
}
