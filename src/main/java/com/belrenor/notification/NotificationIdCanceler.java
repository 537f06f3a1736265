/*
 * Runnable that cancels one notification by id. A null manager or any other failure is caught and
 * ignored, so run never throws.
 */
package com.belrenor.notification;

public final class NotificationIdCanceler implements Runnable {
    public final DownloadNotifier manager;
    public final int notificationId;

    public NotificationIdCanceler(DownloadNotifier manager, int notificationId) {
        this.manager = manager;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        try {
            manager.notificationManager.cancel(notificationId);
        } catch (Throwable e) {
            e.getMessage();
        }
    }
}
