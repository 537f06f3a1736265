/*
 * Builds a template web view for a TemplateStage and starts WebTemplateLoader on it, loading the
 * template from a local zip given as a file URI. The bridge depends on the placement format, and a
 * TemplateLoadListener reports the outcome back to the stage. Any exception, whether from creating
 * the view or from starting the load, ends the stage as a failure with reason 6 and zero load
 * time.
 */
package com.belrenor.preload;

import com.belrenor.bridge.TemplateBridge;
import com.belrenor.commonbridge.CommonTemplateBridge;
import com.belrenor.error.ErrorInfo;
import com.belrenor.extbridge.ExtendedTemplateBridge;
import com.belrenor.sdk.basead.webtemplet.WTWebView;
import com.belrenor.sdk.core.SDKContext;
import com.belrenor.webtemplate.WebTemplateLoader;

import app.util.ViewStringHelper;

import java.io.File;

public final class TemplatePreloadTask implements Runnable {

   public final TemplateStage stage;
   public final String templateUrl;
   public final String resourceId;
   public final String zipPath;
   /**
    * The listener hands this to TemplateStage.finish as its loadTime argument.
    */
   public final long startedAt;


   public TemplatePreloadTask(TemplateStage stage, String templateUrl, String resourceId, String zipPath, long startedAt) {
      this.stage = stage;
      this.templateUrl = templateUrl;
      this.resourceId = resourceId;
      this.zipPath = zipPath;
      this.startedAt = startedAt;
   }

   @Override
   public final void run() {
      WTWebView webView;
      try {
         // If view creation throws, the task returns before any loader starts.
         webView = new WTWebView(SDKContext.getInstance().getContext());
      } catch (Throwable e) {
         String message = ViewStringHelper.appendErrorMessage(e, new StringBuilder("Adx template preload fail with exception:"));
         stage.finish(false, new ErrorInfo("Incomplete resource allocation!", message), 6,
                 ViewStringHelper.appendErrorMessage(e, new StringBuilder("Adx template preload fail with exception:")), 0L, this.templateUrl);
         return;
      }

      try {
         TemplateBridge bridge;
         int format = this.stage.session.placement.format;
         // Formats 1 and 3 use the common bridge and 4 the extended one; every other format loads
         // with a null bridge.
         if(format != 1 && format != 3) {
            if(format != 4) {
               bridge = null;
            } else {
               bridge = new ExtendedTemplateBridge();
            }
         } else {
            bridge = new CommonTemplateBridge();
         }

         // An absolute path such as /data/t.zip becomes file:/data/t.zip.
         String fileUrl = new File(this.zipPath).toURI().toString();
         TemplateLoadListener listener = new TemplateLoadListener(this);
         PreloadSession session = this.stage.session;
         WebTemplateLoader.load(1, session.placement, session.adItem, webView, listener, bridge, resourceId, fileUrl);
      } catch (Throwable e) {
         String message = ViewStringHelper.appendErrorMessage(e, new StringBuilder("Adx template preload fail with exception:"));
         stage.finish(false, new ErrorInfo("Incomplete resource allocation!", message), 6,
                 ViewStringHelper.appendErrorMessage(e, new StringBuilder("Adx template preload fail with exception:")), 0L, this.templateUrl);
      }
   }
}
