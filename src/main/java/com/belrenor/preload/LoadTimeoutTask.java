/*
 * One-shot timer task that fails its preload session with a load-timeout error;
 * PreloadSession.removeSession cancels it when the session ends.
 */
package com.belrenor.preload;

import com.belrenor.error.ErrorInfo;
import com.belrenor.timer.ScheduledTask;

public final class LoadTimeoutTask implements ScheduledTask {

   public final PreloadSession session;


   public LoadTimeoutTask(PreloadSession session) {
      this.session = session;
   }

   @Override
   public final boolean isRepeating() {
      return false;
   }

   @Override
   public final void run() {
      session.fail(new ErrorInfo("20001", "Load timeout!"));
   }
}
