// Stand-in for the belrenor SDK's APK download record, not carried in this app: the id the
// notifier keys it by, its kind (2 cancellable), mode (2 without pause) and status.
package com.belrenor.download;

public class DownloadTask {
    public String id;
    public String title;
    public int kind;
    public int mode;
    public DownloadStatus status = DownloadStatus.IDLE;
}
