/*
 * These tests drive download notifications through NotificationUpdater, which takes a downloaded
 * count, a total count, a task, a DownloadNotifier and a force flag. The shadow
 * NotificationManager shows what was posted or cancelled. The tests cover the progress text and
 * percentage, and the ongoing flag while loading. They also cover replacing the notification on
 * finish, removal, skipping a repeated percentage unless forced, and the indeterminate state when
 * the total is zero.
 */
package com.belrenor.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import org.robolectric.RuntimeEnvironment;

import com.belrenor.download.DownloadStatus;
import com.belrenor.download.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of this manager records every posted notification for the assertions.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Every task shares the id "apk1", so repeated updates and the remover all address the same
     * notification.
     */
    private DownloadTask task(DownloadStatus status) {
        DownloadTask task = new DownloadTask();
        task.id = "apk1";
        task.title = "Game";
        task.mode = 2;
        task.status = status;
        return task;
    }

    /**
     * Returns the first recorded notification. Each check reads it after a single post or a
     * replacement.
     */
    private Notification posted() {
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void progressThenFinishThenRemove() {
        DownloadNotifier notifier = new DownloadNotifier(app);
        DownloadTask task = task(DownloadStatus.LOADING);
        // 50 of 200 bytes is 25%, shown as "Downloading 25%" with progress 25 and the ongoing flag
        // set.
        new NotificationUpdater(50, 200, task, notifier, false).run();
        assertEquals("Downloading 25%", posted().extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals(25, posted().extras.getInt(NotificationCompat.EXTRA_PROGRESS));
        assertTrue((posted().flags & Notification.FLAG_ONGOING_EVENT) != 0);

        task.status = DownloadStatus.FINISH;
        // On finish the text changes, but the manager still holds one notification, so the same id
        // was reposted.
        new NotificationUpdater(200, 200, task, notifier, false).run();
        assertEquals("Download finished, tap to install", posted().extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertEquals(1, shadowOf(manager).size());

        // The remover cancels the notification and drops the task from the notifier's task map.
        new TaskNotificationRemover(notifier, task).run();
        assertEquals(0, shadowOf(manager).size());
        assertTrue(notifier.tasks.isEmpty());
    }

    @Test
    public void samePercentIsPostedOnlyWhenForcedAndUnknownSizeIsIndeterminate() {
        DownloadNotifier notifier = new DownloadNotifier(app);
        DownloadTask task = task(DownloadStatus.LOADING);
        new NotificationUpdater(10, 100, task, notifier, false).run();
        manager.cancelAll();
        // After cancelAll, a second update with the same 10% is not posted. A forced update posts
        // it again.
        new NotificationUpdater(10, 100, task, notifier, false).run();
        assertEquals(0, shadowOf(manager).size());
        new NotificationUpdater(10, 100, task, notifier, true).run();
        assertEquals(1, shadowOf(manager).size());

        // A zero total gives an indeterminate bar with the localized text, and the stored progress
        // becomes -1.
        new NotificationUpdater(5, 0, task, notifier, false).run();
        assertEquals("下载中…", posted().extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        assertTrue(posted().extras.getBoolean(NotificationCompat.EXTRA_PROGRESS_INDETERMINATE));
        assertEquals(-1, notifier.tasks.get("apk1").progress);
    }
}
