/*
 * Runnable that turns a download task's state and byte counts into a posted notification. It
 * fetches the task's NotificationState from DownloadNotifier and reuses its builder. It picks a
 * text resource by status, computes a 0..100 percentage, sets the progress bar and ongoing flag,
 * then posts under the state's id. When the percentage is unchanged and force is false it returns
 * before posting, so repeated progress callbacks do not flood the system.
 */
package com.belrenor.notification;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.belrenor.util.DensityUtil;
import com.belrenor.download.DownloadStatus;
import com.belrenor.download.DownloadTask;

public final class NotificationUpdater implements Runnable {
    public final DownloadNotifier manager;
    public final DownloadTask task;
    public final long current;
    public final long max;
    public final boolean force;

    public NotificationUpdater(long current, long max, DownloadTask task, DownloadNotifier manager, boolean force) {
        this.manager = manager;
        this.task = task;
        this.current = current;
        this.max = max;
        this.force = force;
    }

    @Override
    public void run() {
        try {
            if (manager.notificationManager == null) {
                // Resolved lazily. It stays null when context is null, so the notify call below
                // throws and is caught.
                manager.notificationManager = manager.context == null ? null : (NotificationManager) manager.context.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            NotificationState state = DownloadNotifier.stateFor(manager, task);
            NotificationCompat.Builder builder = state.builder;
            DownloadNotifier.updateBuilder(manager, task, builder, state);
            // Last posted percentage, compared below to skip redundant updates.
            int progress = state.progress;
            // Kind 2 makes the notification dismissable by default. IDLE and LOADING override this
            // to false, and PAUSE keeps it.
            boolean isCancel = task.kind == 2;
            String contentText = "default";
            boolean progressIndeterminate = false;

            // Finished states show a fixed percentage and skip the change check, so they always
            // post.
            if (task.status == DownloadStatus.INSTALLED) {
                contentText = manager.context.getResources().getString(
                        DensityUtil.getResourceId(manager.context, "notification_click_to_open", "string"));
                progress = 0;
                isCancel = true;
            } else if (task.status == DownloadStatus.FINISH) {
                contentText = manager.context.getResources().getString(
                        DensityUtil.getResourceId(manager.context, "notification_click_to_install", "string"));
                progress = 100;
            } else if (task.status == DownloadStatus.FAIL) {
                contentText = manager.context.getResources().getString(
                        DensityUtil.getResourceId(manager.context, "notification_click_to_retry", "string"));
                progress = 0;
                isCancel = true;
            } else {
                // A determinate bar needs a positive max with current inside 0..max. Otherwise the
                // update is shown as indeterminate.
                boolean maxAvailable = max > 0L && current >= 0L && current <= max;
                if (maxAvailable) {
                    int newProgress;
                    // 百分比限制在 0..100
                    if (max > 0L && (newProgress = (int) (current * 1.0F / max * 100.0F)) >= 0) {
                        if (newProgress > 100) {
                            newProgress = 100;
                        }
                    } else {
                        newProgress = 0;
                    }
                    // Returning here skips notify entirely, so the previous notification stays as
                    // it was.
                    if (!force && progress == newProgress) {
                        return;
                    }
                    state.progress = newProgress;
                    progress = newProgress;
                } else {
                    // -1 can never equal a computed 0..100 value, so the next determinate update
                    // always posts.
                    state.progress = -1;
                    progress = 0;
                    progressIndeterminate = true;
                }

                if (task.status == DownloadStatus.IDLE) {
                    // Mode 2 selects the text variant without the pause hint. The same choice
                    // applies in LOADING.
                    if (task.mode == 2) {
                        contentText = manager.context.getResources().getString(
                                DensityUtil.getResourceId(manager.context, "notification_waiting_for_download", "string"));
                    } else {
                        contentText = manager.context.getResources().getString(
                                DensityUtil.getResourceId(manager.context, "notification_waiting_for_download_or_pause", "string"));
                    }
                    isCancel = false;
                } else if (task.status == DownloadStatus.PAUSE) {
                    contentText = manager.context.getResources().getString(
                            DensityUtil.getResourceId(manager.context, "notification_continue_to_download", "string"));
                } else if (task.status == DownloadStatus.LOADING) {
                    if (progressIndeterminate) {
                        // Hardcoded text, used because there is no percentage to format.
                        contentText = "下载中…";
                    } else {
                        if (task.mode == 2) {
                            // The percentage is passed as a String format argument to the
                            // resource.
                            contentText = manager.context.getResources().getString(
                                    DensityUtil.getResourceId(manager.context, "notification_in_download", "string"),
                                    String.valueOf(progress));
                        } else {
                            contentText = manager.context.getResources().getString(
                                    DensityUtil.getResourceId(manager.context, "notification_in_download_or_pause", "string"),
                                    String.valueOf(progress));
                        }
                    }
                    // Any other status in this branch keeps the "default" text and the kind-based
                    // dismissability.
                    isCancel = false;
                }
            }
            // The bar is set only while loading. Other statuses leave whatever the reused builder
            // already holds.
            if (task.status == DownloadStatus.LOADING) {
                if (progressIndeterminate) {
                    builder.setProgress(0, 0, true);
                } else {
                    builder.setProgress(100, progress, false);
                }
            }
            // 内容
            builder.setContentText(contentText);
            // BigTextStyle lets long text expand instead of being truncated to one line.
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(contentText));
            // 是否结束
            if (isCancel) {
                // Not ongoing plus auto-cancel means the user can swipe it away, and tapping it
                // dismisses it.
                builder.setOngoing(false).setAutoCancel(true);
            } else {
                builder.setOngoing(true).setAutoCancel(false);
            }
            // Reusing the task's id replaces the earlier notification rather than adding a new
            // one.
            manager.notificationManager.notify(state.notificationId, builder.build());
        } catch (Throwable e) {
            // Any failure is printed and not rethrown, so the caller's thread keeps running.
            e.printStackTrace();
        }
    }
}
