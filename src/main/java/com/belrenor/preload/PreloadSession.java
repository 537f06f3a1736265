/*
 * Drives the preloading of one ad offer's resources and reports one outcome to a PreloadListener.
 * startLoad collects the resource URLs and drops cached or duplicate ones. It then registers the
 * session with the PreloadManager and starts video downloads or ResourceFetchTasks for the rest.
 * Progress arrives as numbered states through advance, which counts each distinct state once in
 * the shared CallbackCounter. Whichever of advance or fail first flips the counter's done flag
 * notifies the listener and calls removeSession.
 */
package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.adtouch.AdUtils;
import com.belrenor.error.ErrorInfo;
import com.belrenor.basead.model.AdConfig;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.report.LoadTracker;
import com.belrenor.thread.TaskManager;
import com.belrenor.timer.TaskTimer;
import com.belrenor.video.VideoDownloadTask;
import com.belrenor.videocache.VideoCacheManager;

import app.util.ViewStringHelper;

import java.util.ArrayList;
import java.util.List;

public final class PreloadSession {

   public static final int DEFAULT_TYPE = 0;
   public final AdOffer adItem;
   public final AdConfig adSpec;
   public final PlacementInfo placement;
   public final boolean allowCache;
   /**
    * Its done flag, flipped by compareAndSet in both fail and advance, lets at most one of
    * onPreloadSuccess or onPreloadFail be delivered.
    */
   public final CallbackCounter callbacks;
   /**
    * When set, the first state 1 also checks the cached video. It reports state 4 directly, or
    * hands off to a background SessionBinding when width or height is not yet known.
    */
   public boolean checkVideoCache = false;
   public volatile boolean finished;
   public boolean isVideo = false;
   public String key;
   public PreloadListener listener;
   /**
    * Lets the state-1 start work in advance run only once.
    */
   public boolean loadStarted = false;
   public final int priority;
   /**
    * URLs still to be loaded, built by startLoad; while it is built it also filters duplicates.
    */
   public ArrayList pendingResources;
   public final LoadTimeoutTask timeoutTask = new LoadTimeoutTask(this);


   /**
    * The offer's own config wins over the placement default, and priority is read from whichever
    * is chosen. The counter's owner points back here so the outcome code can reach the listener.
    */
   public PreloadSession(String key, boolean allowCache, AdOffer adItem, PlacementInfo placement) {
      this.allowCache = allowCache;
      this.adItem = adItem;
      this.placement = placement;
      AdConfig offerConfig = adItem.config;
      this.adSpec = offerConfig == null ? placement.defaultConfig : offerConfig;
      this.priority = this.adSpec.priority;
      this.callbacks = new CallbackCounter();
      this.callbacks.owner = new SessionOwner(this);
   }

   /**
    * Marks the session finished. Only if the counter was not yet done does it call onPreloadFail
    * and remove the session, so a second fail or a fail after success does nothing more.
    */
   public final void fail(ErrorInfo error) {
      error.getMessage();
      this.finished = true;
      CallbackCounter counter = this.callbacks;
      if(counter != null && counter.done.compareAndSet(false, true)) {
         SessionOwner owner = counter.owner;
         if(owner != null) {
            PreloadListener listener = owner.session.listener;
            if(listener != null) {
               listener.onPreloadFail(error);
            }

            removeSession(owner.session);
         }
      }
   }

   /**
    * Starts a ResourceFetchTask for each extra URL that WebViewCache does not hold under type 1;
    * these URLs are never added to pendingResources.
    */
   public final void loadExtraResources() {
      AdOffer offer = this.adItem;
      AdConfig adSpec = this.adSpec;
      boolean preloadAll = this.placement.preloadAll;
      ArrayList list = offer.getExtraResourceUrls(adSpec);
      list.size();
      if(list.size() > 0) {
         for(int i = 0; i < list.size(); ++i) {
            String url = (String)list.get(i);
            if(!WebViewCache.isCached(1, url)) {
               new ResourceFetchTask(this.allowCache, this.adItem, url).start();
            }
         }
      }
   }

   /**
    * Matches the session by identity under the manager's lock, then cancels its timeout outside
    * the lock. A session not in the list only has its timeout cancelled.
    */
   public static void removeSession(PreloadSession session) {
      PreloadManager manager = PreloadManager.getInstance();
      synchronized(manager) {
         int size = manager.sessions.size();
         int index = -1;
         for(int i = 0; i < size; ++i) {
            if(session == manager.sessions.get(i)) {
               index = i;
               break;
            }
         }

         if(index != -1) {
            manager.sessions.remove(index);
         }
      }

      TaskTimer.getInstance().cancel(session.timeoutTask);
   }

   public final void advance(int state) {
      boolean isVideo = this.isVideo;
      // Only the first state 1 starts work. A repeated state 1 falls through to the counting
      // below, where it is ignored as a duplicate.
      if(state == 1 && !this.loadStarted) {
         this.loadStarted = true;
         if(isVideo) {
            AdOffer offer = this.adItem;
            int cacheState;
            synchronized(offer) {
               cacheState = offer.stage;
            }

            // A video that already has a stage or download progress counts as state 3 at once
            // instead of starting a VideoStartTask; stage 0 with progress 40 takes this branch.
            if(cacheState > 0 || this.adItem.getProgress() > 0) {
               this.adItem.getStage();
               this.adItem.getProgress();
               this.advance(3);
            } else {
               TaskManager.getInstance().runTask(new VideoStartTask(this), 0L, 4);
            }
         } else {
            TaskManager.getInstance().runTask(new DefaultStartTask(this), 0L, 4);
         }

         if(this.checkVideoCache) {
            if(WebViewCache.isVideoCached(this.adItem, this.adSpec)) {
               AdOffer offer = this.adItem;
               // Known dimensions report state 4 directly. Otherwise the start time is recorded
               // under unitId + "_ " + requestId and a SessionBinding runs in the background.
               if(offer.videoWidth <= 0 || offer.videoHeight <= 0) {
                  LoadTracker.getInstance();
                  PlacementInfo placement = this.placement;
                  String trackKey = placement.unitId + "_ " + placement.requestId;
                  LoadTracker.getInstance().getRecord(trackKey).videoSizeStartTime = System.currentTimeMillis();
                  TaskManager.getInstance().runInBackground(new SessionBinding(this));
               } else {
                  this.advance(4);
               }
            } else {
               this.advance(4);
            }
         }
      }

      // Each state counts once; the listener fires when the last expected state arrives
      CallbackCounter counter = this.callbacks;
      // States arriving after the outcome, and states already counted, change nothing. With a
      // remaining count of 3, the calls advance(1), advance(1), advance(5), advance(2) deliver
      // success on the fourth call.
      if(counter != null && !counter.done.get() && !counter.receivedStates.contains(state)) {
         counter.receivedStates.add(Integer.valueOf(state));
         counter.remaining.get();
         // The compareAndSet keeps success from firing after fail has already delivered, even when
         // the count reaches zero.
         if(counter.remaining.decrementAndGet() == 0 && counter.done.compareAndSet(false, true)) {
            SessionOwner owner = counter.owner;
            if(owner != null) {
               PreloadListener listener = owner.session.listener;
               if(listener != null) {
                  listener.onPreloadSuccess();
               }

               removeSession(owner.session);
            }
         }
      }
   }

   /**
    * True only when the config's videoFirst is 1 and the resource mode is not 2. A null config
    * counts as videoFirst 2 and a null offer as mode 0, so for example videoFirst 1 with mode 2
    * gives false.
    */
   public final boolean isVideoFirst() {
      AdConfig adSpec = this.adSpec;
      int videoFirst = adSpec != null ? adSpec.videoFirst : 2;
      AdOffer offer = this.adItem;
      int mode = offer != null && offer.getResourceMode() == 2 ? 1 : 0;
      return videoFirst == 1 && mode == 0;
   }

   /**
    * Set the listener first: fail or advance can deliver the outcome before this method returns.
    */
   public final void startLoad() {
      boolean videoFirst = this.isVideoFirst();
      // Video-first loading flags the config and reports state 1 before the resource list is
      // examined.
      if(videoFirst) {
         AdConfig adSpec = this.adSpec;
         if(adSpec != null) {
            adSpec.videoPreloadFlag = 1;
         }

         this.advance(1);
      }

      List list = this.adItem.getResourceUrls(this.adSpec, this.placement.preloadAll);
      // A null list fails the session with code 30003 and the offer's missing resource in the
      // message.
      if(list == null) {
         String message = ViewStringHelper.concatStringPair("Incomplete resource allocation! MissResource: ", this.adItem.getMissingResource());
         this.fail(new ErrorInfo("30003", message));
         return;
      }

      int size = list.size();
      // With nothing to load, extras start and state 1 is reported without registering with the
      // manager.
      if(size == 0) {
         this.loadExtraResources();
         this.advance(1);
         return;
      }

      this.pendingResources = new ArrayList<>(size);
      for(int i = 0; i < size; ++i) {
         String url = (String)list.get(i);
         if(!TextUtils.isEmpty(url)) {
            // A video URL is skipped if it is video-first and the video cache reports 100, or
            // otherwise if WebViewCache holds the video. Other URLs are skipped when cached under
            // type 1, and duplicates are dropped in both cases.
            if(this.adItem.isVideoUrl(url)) {
               if(videoFirst) {
                  AdOffer offer = this.adItem;
                  if(offer != null) {
                     String videoUrl = offer.videoUrl;
                     if(!TextUtils.isEmpty(videoUrl) && VideoCacheManager.getInstance().getProgress(videoUrl) >= 100) {
                        continue;
                     }
                  }
               } else if(WebViewCache.isVideoCached(this.adItem, this.adSpec)) {
                  continue;
               }

               if(this.pendingResources.contains(url)) {
                  continue;
               }

               int threshold = this.adSpec.cacheThreshold;
            } else if(WebViewCache.isCached(1, url) || this.pendingResources.contains(url)) {
               continue;
            }

            this.pendingResources.add(url);
         }
      }

      // For a video-format offer where isVideoCover holds and the video is cached, the image URL
      // leaves the pending list.
      if(AdUtils.isVideoFormat(this.adItem, this.placement) && this.adItem.isVideoCover() && WebViewCache.isVideoCached(this.adItem, this.adSpec) && !TextUtils.isEmpty(this.adItem.imageUrl)) {
         this.pendingResources.remove(this.adItem.imageUrl);
      }

      int pendingSize = this.pendingResources.size();
      // Filtering can empty the list; the session then ends as with an empty resource list.
      if(pendingSize == 0) {
         this.loadExtraResources();
         this.advance(1);
         return;
      }

      // Registration and all task starts happen under the session's lock, and the loop walks a
      // copy taken here.
      synchronized(this) {
         PreloadManager.getInstance().addSession(this);
         ArrayList pending = new ArrayList<>(this.pendingResources);

         for(int i = 0; i < pendingSize; ++i) {
            String url = (String)pending.get(i);
            boolean isVideoUrl = this.adItem.isVideoUrl(url);
            AdConfig adSpec = this.adSpec;
            int threshold = adSpec.cacheThreshold;
            // Video URLs are checked again. A ready video reports progress to the manager instead
            // of downloading: 100 when video-first, otherwise the config's cacheThreshold.
            if(isVideoUrl) {
               if(videoFirst) {
                  AdOffer offer = this.adItem;
                  if(offer != null) {
                     String videoUrl = offer.videoUrl;
                     if(!TextUtils.isEmpty(videoUrl) && VideoCacheManager.getInstance().getProgress(videoUrl) >= 100) {
                        PreloadManager.getInstance().updateProgress(100, url);
                        continue;
                     }
                  }
               } else if(WebViewCache.isVideoCached(this.adItem, adSpec)) {
                  PreloadManager.getInstance().updateProgress(threshold, url);
                  continue;
               }

               // Otherwise a fresh AdRequestTask supplies the video download, which starts only if
               // canStart allows.
               AdRequestTask requestTask = new AdRequestTask(this.adItem, this.adSpec, this.placement);
               requestTask.startTime = System.currentTimeMillis();
               VideoDownloadTask downloadTask = requestTask.downloadTask;
               downloadTask.canStart();
               if(downloadTask.canStart()) {
                  downloadTask.prepare();
                  downloadTask.status = 1;
                  downloadTask.start();
               }
               continue;
            }

            Integer state = (Integer)WebViewCache.states.get(url);
            // State 0 is set just below before a fetch starts, so a URL already in state 0 is not
            // fetched twice.
            if(state != null && state.intValue() == 0) {
               continue;
            }

            // Uncached URLs are marked 0 before fetching; cached ones are marked 100 and reported
            // complete to the manager.
            if(!WebViewCache.isCached(1, url)) {
               WebViewCache.setState(0, url);
               new ResourceFetchTask(this.allowCache, this.adItem, url).start();
               continue;
            }

            WebViewCache.setState(100, url);
            PreloadManager.getInstance().updateProgress(100, url);
         }
      }

      this.loadExtraResources();
   }
}
