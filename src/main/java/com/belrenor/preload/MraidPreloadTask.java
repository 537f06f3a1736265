/*
 * Builds an MRAID web view and hands a loader for the session's ad to the main thread, with an
 * MraidCallback that reports back to the session.
 */
package com.belrenor.preload;

import com.belrenor.error.ErrorInfo;
import com.belrenor.mraid.MraidLoader;
import com.belrenor.sdk.basead.mraid.MraidWebView;
import com.belrenor.sdk.core.SDKContext;
import com.belrenor.thread.TaskManager;

import app.util.ViewStringHelper;

public final class MraidPreloadTask implements Runnable {

   public final PreloadSession session;
   public final String url;
   public final String templateId;


   public MraidPreloadTask(PreloadSession session, String url, String templateId) {
      this.session = session;
      this.url = url;
      this.templateId = templateId;
   }

   @Override
   public final void run() {
      // Any exception while creating the view or the loader fails the session at once, with the
      // exception appended to the message, rather than leaving it to the load timeout.
      try {
         MraidWebView webView = new MraidWebView(SDKContext.getInstance().getContext());
         MraidCallback callback = new MraidCallback(this);
         TaskManager.getInstance().runOnMainThread(new MraidLoader(session.placement, session.adItem, 5, false, templateId, callback, webView, url));
      } catch (Throwable e) {
         String message = ViewStringHelper.appendErrorMessage(e, new StringBuilder("Mraid preload fail with exception:"));
         this.session.fail(new ErrorInfo("Incomplete resource allocation!", message));
      }
   }
}
