/*
 * Relays the MRAID loader's result to the owning session: a load counts as state 2 toward the
 * session's outcome, and a failure fails the session.
 */
package com.belrenor.preload;

import com.belrenor.error.ErrorInfo;
import com.belrenor.mraid.MraidLoadListener;

public final class MraidCallback implements MraidLoadListener {

   public final MraidPreloadTask owner;


   public MraidCallback(MraidPreloadTask owner) {
      this.owner = owner;
   }

   @Override
   public final void onMraidLoaded() {
      this.owner.session.advance(2);
   }

   @Override
   public final void onMraidFailed(ErrorInfo error) {
      this.owner.session.fail(error);
   }
}
