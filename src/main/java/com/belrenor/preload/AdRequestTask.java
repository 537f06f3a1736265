/*
 * Wraps a VideoDownloadTask for one offer's video URL. Each progress percent updates the offer and
 * is passed to PreloadManager, which advances the sessions waiting on that URL, and a failure
 * fails those sessions with code -10000. The constructor only creates the download and never
 * starts it.
 */
package com.belrenor.preload;

import com.belrenor.basead.model.AdConfig;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.error.ErrorInfo;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.video.VideoDownloadTask;

/**
 * The video download of an offer: its progress goes to the offer and the preload sessions, its
 * failure to the sessions.
 */
public final class AdRequestTask {
    public final AdOffer offer;
    public long startTime;
    public final VideoDownloadTask downloadTask;

    public AdRequestTask(AdOffer offer, AdConfig config, PlacementInfo placement) {
        this.offer = offer;
        // The URL is captured here, so later changes to offer.videoUrl do not change which URL the
        // reports name.
        String url = offer.videoUrl;
        this.downloadTask = new VideoDownloadTask(url, new VideoDownloadTask.Listener() {
            @Override
            public void onProgress(int percent) {
                offer.setProgress(percent);
                PreloadManager.getInstance().updateProgress(percent, url);
            }

            @Override
            public void onFail(String message) {
                PreloadManager.getInstance().onResourceFail(url, new ErrorInfo("-10000", message));
            }
        });
    }
}
