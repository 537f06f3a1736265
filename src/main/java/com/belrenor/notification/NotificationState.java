/*
 * Per-task notification record: the reused builder, last posted percentage (-1 when
 * indeterminate), id and status.
 */
package com.belrenor.notification;

import androidx.core.app.NotificationCompat;

import com.belrenor.download.DownloadStatus;

public final class NotificationState {
    public NotificationCompat.Builder builder;
    public int progress;
    public int notificationId;
    public DownloadStatus status;
}
