/*
 * Runs a WatchdogTask for one ad on a fresh two-thread pool and uses the pool object itself as the
 * monitor, so a notifyAll on it ends the wait early. Any exception, including an interrupt, is
 * swallowed.
 */
package com.belrenor.preload;

import com.belrenor.basead.model.AdOffer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PreloadWatchdog implements Runnable {

   public final AdOffer ad;


   public PreloadWatchdog(AdOffer ad) {
      this.ad = ad;
   }

   @Override
   public final void run() {
      ExecutorService service = Executors.newFixedThreadPool(2);
      service.submit(new WatchdogTask(this, service));
      try {
         // Wait up to five seconds for the task, then stop the pool.
         synchronized(service) {
            service.wait(5000L);
         }
         service.shutdownNow();
      } catch (Throwable e) {
      }
   }
}
