// Stand-in for the belrenor SDK's ad event listener that an ad view reports its close to.
package com.belrenor.ad;

public interface AdTemplate {
    void onAdClosed();
}
