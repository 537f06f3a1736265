/*
 * Passes the web template loader's result to the task's TemplateStage. Success carries the task's
 * start time and template URL; failure carries a reason code.
 */
package com.belrenor.preload;

import android.text.TextUtils;

import com.belrenor.error.ErrorInfo;
import com.belrenor.sdk.basead.webtemplet.WTWebView;
import com.belrenor.thread.TaskManager;
import com.belrenor.webtemplate.WebTemplateListener;

public final class TemplateLoadListener implements WebTemplateListener {

   public final TemplatePreloadTask task;


   public TemplateLoadListener(TemplatePreloadTask task) {
      this.task = task;
   }

   @Override
   public final void onTemplateLoaded() {
      TemplateStage stage = task.stage;
      String resourceId = task.resourceId;
      long startedAt = task.startedAt;
      String templateUrl = task.templateUrl;
      // A stage that already finished no longer needs the preloaded view
      if(stage.finished && !TextUtils.isEmpty(resourceId)) {
         // The view is removed from the cache and destroyed on the main thread. The finish call
         // below then returns at once because the stage is already finished.
         WTWebView webView = (WTWebView)WebViewCache.cachedViews.remove(resourceId);
         TaskManager.getInstance().runOnMainThread(new WebViewDestroyTask(webView));
      }

      stage.finish(true, null, 0, "", startedAt, templateUrl);
   }

   @Override
   public final void onTemplateFailed(ErrorInfo error) {
      TemplateStage stage = this.task.stage;
      int reason;
      // Error code 30010 maps to reason 5 and every other code to reason 4; the reason goes into
      // the load report.
      if(TextUtils.equals(error.code, "30010")) {
         reason = 5;
      } else {
         reason = 4;
      }

      String message = error.getMessage();
      stage.finish(false, error, reason, message, task.startedAt, task.templateUrl);
   }
}
