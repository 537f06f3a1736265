/*
 * Tracks one template load within a preload session, guarded by a timeout scheduled when the stage
 * is created. finish is the only exit: the first call cancels the timeout, reports the load with
 * time elapsed since startTime, then reports state 5 to the session or fails it. The timeout task,
 * zip failures, the template listener and startTemplatePreload all end through finish.
 */
package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.error.ErrorInfo;
import com.belrenor.basead.model.AdOffer;
import com.belrenor.placement.PlacementInfo;
import com.belrenor.report.TemplateLoadReporter;
import com.belrenor.thread.TaskManager;
import com.belrenor.timer.TaskTimer;

import app.util.ViewStringHelper;

public final class TemplateStage {

   /**
    * When true, a failed template still reports state 5, so the session is not failed over it.
    */
   public final boolean failFast;
   public volatile boolean finished;
   public final PreloadSession session;
   public final long startTime;
   public final H5TimeoutTask timeoutTask;


   public TemplateStage(PreloadSession session, long timeout, long startTime, boolean failFast) {
      this.session = session;
      this.startTime = startTime;
      this.failFast = failFast;
      this.finished = false;
      this.timeoutTask = new H5TimeoutTask(this);
      TaskTimer.getInstance().scheduler.schedule(this.timeoutTask, timeout);
   }

   public final void finish(boolean success, ErrorInfo error, int reason, String message, long loadTime, String templateUrl) {
      // Only the first call has effect; later calls from the timeout or the listener return here.
      if(this.finished) {
         return;
      }
      this.finished = true;
      TaskTimer.getInstance().cancel(this.timeoutTask);
      PreloadSession session = this.session;
      AdOffer offer = session.adItem;
      PlacementInfo placement = session.placement;
      long elapsed = System.currentTimeMillis() - this.startTime;
      if(!success) {
         TemplateLoadReporter.reportTemplateLoad(offer, placement, false, elapsed, reason, message, 0L, templateUrl);
         // Without failFast the session fails and state 5 is never counted.
         if(!this.failFast) {
            this.session.fail(error);
            return;
         }
      } else {
         TemplateLoadReporter.reportTemplateLoad(offer, placement, true, elapsed, 0, "", loadTime, templateUrl);
      }

      this.session.advance(5);
   }

   public final void onZipLoadFail(int reason, String templateUrl, String detail) {
      String message = ViewStringHelper.concatStringPair("Adx template zip url load fail:", detail);
      ErrorInfo error = new ErrorInfo("Adx template zip url load fail:", message);
      this.finish(false, error, reason, detail, 0L, templateUrl);
   }

   public final void startTemplatePreload(long startedAt, String templateUrl, String zipPath) {
      // An empty template URL does nothing, leaving the stage to end by its timeout.
      if(!TextUtils.isEmpty(templateUrl)) {
         PreloadSession session = this.session;
         // Only templatePreload 1 builds the view on the main thread; any other value counts as
         // success at once without loading.
         if(session.adSpec.templatePreload == 1) {
            String resourceId = WebViewCache.buildTemplateKey(3, null, session.adItem);
            TaskManager.getInstance().runOnMainThread(new TemplatePreloadTask(this, templateUrl, resourceId, zipPath, startedAt));
         } else {
            this.finish(true, null, 0, "", startedAt, templateUrl);
         }
      }
   }
}
