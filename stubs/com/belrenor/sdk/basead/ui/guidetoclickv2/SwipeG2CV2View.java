// Stand-in for the belrenor SDK's swipe guide view, not carried in this app: only the animation
// start that app.dispatch.RunnableDispatcher (kind 2) posts to it.
package com.belrenor.sdk.basead.ui.guidetoclickv2;

public interface SwipeG2CV2View {
    void playGuideAnimation();
}
