// Stand-in for the belrenor SDK's native ad event listener (event 2: the ad view is too small).
package com.belrenor.nativead;

public interface NativeAdEventListener {
    void onEvent(int event);
}
