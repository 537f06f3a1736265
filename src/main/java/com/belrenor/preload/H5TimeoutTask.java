/*
 * One-shot timer task that ends a template stage as a failed load with a timeout error, passing
 * the offer's template URL for reporting.
 */
package com.belrenor.preload;

import com.belrenor.error.ErrorInfo;
import com.belrenor.basead.model.AdConfig;
import com.belrenor.timer.ScheduledTask;

public final class H5TimeoutTask implements ScheduledTask {

   public final TemplateStage stage;


   public H5TimeoutTask(TemplateStage stage) {
      this.stage = stage;
   }

   @Override
   public final boolean isRepeating() {
      return false;
   }

   @Override
   public final void run() {
      ErrorInfo error = new ErrorInfo("Adx template zip url load fail:", "h5 template load timeout");
      AdConfig offerConfig = stage.session.adItem.config;
      String templateUrl;
      // An offer without its own config reports an empty URL. TemplateStage.finish returns at once
      // if the stage already finished, so a late firing has no effect.
      if(offerConfig != null) {
         templateUrl = offerConfig.templateUrl;
      } else {
         templateUrl = "";
      }

      stage.finish(false, error, 7, "h5 template load timeout", 0L, templateUrl);
   }
}
