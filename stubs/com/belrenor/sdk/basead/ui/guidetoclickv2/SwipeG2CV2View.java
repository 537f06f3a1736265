// Stand-in for the belrenor SDK's swipe guide view, not carried in this app: only the members that
// com.belrenor.guideclick.SwipeLayoutListener, SwipeAnimatorListener and app.dispatch.RunnableDispatcher
// (kind 2) use.
package com.belrenor.sdk.basead.ui.guidetoclickv2;

import android.view.View;

public abstract class SwipeG2CV2View {
    public View swipeContainer;
    public int swipeType;
    public View horizontalView;
    public View verticalView;
    public View crossWidthView;
    public View crossHeightView;

    public abstract void startSwipeAnim();

    public abstract void playGuideAnimation();

    public abstract void onSwipeAnimEnd();

    public static void onSwipeAnimEnd(SwipeG2CV2View view) {
        view.onSwipeAnimEnd();
    }
}
