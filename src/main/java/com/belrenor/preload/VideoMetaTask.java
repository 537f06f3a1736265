/*
 * Reads the width, height and duration of the offer's video from its cached file and stores them
 * on the offer. It then records the end time under unitId + "_ " + requestId and wakes every
 * thread waiting on the executor. A missing file skips straight to that wake-up. Any exception,
 * such as a metadata value that is not a number, reports state 4 to the session instead and skips
 * the wake-up.
 */
package com.belrenor.preload;

import android.media.MediaMetadataRetriever;

import com.belrenor.cache.FileCacheManager;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.report.LoadTracker;
import com.belrenor.util.HashUtil;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class VideoMetaTask implements Runnable {

   public final SessionBinding task;
   public final ExecutorService executor;


   public VideoMetaTask(SessionBinding task, ExecutorService executor) {
      this.task = task;
      this.executor = executor;
   }

   @Override
   public final void run() {
      try {
         String path = FileCacheManager.getInstance().getFilePath(4, HashUtil.hash(this.task.session.adItem.videoUrl));
         if(new File(path).exists()) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            String width;
            String height;
            String duration;
            try {
               // The retriever is released in finally, before parsing, even when setDataSource
               // throws.
               retriever.setDataSource(path);
               width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
               height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
               duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            } finally {
               retriever.release();
            }
            // extractMetadata returns null for an absent key, and parseInt then throws, sending
            // control to the catch.
            this.task.session.adItem.videoWidth = Integer.parseInt(width);
            this.task.session.adItem.videoHeight = Integer.parseInt(height);
            this.task.session.adItem.videoDuration = Long.parseLong(duration);
            LoadTracker.getInstance();
            PlacementInfo placement = this.task.session.placement;
            String key = placement.unitId + "_ " + placement.requestId;
            LoadTracker.getInstance().getRecord(key).videoSizeEndTime = System.currentTimeMillis();
            LoadTracker.getInstance().getRecord(key);
         }

         synchronized(this.executor) {
            this.executor.notifyAll();
         }
      } catch (Throwable e) {
         this.task.session.advance(4);
      }
   }
}
