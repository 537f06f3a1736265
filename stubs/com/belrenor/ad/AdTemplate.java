// Stand-in for the belrenor SDK's ad event listener that an ad view reports its close and a failed
// show to.
package com.belrenor.ad;

import com.belrenor.error.ErrorInfo;

public interface AdTemplate {
    void onAdClosed();

    default void onShowFailed(ErrorInfo error) {
    }
}
