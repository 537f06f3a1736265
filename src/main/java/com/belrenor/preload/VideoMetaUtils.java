/*
 * Helpers for a video's pixel size: one reads it from a local file, the other starts a background
 * watchdog at most once per offer.
 */
package com.belrenor.preload;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.belrenor.basead.model.AdConfig;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.thread.TaskManager;

import java.io.File;

public abstract class VideoMetaUtils {

   /**
    * Returns null for an empty path or a missing file. If metadata cannot be read or parsed, the
    * exception is printed and the VideoSize is still returned with whatever fields were set before
    * the failure.
    */
   public static VideoSize readVideoSize(String path) {
      VideoSize size = null;

      try {
         if(TextUtils.isEmpty(path)) {
            return null;
         }

         if(!new File(path).exists()) {
            return null;
         }

         size = new VideoSize();
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         String width;
         String height;
         try {
            retriever.setDataSource(path);
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
         } finally {
            // Released before parsing, and also when the file cannot be opened.
            retriever.release();
         }
         size.width = Integer.parseInt(width);
         size.height = Integer.parseInt(height);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return size;
   }

   public static void scheduleVideoCheck(AdOffer offer, AdConfig config) {
      if(offer == null) {
         return;
      }
      synchronized(offer) {
         // The checked flag is set under the offer's lock before the other tests, so later calls
         // skip even when no watchdog starts.
         if(!offer.videoSizeChecked && !TextUtils.isEmpty(offer.videoUrl)) {
            offer.videoSizeChecked = true;
            // A size known in either dimension ends the check.
            if(offer.videoWidth > 0 || offer.videoHeight > 0) {
               return;
            }

            // Only adFormat 3 with contentType 1 and preloadMode 2 starts the watchdog;
            // preloadMode 1, for example, leaves the offer marked checked without one.
            if(config != null && config.adFormat == 3 && offer.contentType == 1 && config.preloadMode == 2) {
               TaskManager.getInstance().runInBackground(new PreloadWatchdog(offer));
            }
         }
      }
   }
}
