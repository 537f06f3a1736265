/*
 * Reads the width and height of the cached video file (cache type 4, keyed by the hash of the
 * video URL) into the watched ad. It then notifies the threads waiting on the executor's monitor,
 * so a waiter can stop before its timeout.
 */
package com.belrenor.preload;

import com.belrenor.cache.FileCacheManager;
import com.belrenor.util.HashUtil;

import java.util.concurrent.ExecutorService;

/**
 * Reads the size of the watched offer's cached video into the offer, then wakes the watchdog.
 */
public final class WatchdogTask implements Runnable {
    public final PreloadWatchdog owner;
    public final ExecutorService executor;

    public WatchdogTask(PreloadWatchdog owner, ExecutorService executor) {
        this.owner = owner;
        this.executor = executor;
    }

    @Override
    public void run() {
        VideoSize size = VideoMetaUtils.readVideoSize(FileCacheManager.getInstance().getFilePath(4, HashUtil.hash(owner.ad.videoUrl)));
        // A null size leaves the ad's dimensions unchanged.
        if (size != null) {
            owner.ad.videoWidth = size.width;
            owner.ad.videoHeight = size.height;
        }
        // notifyAll needs the executor's monitor, the object the waiter waits on.
        synchronized (executor) {
            executor.notifyAll();
        }
    }
}
