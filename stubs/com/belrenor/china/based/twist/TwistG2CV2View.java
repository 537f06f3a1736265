// Stand-in for the belrenor SDK's twist guide view, not carried in this app: only the animation
// start that app.dispatch.RunnableDispatcher posts to it.
package com.belrenor.china.based.twist;

public interface TwistG2CV2View {
    void playGuideAnimation();
}
